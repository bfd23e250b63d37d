/*
 * Base binding for a dashboard card that shows an enrollment's progress as a pie chart, with name
 * and status texts. It holds three nullable inputs, the progress, a dashboard view model and a
 * status formatter, each with an abstract setter and a getter. Static inflate methods create it
 * from the dashboard_enrollment_progress_card_item_layout layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.viewholders.EnrollmentProgressPieChart;
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress;

import app.enrollment.progress.EnrollmentStatusMapper;

public abstract class EnrollmentProgressCardBinding extends ViewDataBinding {

    public final EnrollmentProgressPieChart pieChart;
    public final LinearLayout statusItemsLayout;
    public final TextView nameText;
    public final TextView statusText;

    public EnrollmentStatusMapper getFormatter() { return formatter; }
    public EnrollmentProgress getProgress() { return progress; }
    public DashboardViewModel getViewModel() { return viewModel; }

    /**
     * Another name for statusItemsLayout, which is the constructor's LinearLayout argument.
     */
    public LinearLayout getItemsContainer() { return statusItemsLayout; }

    /**
     * The LinearLayout argument becomes statusItemsLayout and the first TextView becomes nameText.
     * The argument order therefore decides which views those fields refer to.
     */
    protected EnrollmentProgressCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EnrollmentProgressPieChart pieChart, ImageView imageView,
            LinearLayout linearLayout, RelativeLayout relativeLayout, TextView textView,
            TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pieChart = pieChart;
        this.statusItemsLayout = linearLayout;
        this.nameText = textView;
        this.statusText = statusText;
    }

    public abstract void setProgress(EnrollmentProgress progress);

    public abstract void setViewModel(DashboardViewModel viewModel);

    public abstract void setFormatter(EnrollmentStatusMapper formatter);

    /**
     * All three start null, and the getters above return them unchanged.
     */
    @Nullable
    protected EnrollmentProgress progress;
    @Nullable
    protected DashboardViewModel viewModel;
    @Nullable
    protected EnrollmentStatusMapper formatter;

    @NonNull
    public static EnrollmentProgressCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EnrollmentProgressCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Returns the binding for the card layout. attachToRoot decides whether the inflated view
        // is added to root.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.dashboard_enrollment_progress_card_item_layout,
                        root, attachToRoot, component);
    }

}
