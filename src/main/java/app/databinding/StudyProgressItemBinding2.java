/*
 * Binds one study-program row. The program's name fills the title, an expanded flag sets the
 * icon's visibility and the title's color, and a tap on the root layout passes the bound program
 * to the view model's selectProgram. Each setter stores its value in a superclass field, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the views whose inputs changed. Bit 0x1 is the program, 0x2 the view
 * model, 0x4 the expanded flag and 0x8 the full refresh set by invalidateAll.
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
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgram;

import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.ClickListenerCallbackWithView;

public class StudyProgressItemBinding2 extends StudyProgramItemBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener mCallback;

    private final RelativeLayout rootLayout;

    public StudyProgressItemBinding2(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // mapBindings walks the tagged views under root into a three-slot array: slot 0 is the
        // root RelativeLayout, slot 1 the title TextView and slot 2 the icon ImageView.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        3,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private StudyProgressItemBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The casts must match the slot contents, so the ImageView comes from slot 2 and the
        // TextView from slot 1.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        // The tags used to locate the views are cleared once the views are held in fields.
        iconView.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        // The id 1 is handed back to onClick, which ignores it because this row has only one click
        // target.
        mCallback = new ClickListenerCallbackWithView(this, 1);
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
            // Only 0x8 is set, yet it falls inside every mask in executeBindings. 0x8 & 0x9 sets
            // the title text, 0x8 & 0xc sets the icon visibility and title color, and 0x8 alone
            // attaches the click listener, so the first bind fills every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 23, 58 and 43 select the program, the view model and the expanded flag. Any other id
        // returns false, telling the caller this layout has no such variable.
        if (23 == variableId) {
            setStudyProgram((com.velsazo.mijnstucommapp.models.studyprogress.StudyProgram) variable);
        }
        else if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel) variable);
        }
        else if (43 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStudyProgram(com.velsazo.mijnstucommapp.models.studyprogress.StudyProgram StudyProgram) {
        this.program = StudyProgram;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setExpanded(Boolean Expanded) {
        // The expanded value lives in the superclass field loading, which executeBindings reads
        // back as expanded.
        this.loading = Expanded;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is in none of the masks tested by executeBindings, so a new view model alone
            // changes no view. onClick reads the field directly when the tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, android.view.View arg0) {
        // localize variables for thread safety
        // studyProgram
        com.velsazo.mijnstucommapp.models.studyprogress.StudyProgram studyProgram = this.program;
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The fields are copied into locals before use. With no view model the tap does nothing,
        // while a null program is still passed to selectProgram.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.selectProgram(studyProgram);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and zeroed under the lock, so a setter running during the bind
            // keeps its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field studyProgram
        com.velsazo.mijnstucommapp.models.studyprogress.StudyProgram studyProgram = this.program;
        // field expanded
        java.lang.Boolean expanded = this.loading;
        // field studyProgramName
        java.lang.String studyProgramName = null;
        // field iconViewVisibility
        int iconViewVisibility = 0;
        // field titleViewTextColor
        int titleViewTextColor = 0;

        // 0x9 is the program bit 0x1 or the refresh bit 0x8. A null program leaves the name null,
        // and the title text is then set to null.
        if ((dirtyFlags & 0x9L) != 0) {


            if (studyProgram != null) {
                // read study_program.name
                studyProgramName = studyProgram.getName();
            }
        }
        // 0xc is the expanded bit 0x4 or the refresh bit 0x8. safeUnbox turns a null expanded into
        // false, so the icon is GONE and the title takes the unselected color.
        if ((dirtyFlags & 0xcL) != 0) {
            // read safeUnbox(expanded)
            boolean boolean_expanded = ViewDataBinding.safeUnbox(expanded);
            // The bits 0x10 to 0x80 only record which branch was taken. None of the later masks
            // (0xc, 0x8, 0x9) includes them, so they do not change which views update.
            if ((dirtyFlags & 0xcL) != 0) {
                if (boolean_expanded) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            if (boolean_expanded) {
                // read safeUnbox(expanded) ? View.VISIBLE : View.GONE
                iconViewVisibility = View.VISIBLE;
            }
            else {
                // read safeUnbox(expanded) ? View.VISIBLE : View.GONE
                iconViewVisibility = View.GONE;
            }
            if (boolean_expanded) {
                // read safeUnbox(expanded) ? @color/dropdown_dialog_selected_color : @color/dropdown_dialog_title_text_color
                titleViewTextColor = ViewDataBinding.getColorFromResource(titleView, R.color.dropdown_dialog_selected_color);
            }
            else {
                // read safeUnbox(expanded) ? @color/dropdown_dialog_selected_color : @color/dropdown_dialog_title_text_color
                titleViewTextColor = ViewDataBinding.getColorFromResource(titleView, R.color.dropdown_dialog_title_text_color);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.iconView.setVisibility(iconViewVisibility);
            this.titleView.setTextColor(titleViewTextColor);
        }
        // The listener is attached only on the full refresh, because mCallback is final and never
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, studyProgramName);
        }
    }
}
