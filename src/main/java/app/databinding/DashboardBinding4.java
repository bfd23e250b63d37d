/*
 * Abstract binding base for a dashboard layout. It stores an image, two layouts and four text
 * views, and exposes a bindable Result and DashboardViewModel that a concrete subclass reads when
 * it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import com.velsazo.mijnstucommapp.models.results.Result;

public abstract class DashboardBinding4 extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView dateText;
    /**
     * Both bindable variables start null and stay so until a subclass setter assigns them, so
     * binding code must tolerate a missing Result or view model.
     */
    @Bindable
    protected Result resultValue;
    @Bindable
    protected DashboardViewModel viewModel;

    /**
     * Each stored view is a final public reference set once here, and callers reach the layout's
     * views only through these fields.
     */
    protected DashboardBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image, RelativeLayout headerLayout, LinearLayout contentLayout,
        LinearLayout footerLayout, TextView titleText, TextView subtitleText, TextView valueText,
        TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.dateText = dateText;
    }
}
