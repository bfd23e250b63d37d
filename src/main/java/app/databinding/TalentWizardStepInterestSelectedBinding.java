/*
 * Binds one Answer to a selected-interest card. The text view shows the answer's title, and a tap
 * on the inner LinearLayout hands that answer to the view model's removeAnswer. The dirty bits
 * follow the same scheme as the other bindings: 0x1 for the answer, 0x2 for the view model and 0x4
 * from invalidateAll. executeBindings writes the title under 0x5 and attaches the listener only
 * under 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListenerCallbackWithView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.interests.TalentWizardStepInterestsViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;

public class TalentWizardStepInterestSelectedBinding extends TalentWizardStepInterestsBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @androidx.annotation.NonNull
    private final CardView mboundView0;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView1;
    @androidx.annotation.NonNull
    private final TextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback8;

    public TalentWizardStepInterestSelectedBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TalentWizardStepInterestSelectedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets no views and no observable fields, so this class keeps the three
        // views itself as mboundView fields.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Here the answer uses variable id 23, unlike the radius binding, which uses id 2. The
            // view model uses 58 in both.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setAnswer(@androidx.annotation.Nullable Answer Answer) {
        this.mAnswer = Answer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable TalentWizardStepInterestsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String answerTitle = null;
        Answer answer = mAnswer;
        long answerDirty = dirtyFlags & 0x5L;

        // A null answer leaves the title null, which clears the text.
        if (answerDirty != 0 && answer != null) {
                        // read answer.title
                        answerTitle = answer.getTitle();
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener goes on the inner LinearLayout, not the card root.
            this.mboundView1.setOnClickListener(mCallback8);
        }
        // A view model change on its own (0x2) writes nothing. The view model is read only when a
        // click arrives.
        if (answerDirty != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, answerTitle);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // answer
        Answer answer = mAnswer;
        // viewModel
        TalentWizardStepInterestsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Both the answer and the view model are read at click time. If there is no view model,
        // nothing happens.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.removeAnswer(answer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): answer
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
