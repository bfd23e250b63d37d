/*
 * Abstract binding for the dashboard enrollment progress card, with static factories that inflate
 * the card layout. It exposes the card, chevron, content containers, progress bar and the binding
 * of the included card header. Callers inflate first, then set the view model through the abstract
 * setter that a subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;

public abstract class DashboardEnrollmentProgressBinding extends ViewDataBinding {

    public final CardView card;
    public final ImageView chevron;
    public final LinearLayout content;
    public final LinearLayout content2;
    public final ProgressBar progressBar;
    /**
     * Binding of the included header layout rather than a plain view, so that layout's own views
     * and variables are reached through it.
     */
    public final CardHeaderBinding progressContainer;
    protected DashboardViewModel viewModel;

    protected DashboardEnrollmentProgressBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final CardView card
        , final ImageView chevron
        , final LinearLayout content
        , final TextView progressSubtitle
        , final LinearLayout content2
        , final ProgressBar progressBar
        , final CardHeaderBinding progressContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.chevron = chevron;
        this.content = content;
        this.content2 = content2;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
    }
    public abstract void setViewModel(DashboardViewModel ViewModel);

    /**
     * Uses the default binding component set on DataBindingUtil, so most callers need not pass
     * one; attachToRoot behaves as it does in LayoutInflater.
     */
    public static DashboardEnrollmentProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    public static DashboardEnrollmentProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the card layout and returns the binding created for it, and the
        // cast takes that binding to be of this type.
        return (DashboardEnrollmentProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_enrollment_progress_card, root, attachToRoot, bindingComponent);
    }
}
