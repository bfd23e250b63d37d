/*
 * Binds the interests step of the talent wizard: a button, a text field, two lists, a footer, a
 * title and two containers, plus the wizard Step and the view model. getStep returns the stored
 * step, while setStep is abstract and left to the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.interests.TalentWizardStepInterestsViewModel;
import com.velsazo.mijnstucommapp.models.talent.Step;

public abstract class TalentWizardStepInterestsContentBinding extends ViewDataBinding  {

    @NonNull
    public final Button button;

    @NonNull
    public final EditText editText;

    /**
     * Holds the LinearLayout passed as interestsHeaderContainer, not the RelativeLayout parameter
     * that is also named container.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RelativeLayout secondaryContainer;

    /**
     * interestsList and selectedList are two distinct RecyclerViews, so each one needs its own
     * adapter to show items.
     */
    @NonNull
    public final RecyclerView interestsList;

    @NonNull
    public final RecyclerView selectedList;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final TextView title;

    /**
     * Null until a subclass assigns it; getStep returns whatever is stored.
     */
    protected Step mStep;
    protected TalentWizardStepInterestsViewModel mViewModel;

    public Step getStep() { return mStep; }
    /**
     * Returns secondaryContainer under a second name.
     */
    public RelativeLayout getRlTalentWizardInterestsContainer() { return secondaryContainer; }

    protected TalentWizardStepInterestsContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , EditText editText
        , LinearLayout interestsHeaderContainer
        , RelativeLayout container
        , RelativeLayout secondaryContainer
        , RecyclerView interestsList
        , RecyclerView selectedList
        , LinearLayout footer
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.editText = editText;
        this.container = interestsHeaderContainer;
        this.secondaryContainer = secondaryContainer;
        this.interestsList = interestsList;
        this.selectedList = selectedList;
        this.footer = footer;
        this.title = title;
    }

    public abstract void setStep(@Nullable Step Step);

}
