/*
 * Binds one Answer to a radius option view, and a tap passes that answer to the view model. The
 * icon tint and the label colour follow the answer's selected flag, and the label shows its title.
 * setAnswer and setViewModel set dirty bits and request a rebind. executeBindings reads the answer
 * only under mask 0x5 and attaches the root click listener only under the invalidateAll bit 0x4.
 * Nothing inside the Answer is observed, so onFieldChange returns false, and edits to an Answer
 * appear only after setAnswer or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.ClickListenerCallbackWithView;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.location.TalentWizardStepLocationViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;

public class TalentLocationRadiusCircleBinding extends TalentLocationRadiusBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback7;

    public TalentLocationRadiusCircleBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The three slots are the root, the icon and the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TalentLocationRadiusCircleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, because this layout observes no LiveData.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of the answer mask 0x5, so the first pass also reads the answer and
                // writes the icon and label.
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
            // This layout uses variable id 2 for the answer and 58 for the view model. Any other
            // id returns false.
            if (2 == variableId) {
                setAnswer((Answer) variable);
            }
            else if (58 == variableId) {
                setViewModel((TalentWizardStepLocationViewModel) variable);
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
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable TalentWizardStepLocationViewModel ViewModel) {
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
        Answer answer = mAnswer;
        String answerTitle = null;
        boolean answerSelected = false;
        int answerIconTint = 0;
        int textViewTextColor;
        // Example with a null answer: selected stays false and the title stays null. The result is
        // the disabled tint, text_gray text, and an empty label.
        long answerDirty = dirtyFlags & 0x5L;

        if (answerDirty != 0) {
                    if(answer != null) {
                        // read answer.selected
                        answerSelected = answer.getSelected();
                        // read answer.title
                        answerTitle = answer.getTitle();
                    }
                if(answerDirty != 0) {
                    if(answerSelected) {
                        // The branch bits are added only to the local snapshot.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                }
                    // read answer.selected ? @color/default_blue : @color/talent_location_radius_circle_disabled
                    answerIconTint = getColorFromResource(this.icon, answerSelected ? R.color.default_blue : R.color.talent_location_radius_circle_disabled);
                    // read answer.selected ? @color/white : @color/text_gray
                    textViewTextColor = getColorFromResource(this.label, answerSelected ? R.color.white : R.color.text_gray);
        } else {
            textViewTextColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setImageTint(this.icon, answerIconTint);
            TextViewBindingAdapter.setText(this.label, answerTitle);
            this.label.setTextColor(textViewTextColor);
        }
        // A view model change on its own (0x2) writes nothing. The view model is read only when a
        // click arrives.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        TalentWizardStepLocationViewModel viewModel = mViewModel;
        // answer
        Answer answer = mAnswer;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The answer and view model are read at click time. If there is no view model, nothing
        // happens. A null answer is passed on as it is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.setRadiusAnswer(answer);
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
