/*
 * Binds a card layout with an image, a linear layout container and a progress bar, and adds static
 * inflate helpers that build the binding from the card's layout resource. The three-argument
 * inflate is the usual entry point and forwards to the four-argument one. After inflation, callers
 * hand in a view model through the abstract setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;

public abstract class DashboardTimetableCardBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final LinearLayout linearLayout;

    public final ProgressBar progressBar;

    /**
     * Filled only by a subclass's setViewModel; this class never writes it.
     */
    protected DashboardViewModel mViewModel;

    public ProgressBar getPbDashboardTimetable() { return progressBar; }
    /**
     * A second name for linearLayout that returns the same container reference.
     */
    public LinearLayout getDashboardTimetableItems() { return linearLayout; }

    protected DashboardTimetableCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imageView, LinearLayout linearLayout,
            TextView titleText, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
    }

    /**
     * The subclass implements this; it is the only public way to supply the view model, since no
     * getter or public field exists.
     */
    public abstract void setViewModel(DashboardViewModel viewModel);

    public static DashboardTimetableCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the data binding library's default component, which is null unless the app
        // registers one through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DashboardTimetableCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the fixed card layout resource and returns the binding for its root. With
        // attachToRoot true, the new view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_timetable_card, root, attachToRoot, component);
    }
}
