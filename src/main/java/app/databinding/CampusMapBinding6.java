/*
 * Declares the abstract binding for the campus map layout. It keeps typed references to a few of
 * the layout's views and the variables the layout binds, while a concrete subclass supplies the
 * setters and the binding logic. The constructor receives more views than it stores: only the
 * divider, both legend columns and the two text views are kept as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel;
import com.velsazo.mijnstucommapp.models.campus_map.Building;
import com.velsazo.mijnstucommapp.views.DashDividerLine;

public abstract class CampusMapBinding6 extends ViewDataBinding {

    public final DashDividerLine divider;
    public final LinearLayout legendLeft;
    public final LinearLayout legendRight;
    protected CampusMapViewModel mViewModel;
    protected Boolean mExpanded;
    public final TextView subtitleView;
    public final TextView titleView;
    protected Building mBuilding;
    protected Runnable mRetryAction;

    /**
     * Forwards the component, root view and count of observed fields to ViewDataBinding; the view
     * arguments must arrive in this parameter order.
     */
    protected CampusMapBinding6(final Object bindingComponent, final View root, final int localFieldCount
        , final ImageButton compassIcon
        , final DashDividerLine divider
        , final ImageView header
        , final ImageView headerShadow
        , final LinearLayout header2
        , final LinearLayout legendLeft
        , final LinearLayout legendRight
        , final RelativeLayout legendRow
        , final RelativeLayout mapContent
        , final RelativeLayout placeholderContainer
        , final TextView subtitleView
        , final TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.legendLeft = legendLeft;
        this.legendRight = legendRight;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
    /**
     * Implemented by the concrete binding, once for each layout variable.
     */
    public abstract void setViewModel(CampusMapViewModel ViewModel);
    public abstract void setBuilding(Building SelectedBuilding);
    public abstract void setRetryAction(Runnable RetryAction);
}
