/*
 * Binds one location answer row in the talent wizard. The title and a check icon come from an
 * Answer, and the title colour also depends on whether the step's view model treats that answer as
 * the current location. Setting the answer or the view model sets a dirty bit and requests a
 * rebind, and executeBindings then applies only the parts whose masks overlap. Tapping the row
 * passes the row's answer to the view model's onAnswerSelected.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.location.TalentWizardStepLocationViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;

import listeners.ClickListenerCallbackWithView;
import app.bindingadapters.BindingAdapters;

public class TalentWizardLocationItemBinding extends TalentWizardLocationBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 for the answer, 0x2 for the view model and 0x4 for a full rebind from
     * invalidateAll. The starting value of -1 marks everything dirty until the constructor's
     * invalidateAll sets 0x4, which every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView titleView;
    private final ImageView checkIcon;
    private final View.OnClickListener mCallback1;

    public TalentWizardLocationItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 23 takes the answer and id 58 the view model; any other id returns false without
        // changing state.
        if (23 == variableId) {
            setAnswer((Answer) variable);
        }
        else {
            if (58 != variableId) {
                return false;
            }
            setViewModel((TalentWizardStepLocationViewModel) variable);
        }
        return true;
    }

    public void setAnswer(Answer Answer) {
        // Each setter stores its field before setting its bit, so the requested rebind reads the
        // new value.
        this.mAnswer = Answer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setViewModel(TalentWizardStepLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // The answer is read when the tap happens, so the handler passes whichever answer is bound
        // at that moment; with no view model the tap is ignored.
        Answer answer = mAnswer;
        TalentWizardStepLocationViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onAnswerSelected(answer);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so changes made during the pass set fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Answer answer = mAnswer;
        String answerTitle = null;
        TalentWizardStepLocationViewModel viewModel = mViewModel;
        int answerSelectedViewVISIBLEViewINVISIBLE = 0;
        int colorFromResourceViewModelIsCurrentLocationAnswerAnswerDefaultBlueColorBlack;

        if ((dirtyFlags & 0x7L) != 0) {
                // The title and check icon are computed only when bit 0x1 or 0x4 is set; a null
                // answer gives a null title and an unselected state.
                long answerFlags = dirtyFlags & 0x5L;
                int answerSelectedVisibility;
                if (answerFlags != 0) {
                        boolean answerSelected;
                        if (answer != null) {
                            // read answer.selected
                            answerSelected = answer.getSelected();
                            // read answer.title
                            answerTitle = answer.getTitle();
                        }
                        else {
                            answerTitle = null;
                            answerSelected = false;
                        }
                        // When unselected, the check icon becomes INVISIBLE rather than GONE, so
                        // it keeps its space in the row.
                        if (answerFlags != 0) {
                                if (answerSelected) {
                                        dirtyFlags |= 0x10L;
                                }
                                else {
                                        dirtyFlags |= 0x8L;
                                }
                        }
                        // read answer.selected ? View.VISIBLE : View.INVISIBLE
                        answerSelectedVisibility = ((answerSelected) ? (View.VISIBLE) : (View.INVISIBLE));
                }
                else {
                        answerTitle = null;
                        answerSelectedVisibility = 0;
                }
                // With no view model the check stays false and the title uses
                // card_content_text_color_black; with one, isCurrentLocationAnswer is called even
                // for a null answer. For example, a selected answer that is not the current
                // location shows a VISIBLE check icon and a black title.
                boolean viewModelIsCurrentLocationAnswerAnswer = false;
                if (viewModel != null) {
                    // read viewModel.isCurrentLocationAnswer(answer)
                    viewModelIsCurrentLocationAnswerAnswer = viewModel.isCurrentLocationAnswer(answer);
                }
                if ((dirtyFlags & 0x7L) != 0) {
                        if (viewModelIsCurrentLocationAnswerAnswer) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                }

                // read viewModel.isCurrentLocationAnswer(answer) ? default_blue : card_content_text_color_black
                colorFromResourceViewModelIsCurrentLocationAnswerAnswerDefaultBlueColorBlack = getColorFromResource(this.titleView, viewModelIsCurrentLocationAnswerAnswer ? R.color.default_blue : R.color.card_content_text_color_black);
                answerSelectedViewVISIBLEViewINVISIBLE = answerSelectedVisibility;
        }
        else {
                colorFromResourceViewModelIsCurrentLocationAnswerAnswerDefaultBlueColorBlack = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Bit 0x4 comes only from invalidateAll, so the click listener and selectable
            // background are set once, not on every change.
            this.mboundView0.setOnClickListener(mCallback1);
            BindingAdapters.setSelectableBackground(this.mboundView0, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A view model change alone does not affect the title or icon, so they are written
            // only when the answer bit or the full-rebind bit is dirty.
            TextViewBindingAdapter.setText(this.titleView, answerTitle);
            this.checkIcon.setVisibility(answerSelectedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The text colour depends on both the answer and the view model, so any of the three
            // bits rewrites it.
            this.titleView.setTextColor(colorFromResourceViewModelIsCurrentLocationAnswerAnswerDefaultBlueColorBlack);
        }
    }

    private TalentWizardLocationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.checkIcon = (ImageView) bindings[2];
        this.checkIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListenerCallbackWithView(this, 1);
        // Schedules the first full bind so the listener and the initial values are applied.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
