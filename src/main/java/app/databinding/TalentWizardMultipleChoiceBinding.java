/*
 * Holds final references to a layout's two buttons, an edit text, a linear layout, a relative
 * layout container, a recycler view and two text views. It also carries a step value and a view
 * model. The step comes in through the abstract setStep and is read back through getStep. The view
 * model has no accessor here, so only subclasses touch it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.multiple_choice.TalentWizardStepMultipleChoiceViewModel;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.mijnstucommapp.views.DashDividerLine;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class TalentWizardMultipleChoiceBinding extends ViewDataBinding {

    public final Button button1;

    public final Button button2;

    public final EditText editText;

    public final LinearLayout linearLayout;

    public final RelativeLayout relativeLayout;

    public final RecyclerView recyclerView;

    public final TextView textView1;

    public final TextView textView2;

    protected Step step;

    protected TalentWizardStepMultipleChoiceViewModel viewModel;

    /**
     * Returns relativeLayout, which is filled from the constructor's relativeLayout argument
     * rather than its layout argument.
     */
    public RelativeLayout getRlTalentWizardStepMultipleChoiceContainer() { return relativeLayout; }
    /**
     * Returns the protected step field, null until a subclass's setStep stores a value.
     */
    public Step getStep() { return step; }

    protected TalentWizardMultipleChoiceBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button button, Button button2, EditText editText,
            DashDividerLine divider, LinearLayout linearLayout,
            NestedScrollViewWithTransparentHeader scrollView, RelativeLayout layout,
            RelativeLayout relativeLayout, RecyclerView recyclerView, TextView textView1,
            TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        // The button parameter fills button1, so field and parameter names differ from here on.
        this.button1 = button;
        this.button2 = button2;
        this.editText = editText;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    public abstract void setStep(Step step);
}
