/*
 * Holds the views of a single-choice wizard step: a next button, a card with a text input, the
 * container layout, a RecyclerView and a title. It also keeps the Step shown together with its
 * view model. A subclass implements setStep and fills the protected fields, and the two getters
 * read them back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.single_choice.TalentWizardStepSingleChoiceViewModel;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class TalentWizardStepSingleChoiceBinding extends ViewDataBinding {

    public final Button nextButton;

    public final CardView card;

    public final EditText input;

    public final RelativeLayout container;

    public final RecyclerView recyclerView;

    public final TextView titleText;


    /**
     * Returns the same object as the public container field.
     */
    public RelativeLayout getRlTalentWizardStepSingleChoiceContainer() { return container; }
    /**
     * Returns null until a subclass assigns step.
     */
    public Step getStep() { return step; }

    /**
     * The scroll view and button layout are accepted but not kept as fields.
     */
    protected TalentWizardStepSingleChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, Button nextButton, CardView card, EditText input, NestedScrollViewWithTransparentHeader scrollView, RelativeLayout buttonLayout, RelativeLayout container, RecyclerView recyclerView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.card = card;
        this.input = input;
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setStep(Step step);

    protected TalentWizardStepSingleChoiceViewModel viewModel;

    protected Step step;

}
