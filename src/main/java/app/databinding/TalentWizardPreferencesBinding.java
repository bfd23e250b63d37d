/*
 * Abstract data-binding base for the preferences step of the talent wizard. It exposes the
 * next-step button, a relative layout and the preferences recycler view. It holds the step view
 * model for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.preferences.TalentWizardStepPreferencesViewModel;

public abstract class TalentWizardPreferencesBinding extends ViewDataBinding {
    public final Button nextPreferencesStepButton;

    public final RelativeLayout preferenceRelativeLayout;

    public final RecyclerView preferencesRecyclerView;

    protected TalentWizardStepPreferencesViewModel viewModel;

    /**
     * Returns the same RecyclerView as the public preferencesRecyclerView field.
     */
    public RecyclerView getRecyclerView() { return preferencesRecyclerView; }

    protected TalentWizardPreferencesBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button nextPreferencesStepButton,
            RelativeLayout preferenceCheckBoxLinearLayout, RelativeLayout preferenceRelativeLayout,
            RecyclerView preferencesRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextPreferencesStepButton = nextPreferencesStepButton;
        // The field is filled from the preferenceRelativeLayout parameter, not from
        // preferenceCheckBoxLinearLayout.
        this.preferenceRelativeLayout = preferenceRelativeLayout;
        this.preferencesRecyclerView = preferencesRecyclerView;
    }
}
