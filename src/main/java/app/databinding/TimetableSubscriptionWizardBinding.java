/*
 * Binds a timetable subscription option row, made of a title text and a SwitchCompat toggle, to a
 * TimetableOption and the wizard's view model. The constructor stores its title parameter as
 * titleView and keeps the toggle under its own name. Both bindables are supplied through the
 * abstract setters, which a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel;
import com.velsazo.mijnstucommapp.models.timetable.TimetableOption;

public abstract class TimetableSubscriptionWizardBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final SwitchCompat toggle;

    @Bindable
    protected TimetableOption option;

    @Bindable
    protected TimetableSubscriptionWizardViewModel viewModel;


    protected TimetableSubscriptionWizardBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView title,
            SwitchCompat toggle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = title;
        this.toggle = toggle;
    }

    /**
     * Either value may be null, so a subclass must handle a row that is bound before its option or
     * view model is known.
     */
    public abstract void setOption(@Nullable TimetableOption option);

    public abstract void setViewModel(@Nullable TimetableSubscriptionWizardViewModel viewModel);

}
