/*
 * Keeps an issue-report item's views in step with a TorvaLinReportIssueViewModel: the selected
 * category name and its text color, an icon tint, and which of two attachment rows shows, together
 * with the attachment text. Changes to the view model, or to the three LiveData values observed in
 * slots 0 to 2, set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits, recomputes only the affected values and applies them. Clicks and text edits
 * come back through onClick and afterTextChanged, which forward to the view model when one is set.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue.TorvaLinReportIssueViewModel;
import com.velsazo.mijnstucommapp.models.student_support.IssueRequestModel;
import com.velsazo.mijnstucommapp.views.DashDividerLine;

import app.bindingadapters.BindingAdapters;
import listeners.ClickListenerCallbackWithView;
import listeners.TextWatcherCallback;

public class TorvaLinReportIssueBinding5 extends TorvaLinReportIssueItemBinding implements ClickListenerCallbackWithView.ClickHandlerWithView, TextWatcherCallback.TextChangeHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 title LiveData, 0x2 selected category index, 0x4 issue request, 0x8 view model,
     * 0x10 full invalidation. The value stays -1 until the constructor's invalidateAll sets it to
     * 0x10.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final CardView mboundView2;
    private final TextView mboundView3;
    private final EditText mboundView4;
    private final LinearLayout mboundView5;
    private final RelativeLayout mboundView6;
    private final TextView mboundView7;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback64;
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback2;

    static {
        sIncludes = null;
        // Three views that have ids but no binding expressions are placed in slots 9, 10 and 11,
        // so the constructor can pass them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_dotted_line_under, 9);
        sViewsWithIds.put(R.id.rv_student_support_report_issue_add_attachment, 10);
        sViewsWithIds.put(R.id.iv_student_support_report_issue_add_attachment, 11);
    }

    public TorvaLinReportIssueBinding5(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        12,
                        sIncludes,
                        sViewsWithIds));
    }

    private TorvaLinReportIssueBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves the LiveData observer slots that match onFieldChange cases 0 to 2.
        super(
                bindingComponent,
                root,
                3,
                (DashDividerLine) bindings[9],
                (ImageView) bindings[11],
                (ImageView) bindings[8],
                (CardView) bindings[10]
        );
        this.rightIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // The ids pick the action in onClick: 3 for the mboundView5 click, 1 for mboundView2 and 4
        // for rightIcon. Id 2 is the text watcher on the description field.
        mCallback3 = new ClickListenerCallbackWithView(this, 3);
        mCallback5 = new ClickListenerCallbackWithView(this, 1);
        mCallback64 = new ClickListenerCallbackWithView(this, 4);
        mCallback2 = new TextWatcherCallback(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough, because every mask tested in executeBindings includes it.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int fieldId) {
        switch (i) {
            case 0:
                return onChangeViewModelTitle((LiveData) o, fieldId);
            case 1:
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData) o, fieldId);
            case 2:
                return onChangeViewModelAttachment((androidx.lifecycle.MutableLiveData) o, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(LiveData<String> viewModelTitle, int fieldId) {
        // Only fieldId 0, the LiveData value itself, marks a change; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<Integer> viewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAttachment(androidx.lifecycle.MutableLiveData<IssueRequestModel> viewModelAttachment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((TorvaLinReportIssueViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TorvaLinReportIssueViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in masks 0x19, 0x18, 0x1a and 0x1c, so a new view model redoes every derived
            // value.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives mid-bind sets fresh bits
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TorvaLinReportIssueViewModel viewModel = mViewModel;
        String viewModelTitleJavaLangStringNullable;
        String viewModelAttachmentAttachment;
        int viewModelAttachmentAttachmentViewVISIBLEGONE1;
        int viewModelAttachmentAttachmentViewGONEViewVISIBLE2;
        int viewModelColor;
        int titleTextColor;

        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getSelectedCategoryName();
                }
                // Re-registering slot 0 each pass follows whichever title LiveData the current
                // view model gives; a null LiveData or a null value gives null text.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleJavaLangStringNullable = viewModelTitle.getValue();
                } else {
                    viewModelTitleJavaLangStringNullable = null;
                }
            } else {
                viewModelTitleJavaLangStringNullable = null;
            }
            // The tint is read only for a view-model change or a full bind; it is 0 without a view
            // model.
            viewModelColor = (dirtyFlags & 0x18L) != 0L && viewModel != null ? viewModel.getIconColor() : 0;
            long countDirtyFlags = dirtyFlags & 0x1aL;
            if (countDirtyFlags != 0L) {
                LiveData viewModelLiveData = null;
                if (viewModel != null) {
                    viewModelLiveData = viewModel.getSelectedCategoryIndex();
                }
                boolean countMissing = true;
                updateLiveDataRegistration(1, viewModelLiveData);
                // Only presence matters: the index counts as present when both the LiveData and
                // its value are non-null.
                if ((viewModelLiveData != null ? (Integer) viewModelLiveData.getValue() : null) != null) {
                    countMissing = false;
                }
                if (countDirtyFlags != 0L) {
                    // Records the chosen branch in the local copy of the flags: 0x400 when no
                    // index is present, 0x200 otherwise.
                    dirtyFlags |= countMissing ? 0x400L : 0x200L;
                }
                // Example: with no view model or no selected index, countMissing is true and the
                // title is gray666; any index, including 0, makes it black.
                titleTextColor = getColorFromResource(mboundView3, countMissing ? R.color.gray666 : R.color.black);
            } else {
                titleTextColor = 0;
            }
            long attachmentDirtyFlags = dirtyFlags & 0x1cL;
            if (attachmentDirtyFlags != 0L) {
                LiveData viewModelAttachment1 = null;
                if (viewModel != null) {
                    viewModelAttachment1 = viewModel.getIssueRequest();
                }
                updateLiveDataRegistration(2, viewModelAttachment1);
                IssueRequestModel viewModelAttachment;
                if (viewModelAttachment1 != null) {
                    viewModelAttachment = (IssueRequestModel) viewModelAttachment1.getValue();
                } else {
                    viewModelAttachment = null;
                }
                if (viewModelAttachment != null) {
                    viewModelAttachmentAttachment = viewModelAttachment.getAttachment();
                } else {
                    viewModelAttachmentAttachment = null;
                }
                boolean attachmentEmpty;
                // A null attachment counts as not empty, unlike an empty string. Example: with no
                // view model the attachment is null, so mboundView5 is GONE and mboundView6 is
                // VISIBLE with null text; an empty string swaps them to VISIBLE and GONE.
                if (viewModelAttachmentAttachment != null) {
                    attachmentEmpty = viewModelAttachmentAttachment.isEmpty();
                } else {
                    attachmentEmpty = false;
                }
                // Records the attachment branch in the local copy: 0x40 and 0x100 when empty, 0x20
                // and 0x80 otherwise.
                if (attachmentDirtyFlags != 0L) {
                    if (attachmentEmpty) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }
                // The two visibilities are always opposite, so exactly one of the two attachment
                // rows shows.
                viewModelAttachmentAttachmentViewVISIBLEGONE1 = attachmentEmpty ? View.VISIBLE : View.GONE;
                viewModelAttachmentAttachmentViewGONEViewVISIBLE2 = attachmentEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewModelAttachmentAttachment = null;
                viewModelAttachmentAttachmentViewVISIBLEGONE1 = 0;
                viewModelAttachmentAttachmentViewGONEViewVISIBLE2 = 0;
            }
        } else {
            viewModelAttachmentAttachment = null;
            viewModelTitleJavaLangStringNullable = null;
            titleTextColor = 0;
            viewModelColor = 0;
            viewModelAttachmentAttachmentViewVISIBLEGONE1 = 0;
            viewModelAttachmentAttachmentViewGONEViewVISIBLE2 = 0;
        }
        // Full invalidation only: wires the three click listeners and the description's after-text
        // hook.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rightIcon.setOnClickListener(this.mCallback64);
            this.mboundView2.setOnClickListener(this.mCallback5);
            // Only the after-text hook is set; the before, on-change and attribute-change hooks
            // are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, this.mCallback2, null);
            this.mboundView5.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setImageTint(this.mboundView1, viewModelColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleJavaLangStringNullable);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Uses the same 0x1a mask under which titleTextColor was computed; otherwise that
            // value would be the default 0.
            this.mboundView3.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView5.setVisibility(viewModelAttachmentAttachmentViewVISIBLEGONE1);
            this.mboundView6.setVisibility(viewModelAttachmentAttachmentViewGONEViewVISIBLE2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelAttachmentAttachment);
        }
    }

    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        // Dispatches on the callback id given at construction. Id 2 belongs to the text watcher,
        // so it has no case here, and any action is skipped when no view model is set.
        switch (callbackArg_0) {
            case 1: {
                TorvaLinReportIssueViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.publishSelectedIndex();
                }
                break;
            }
            case 3: {
                TorvaLinReportIssueViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showAttachmentDialog();
                }
                break;
            }
            case 4: {
                TorvaLinReportIssueViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clearAttachment();
                }
                break;
            }
        }
    }

    @Override
    public final void afterTextChanged(int callbackArg_0, Editable callbackArg_1) {
        // Each edit of the description field passes the current Editable to updateDescription; it
        // is dropped when no view model is set.
        TorvaLinReportIssueViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.updateDescription(callbackArg_1);
        }
    }
}
