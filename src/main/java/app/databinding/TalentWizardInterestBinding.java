/*
 * Concrete binding for one interest answer row in the talent wizard: it shows the answer's title
 * and, when the row is tapped, hands that answer to the step's view model. Setters and
 * invalidateAll set bits in dirtyFlags, and executeBindings reads and clears them to decide which
 * views to update. It observes no LiveData, so onFieldChange never requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListenerCallbackWithView;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.interests.TalentWizardStepInterestsViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;

public class TalentWizardInterestBinding extends TalentWizardStepInterestsBinding2 implements ClickListenerCallbackWithView.ClickHandlerWithView {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Both tables are null, so the two views are found only through their binding tags.
     */
    private static final SparseIntArray viewsWithIds = null;

    // Change flags
    private long dirtyFlags = -1;

    // Views
    private final LinearLayout rootLayout;
    private final TextView titleView;

    // Click listeners
    private final View.OnClickListener clickListener;

    public TalentWizardInterestBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings fills a two-slot array: slot 0 holds the root layout and slot 1 the title.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includedLayouts, viewsWithIds));
    }

    private TalentWizardInterestBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Declares zero observed fields, which is why onFieldChange returns false.
        super(bindingComponent, view, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(view);
        // Callback id 1 is passed back to onClick when the row is tapped; onClick ignores it
        // because there is only one listener.
        this.clickListener = new ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks full invalidation, while 0x1 stands for the answer and 0x2 for the view
            // model.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Variable id 23 sets the answer and id 58 the view model; other ids return false.
        if (23 == variableId) {
            setAnswer((Answer) variable);
        }
        else if (58 == variableId) {
            setViewModel((TalentWizardStepInterestsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAnswer(final Answer Answer) {
        this.mAnswer = Answer;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setViewModel(final TalentWizardStepInterestsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String answerTitle = null;
        Answer answer = mAnswer;

        // Mask 0x5 means the answer or full invalidation. A new view model alone (0x2) changes no
        // view, because only the click reads it. A null answer leaves the title null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (answer != null) {
                answerTitle = answer.getTitle();
            }
        }
        // The click listener is attached once per full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, answerTitle);
        }
    }
    @Override
    public final void onClick(int callbackId, View sourceView) {
        TalentWizardStepInterestsViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // The answer is read at click time, so the latest setAnswer value is sent; it may be null,
        // and nothing is sent when no view model is set.
        Answer answer = mAnswer;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if(viewModelJavaLangObjectNull) {
            viewModel.addAnswer(answer);
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
