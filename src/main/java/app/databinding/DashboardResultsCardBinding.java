/*
 * Binds the dashboard results card: an included card header binding, an icon, a results list and a
 * progress bar, driven by a DashboardViewModel. The static inflate methods build it from the
 * dashboard_results_card layout. The short form fills in the default binding component and calls
 * the long form, which does the actual inflation and cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;

public abstract class DashboardResultsCardBinding extends ViewDataBinding  {

    /**
     * A binding for the included header layout rather than a plain view, so the header's own views
     * are reached through this object.
     */
    @NonNull
    public final CardHeaderBinding includedLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final ProgressBar progressBar;

    protected DashboardViewModel mViewModel;

    /**
     * A second name for progressBar; both return the same view.
     */
    public ProgressBar getPbDashboardResults() { return progressBar; }

    protected DashboardResultsCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView resultsList
        , ImageView icon
        , TextView subtitle
        , LinearLayout includedLayoutContainer
        , ProgressBar progressBar
        , CardHeaderBinding includedLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultsList = resultsList;
        this.icon = icon;
        this.progressBar = progressBar;
        this.includedLayout = includedLayout;
    }

    public static DashboardResultsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of inflateInternal, so the layout must resolve to this binding type. With
     * attachToRoot true, the inflated view is also added to root.
     */
    @Deprecated
    public static DashboardResultsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DashboardResultsCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_results_card, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable DashboardViewModel ViewModel);

}
