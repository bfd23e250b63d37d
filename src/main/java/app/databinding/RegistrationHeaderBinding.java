/*
 * Base binding for the registration header card. It holds the card, an enrollment progress pie
 * chart, an icon and a title, and declares setters for loading, progress and view model that a
 * subclass implements. The static inflate methods build it from the registration_fragment_header
 * layout, and the shorter form passes DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.viewholders.EnrollmentProgressPieChart;
import com.velsazo.mijnstucommapp.controller.screens.registration.RegistrationViewModel;
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress;

public abstract class RegistrationHeaderBinding extends ViewDataBinding {
    public final CardView cardView;

    public final EnrollmentProgressPieChart progressChart;

    public final ImageView iconView;

    public final TextView titleView;

    /**
     * Boxed, so it can be null as well as true or false; getLoading returns it unchanged.
     */
    protected Boolean loading;

    protected EnrollmentProgress progress;

    /**
     * No getter is declared here, so only this class and its subclasses can read it.
     */
    protected RegistrationViewModel viewModel;

    public Boolean getLoading() { return loading; }
    public EnrollmentProgress getProgress() { return progress; }

    /**
     * Takes seven views but stores four; the background layout, the first icon and the layout
     * container are not kept.
     */
    protected RegistrationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout backgroundLayout, CardView cardView,
        EnrollmentProgressPieChart progressChart, ImageView icon, ImageView iconView,
        RelativeLayout layoutContainer, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.progressChart = progressChart;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setProgress(EnrollmentProgress progress);

    public abstract void setViewModel(RegistrationViewModel viewModel);

    /**
     * Delegates to the four-argument form with the default binding component.
     */
    public static RegistrationHeaderBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This method receives DataBindingComponent instance as type Object instead of 
    * type DataBindingComponent.
    */
    @Deprecated
    public static RegistrationHeaderBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal's result is returned as RegistrationHeaderBinding, so the layout must
        // bind to this class.
        return ViewDataBinding.<RegistrationHeaderBinding>inflateInternal(inflater, R.layout.registration_fragment_header, root, attachToRoot, component);
    }
}
