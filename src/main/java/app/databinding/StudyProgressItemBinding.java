/*
 * Binds one course row of a study-progress detail list: names, a result text, a tinted mark icon
 * and a weighted text taken from the view model, plus the visibility of two alternative layout
 * groups chosen by the course type. Values arrive only through setCourse, setViewModel and
 * setCallback, which each set a dirty bit and request a rebind, and executeBindings recomputes
 * what those bits touch. No LiveData is observed, so edits inside a Course object show only once
 * setCourse is called again. A click on the row asks the view model to expand the course and hands
 * it the callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel;
import com.velsazo.mijnstucommapp.models.studyprogress.Course;
import com.velsazo.mijnstucommapp.models.studyprogress.Test;
import listeners.ClickListenerCallbackWithView;

public class StudyProgressItemBinding extends StudyProgressDetailItemBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    /**
     * No included layouts; the id map gives indices 11 to 17 to views reached only through the
     * superclass fields.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_study_progress_item_main, 11);
        sViewsWithIds.put(R.id.ll_study_progress_detail_info, 12);
        sViewsWithIds.put(R.id.tv_study_progress_detail_list_item_starter, 13);
        sViewsWithIds.put(R.id.tv_study_progress_detail_list_item_professional, 14);
        sViewsWithIds.put(R.id.btn_expand, 15);
        sViewsWithIds.put(R.id.btn_expand_mbo, 16);
        sViewsWithIds.put(R.id.ll_study_progress_expansion, 17);
    }

    /**
     * Bits: 1 callback, 2 course, 4 view model, 16 full rebind; -1 lasts only until invalidateAll
     * in the constructor narrows it.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout detailLayout;
    private final android.widget.LinearLayout expansionLayout;
    // listeners
    private final android.view.View.OnClickListener expandClickListener;

    public StudyProgressItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private StudyProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed slots, matching onFieldChange, which handles none.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.textView1.setTag(null);
        this.imageView3.setTag(null);
        this.linearLayout2.setTag(null);
        // detailLayout and expansionLayout are held here because only this class toggles their
        // visibility.
        this.detailLayout = (android.widget.LinearLayout) bindings[6];
        this.detailLayout.setTag(null);
        this.expansionLayout = (android.widget.LinearLayout) bindings[8];
        this.expansionLayout.setTag(null);
        this.relativeLayout2.setTag(null);
        this.relativeLayout4.setTag(null);
        this.relativeLayout1.setTag(null);
        this.titleText.setTag(null);
        this.textView5.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        // listeners
        this.expandClickListener = new ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding, so only this binding's own bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the full-rebind bit, which every mask in executeBindings
                // contains.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 39, 23, 58 and 43 return true; any other id returns false.
        boolean variableSet = true;
        if (39 == variableId) {
            setCallback((java.lang.Runnable) variable);
        }
        else if (23 == variableId) {
            setCourse((Course) variable);
        }
        else if (58 == variableId) {
            setViewModel((StudyProgressDetailViewModel) variable);
        }
        else if (43 == variableId) {
            setExpandState((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExpandState(java.lang.Boolean ExpandState) {
    }
    @Override
    public void setCourse(Course Course) {
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setCallback(java.lang.Runnable Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 1 is in no mask in executeBindings: the callback is read only when the row is
            // clicked, so setting it updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setViewModel(StudyProgressDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        final java.lang.Runnable callbackCallback = mCallback;
        final Course course = mCourse;
        final StudyProgressDetailViewModel viewModel = mViewModel;
        boolean courseJavaLangObjectNull = false;
        courseJavaLangObjectNull = (course) != (null);
        if (courseJavaLangObjectNull) {
            final Test[] courseTests = course.getTests();
            // only courses with tests can be expanded
            if (courseTests != null && courseTests.length > 0 && viewModel != null) {
                // The callback goes through unchanged and is null if setCallback was never called.
                viewModel.expand(callbackCallback);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Course course = mCourse;
        final StudyProgressDetailViewModel viewModel = mViewModel;
        // 0x16 covers course, model and full rebind; names need only 0x12 because they do not
        // depend on the model.
        final long courseViewModelFlags = dirtyFlags & 0x16L;

        // course.name
        java.lang.String courseName = null;
        // course.shortName
        java.lang.String courseShortName = null;
        // viewModel.getResultDrawable(course.result)
        int viewModelGetResultDrawableCourseResult = 0;
        java.lang.String viewModelGetResultTextCourseResult = null;
        // viewModel.getResultColor(course.result)
        int viewModelGetResultColorCourseResult = 0;
        int viewModelValueAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int viewModelValueAndroidViewViewVISIBLEAndroidViewViewGONE = 0;

        if (courseViewModelFlags != 0) {
            if ((dirtyFlags & 0x12L) != 0 && course != null) {
                // read course.shortName
                courseShortName = course.getShortName();
                // read course.name
                courseName = course.getName();
            }
            // course.result
            java.lang.String courseResult = null;
            // course.result
            java.lang.String courseResult1 = null;
            // course.type
            java.lang.String courseType = null;
            // With a null course the result and type stay null, and the model methods below still
            // receive those nulls.
            if (course != null) {
                // read course.result
                courseResult = course.getResult();
                courseResult1 = course.getResult();
                // read course.type
                courseType = course.getType();
            }

            // viewModel.isMboType(course.type)
            boolean viewModelIsMboTypeCourseType = false;
            // The result string feeds three model calls: getMarkColor for the icon tint,
            // formatResult for titleText and getPercentage for the weight of textView1. With no
            // model they stay 0 or null and isPercentage counts as false.
            if (viewModel != null) {
                // read viewModel.getResultDrawable(course.result)
                viewModelGetResultDrawableCourseResult = viewModel.getMarkColor(courseResult);
                // read viewModel.getResultText(course.result)
                viewModelGetResultTextCourseResult = viewModel.formatResult(courseResult);
                // read viewModel.getResultColor(course.result)
                viewModelGetResultColorCourseResult = viewModel.getPercentage(courseResult1);
                // read viewModel.isMboType(course.type)
                viewModelIsMboTypeCourseType = viewModel.isPercentage(courseType);
            }
            if(courseViewModelFlags != 0) {
                if(viewModelIsMboTypeCourseType) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

            // read viewModel.isMboType(course.type) ? View.GONE : View.VISIBLE
            viewModelValueAndroidViewViewGONEAndroidViewViewVISIBLE = ((viewModelIsMboTypeCourseType) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read viewModel.isMboType(course.type) ? View.VISIBLE : View.GONE
            viewModelValueAndroidViewViewVISIBLEAndroidViewViewGONE = ((viewModelIsMboTypeCourseType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Applied under the same mask as the computation, so defaults from a skipped section are
        // never written.
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdapters.setTextWeight(this.textView1, viewModelGetResultColorCourseResult);
            BindingAdapters.setImageTint(this.imageView3, viewModelGetResultDrawableCourseResult);
            this.detailLayout.setVisibility(viewModelValueAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.expansionLayout.setVisibility(viewModelValueAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.relativeLayout2.setVisibility(viewModelValueAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.relativeLayout4.setVisibility(viewModelValueAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.relativeLayout1.setVisibility(viewModelValueAndroidViewViewGONEAndroidViewViewVISIBLE);
            TextViewBindingAdapter.setText(this.titleText, viewModelGetResultTextCourseResult);
        }
        if ((dirtyFlags & 0x10) != 0) {
            // Attached only on a full rebind because the listener object never changes.
            this.linearLayout2.setOnClickListener(expandClickListener);
        }
        // Names update when the course changes or on a full rebind; setting only the view model
        // leaves them as they are.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.textView5, courseName);
            TextViewBindingAdapter.setText(this.textView4, courseShortName);
        }
    }
}
