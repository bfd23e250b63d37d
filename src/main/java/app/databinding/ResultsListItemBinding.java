/*
 * Base binding for one row of the results list. It exposes the card, the icon and four text views,
 * and keeps the result and the results overview view model for subclasses. Only setResult is
 * declared here, and the inflate methods build the row from the fragment_results_list_item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel;
import com.velsazo.mijnstucommapp.models.results.Result;

public abstract class ResultsListItemBinding extends ViewDataBinding {
    public final CardView cardView;

    public final ImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView dateView;

    public final TextView statusView;

    /**
     * getResult returns this field directly, so it is null until a subclass stores a result.
     */
    protected Result result;

    /**
     * No setter is declared here, so only subclasses can assign it.
     */
    protected ResultsOverviewViewModel viewModel;

    public Result getResult() { return result; }

    protected ResultsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, ImageView iconView, TextView titleView, TextView subtitleView,
        TextView dateView, TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.statusView = statusView;
    }

    public abstract void setResult(Result result);

    /**
     * Delegates to the four-argument form with the default binding component.
     */
    public static ResultsListItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This method receives DataBindingComponent instance as type Object instead of 
    * type DataBindingComponent.
    */
    @Deprecated
    public static ResultsListItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The layout must bind to ResultsListItemBinding, since the result is returned as that
        // type.
        return ViewDataBinding.<ResultsListItemBinding>inflateInternal(inflater, R.layout.fragment_results_list_item, root, attachToRoot, component);
    }
}
