/*
 * Binds one row of a registration-progress list: the progress name as title text, plus a status
 * icon and a title colour that follow a selected flag. Setters store the progress, view model or
 * selected flag, set bits 0x1, 0x2 or 0x4 and request a rebind. executeBindings clears the bits
 * and rewrites the title text for progress changes and the icon and colour for selection changes.
 * A click on the root row passes the current progress to the view model's selectProgress, both
 * read at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.registration.RegistrationViewModel;
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress;
import listeners.ClickListenerCallbackWithView;

public class RegistrationProgressBinding extends EnrollmentProgressBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No ids or includes are needed: all three views (root at index 0, title at 1, icon at 2)
        // are reached through their tags.
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback;

    public RegistrationProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RegistrationProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange always returns false and every update comes from
        // the setters.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask tested in executeBindings (0x9, 0xc, 0x8), so this
                // single bit refreshes the text, the selection state and the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 23, 58 and 43 select the progress, view model and selected flag; any other id
        // returns false.
        if (23 == variableId) {
            setProgress((EnrollmentProgress) variable);
        }
        else if (58 == variableId) {
            setViewModel((RegistrationViewModel) variable);
        }
        else if (43 == variableId) {
            setSelectedFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgress(EnrollmentProgress Progress) {
        this.progress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setSelectedFlag(Boolean SelectedFlag) {
        this.selectedFlag = SelectedFlag;
        synchronized(this) {
            // Bit 0x4 reaches both the icon visibility and the title colour through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setViewModel(RegistrationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The view model is only read at click time, so bit 0x2 matches no mask in
            // executeBindings and no view changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        // progress
        EnrollmentProgress progress = this.progress;
        // viewModel
        RegistrationViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the click is ignored; a null progress is still passed on when the
        // view model exists.
        if (viewModelJavaLangObjectNull) {
            viewModel.selectProgress(progress);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // text color resolved from the selected state
        int progressNameColor = 0;
        // progress != null ? progress.getName() : null
        String progressJavaLangObjectNullProgressGetName = null;
        // progress
        EnrollmentProgress progress = this.progress;
        // selectedFlag
        Boolean selectedFlag = this.selectedFlag;
        // ViewDataBinding.safeUnbox(selectedFlag) ? View.VISIBLE : View.GONE
        int statusIconSelectedFlagVISIBLEVGONE = 0;
        // ViewDataBinding.safeUnbox(selectedFlag)
        boolean selectedFlag1 = false;
        // selectedFlag1 ? R.color.dropdown_dialog_selected_color : R.color.dropdown_dialog_title_text_color
        int selectedFlagRColorDropdownDialogSelectedColorRColorDropdownDialogTitleTextColor = 0;

        if ((dirtyFlags & 0x9L) != 0) {
                // read progress != null ? progress.getName() : null
                progressJavaLangObjectNullProgressGetName = ((progress) != (null)) ? progress.getName() : null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // read ViewDataBinding.safeUnbox(selectedFlag)
                selectedFlag1 = ViewDataBinding.safeUnbox(selectedFlag);

            if((dirtyFlags & 0xcL) != 0) {
                if(selectedFlag1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // Example: selectedFlag true gives the selected colour and a visible icon; false
                // or null gives the title text colour and an icon set to GONE, which takes no
                // layout space.
                selectedFlagRColorDropdownDialogSelectedColorRColorDropdownDialogTitleTextColor = ((selectedFlag1) ? (R.color.dropdown_dialog_selected_color) : (R.color.dropdown_dialog_title_text_color));
                // The colour resource id is resolved to a colour value through the title view
                // before it is applied.
                progressNameColor = ViewDataBinding.getColorFromResource(this.title, selectedFlagRColorDropdownDialogSelectedColorRColorDropdownDialogTitleTextColor);
                statusIconSelectedFlagVISIBLEVGONE = ((selectedFlag1) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.icon.setVisibility(statusIconSelectedFlagVISIBLEVGONE);
            this.title.setTextColor(progressNameColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on full invalidation, since mCallback never changes after
            // construction.
            this.mboundView0.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.title, progressJavaLangObjectNullProgressGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): selectedFlag
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): selectedFlag is false (color)
        flag 5 (0x20L): selectedFlag is true (color)
        flag 6 (0x40L): selectedFlag is false (visibility)
        flag 7 (0x80L): selectedFlag is true (visibility)
    flag mapping end*/
}
