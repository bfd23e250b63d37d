/*
 * Gives an add-person form its submit button, name field, root RelativeLayout and footer, with a
 * bindable FollowFunctionAddPersonViewModel that a subclass fills in. The two CardViews, the
 * scroll view and the divider text are accepted by the constructor without being kept.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person.FollowFunctionAddPersonViewModel;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class FollowFunctionAddPersonBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText nameField;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final View footer;
    @Bindable
    protected FollowFunctionAddPersonViewModel viewModel;

    protected FollowFunctionAddPersonBinding(Object bindingComponent, View root, int localFieldCount,
                                             Button submitButton, CardView header, CardView body, EditText nameField,
                                             NestedScrollViewWithTransparentHeader scrollView, RelativeLayout root2,
                                             View footer, TextView divider) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.nameField = nameField;
        // The root field takes root2, not the constructor's root parameter; root is the View
        // handed to ViewDataBinding, so renaming either can silently change which view this field
        // holds.
        this.root = root2;
        this.footer = footer;
    }
}
