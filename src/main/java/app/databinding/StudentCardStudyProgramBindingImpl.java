/*
 * Binds one study program row: the program name goes to the text, the selection sets the logo's
 * visibility and the text colour, and a root click calls the view model's selectStudyProgram.
 * Setters store a field, set a bit, notify the property id and schedule a pass. executeBindings
 * copies and clears the flags, then writes each view under its mask. The view model is only read
 * at click time, so its bit 0x2 is in no mask and changing it alone writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.student_card.StudentCardViewModel;
import com.velsazo.mijnstucommapp.models.user.StudentCardStudyProgram;

import listeners.ClickListenerCallbackWithView;

/**
 * Binds one study program row. Bits 0x1 = study program, 0x2 = view model, 0x4 = selection, 0x8 =
 * full rebind. Bits 0x10 to 0x80 are set only on the local copy inside executeBindings and are
 * never stored.
 */
public class StudentCardStudyProgramBindingImpl extends StudentCardStudyProgramBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks everything pending until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0, the root layout. The superclass only takes the logo and the text, so this class
     * keeps the root.
     */
    private final RelativeLayout mboundView0;
    /**
     * Attached to the root only on a full rebind, and never replaced afterwards.
     */
    private final View.OnClickListener mCallback25;

    static {
        sIncludes = null;
        // With no id map, mapBindings finds all three slots through their tags.
        sViewsWithIds = null;
    }

    public StudentCardStudyProgramBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: root 0, text 1, logo 2.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        3,
                        sIncludes,
                        sViewsWithIds));
    }

    private StudentCardStudyProgramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0
                        , (ImageView) bindings[2]
                        , (TextView) bindings[1]
        );
        this.logo.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Created before invalidateAll, so the first full pass has a listener to attach.
        mCallback25 = new ClickListenerCallbackWithView(this, 1);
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
            // 8 is the full-rebind bit 0x8. The masks 0x9 and 0xc both contain it, so a full pass
            // sets the name, the colour, the visibility and the click listener.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int fieldId) {
        // The constructor passes 0 observable slots, so no field change can ever mark this binding
        // dirty.
        switch (i) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 23, 58 and 43 match those the setters pass to notifyPropertyChanged. Unknown ids
        // return false and change nothing.
        boolean variableSet = true;
        if (23 == variableId) {
            setStudyProgram((StudentCardStudyProgram) variable);
        } else if (58 == variableId) {
            setViewModel((StudentCardViewModel) variable);
        } else if (43 == variableId) {
            setIsSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is covered by mask 0x9, so only the name is refreshed.
     */
    public void setStudyProgram(StudentCardStudyProgram StudyProgram) {
        this.mStudyProgram = StudyProgram;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setIsSelected(Boolean IsSelected) {
        // The selection value is stored in mIsVisible, and executeBindings reads it from there.
        this.mIsVisible = IsSelected;
        synchronized (this) {
            // Bit 0x4 is covered by mask 0xc, so only the logo visibility and the text colour are
            // refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setViewModel(StudentCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // No mask in executeBindings contains 0x2, so this pass writes nothing. The new view
            // model is used at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared under the lock, so a setter running during the pass schedules
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudentCardStudyProgram studyProgram = mStudyProgram;
        String studyProgramName = null;
        // A null selection unboxes to false. The logo is then GONE and the text uses the title
        // text colour.
        Boolean isVisible = mIsVisible;
        // Example: a selection-only change (0x4) fails 0x9, so the name stays null and is not
        // applied.
        if ((dirtyFlags & 0x9L) != 0L && studyProgram != null) {
            studyProgramName = studyProgram.getName();
        }
        // Defaults to VISIBLE. It is only applied when a selection bit is dirty, so this default
        // is never written on its own.
        int viewModelIsVisibleViewVISIBLEGONE = View.VISIBLE;
        // 0xc keeps only the selection bit (0x4) and the full-rebind bit (0x8). Both visibility
        // and colour depend on nothing else.
        long visibleDirtyFlags = dirtyFlags & 0xcL;
        int viewModelIsVisibleDropdownDialogSelectedColorDropdownDialogTitleTextColor;

        if (visibleDirtyFlags != 0L) {
            boolean isVisibleBoolean2 = safeUnbox(isVisible);
            if (visibleDirtyFlags != 0L) {
                if (isVisibleBoolean2) {
                    // These bits exist only in the local copy and are discarded when the method
                    // returns.
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // Selected rows use the selected colour, the others use the title text colour.
            viewModelIsVisibleDropdownDialogSelectedColorDropdownDialogTitleTextColor = getColorFromResource(text,
                    isVisibleBoolean2 ? R.color.dropdown_dialog_selected_color : R.color.dropdown_dialog_title_text_color);
            if (!isVisibleBoolean2) {
                viewModelIsVisibleViewVISIBLEGONE = View.GONE;
            }
        } else {
            // Reached only when 0xc is clean, and the colour is then not applied.
            viewModelIsVisibleDropdownDialogSelectedColorDropdownDialogTitleTextColor = 0;
        }

        // Same mask as the computation above, so the GONE or VISIBLE and colour values written
        // always come from this pass.
        if ((dirtyFlags & 0xcL) != 0) {
            this.logo.setVisibility(viewModelIsVisibleViewVISIBLEGONE);
            this.text.setTextColor(viewModelIsVisibleDropdownDialogSelectedColorDropdownDialogTitleTextColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The click listener is attached once, on a full rebind.
            this.mboundView0.setOnClickListener(this.mCallback25);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null program or name clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, studyProgramName);
        }
    }

    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        // The study program is passed through as is, even when null. Only a null view model stops
        // the call.
        StudentCardStudyProgram studyProgram = mStudyProgram;
        StudentCardViewModel viewModel = mViewModel;
        // The view model is read into a local once, so the null test and the call use the same
        // object.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.selectStudyProgram(studyProgram);
        }
    }
}
