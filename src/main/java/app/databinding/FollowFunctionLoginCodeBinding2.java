/*
 * Declares the abstract binding base for a screen where a login code is submitted. It holds a
 * submit button, two side-by-side containers, the root layout, a divider and a title text, plus a
 * bindable view model slot. The subclass hands in the inflated views once through the constructor,
 * and they then stay fixed as final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person_login_code.FollowFunctionAddPersonLoginCodeViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class FollowFunctionLoginCodeBinding2 extends ViewDataBinding {

    protected FollowFunctionLoginCodeBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, CardView card
            , NestedScrollViewWithTransparentHeader scrollView, LinearLayout leftContainer, LinearLayout rightContainer
            , CustomHeader header, RelativeLayout rootLayout, View divider, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        // The leftContainer argument is stored as firstHalfLayout and rightContainer as
        // secondHalfLayout, so code using the fields must keep that left-to-first pairing in mind.
        this.firstHalfLayout = leftContainer;
        this.secondHalfLayout = rightContainer;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.titleView = titleView;
    }

    /**
     * There is no setter for the view model in this class; a subclass assigns it and triggers the
     * refresh of bound expressions.
     */
    @Bindable
    protected FollowFunctionAddPersonLoginCodeViewModel viewModel;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final LinearLayout firstHalfLayout;
    @NonNull
    public final LinearLayout secondHalfLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleView;
}
