/*
 * Binds one row of a study progress list from three variables: a Test, a Course and a
 * StudyProgressDetailViewModel. The view model turns the test's result into display text and a
 * tint colour. It also decides, from the course type, whether the row shows its course info layout
 * or its container. Setters store their variable, set a dirty bit (1 test, 2 course, 4 view model)
 * and request a rebind, and invalidateAll() sets bit 8. executeBindings() derives values only for
 * the masks the taken bits meet, then updates the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailPieChart;
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel;
import com.velsazo.mijnstucommapp.models.studyprogress.Course;
import com.velsazo.mijnstucommapp.models.studyprogress.Test;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindingadapters.BindingAdapters;

/**
 * Binding for one study progress item in a list
 */
public class StudyProgressRowBinding extends StudyProgressDetailItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Replaced by 8 through invalidateAll() in the constructor before any pass runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout courseInfoLayout;
    @NonNull
    private final TextView descriptionView;

    static {
        sViewsWithIds = new SparseIntArray();
        // The pie chart has no binding expression, so it is found by id and stored at slot 7.
        sViewsWithIds.put(R.id.pc_study_progress_list_item_row, 7);
    }

    public StudyProgressRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views: slot 0 root, 1 container, 2 icon, 3 titleText, 4 valueText, 5 course info
        // layout, 6 description and 7 pie chart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private StudyProgressRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 0 observable local fields. A changed Test or Course reaches the row only when that
        // object is set again through its setter.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[1], (StudyProgressDetailPieChart) bindings[7], (TextView) bindings[3], (TextView) bindings[4]);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.courseInfoLayout = (LinearLayout) bindings[5];
        this.courseInfoLayout.setTag(null);
        this.descriptionView = (TextView) bindings[6];
        this.descriptionView.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in masks 9, 13 and 14, so a full rebind refreshes every bound view.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids: 23 is the test, 5 the course and 58 the view model. Any other id returns
        // false.
        if (23 == variableId) {
            setTest((Test) variable);
        } else if (5 == variableId) {
            setCourse((Course) variable);
        } else if (58 == variableId) {
            setViewModel((StudyProgressDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCourse(@Nullable Course course) {
        this.course = course;
        synchronized (this) {
            // Bit 2 is read through mask 14, which drives the layout choice.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setTest(@Nullable Test test) {
        this.test = test;
        synchronized (this) {
            // Bit 1 is read through masks 9 and 13: the description text, and the result text and
            // tint.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable StudyProgressDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in masks 13 and 14, because both result formatting and the layout choice go
            // through the view model.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the bits under the lock keeps changes made during the pass for a
            // later pass.
            this.dirtyFlags = 0;
        }
        Test test = this.test;
        Course course = this.course;
        StudyProgressDetailViewModel viewModel = this.viewModel;
        String descriptionValue = null;
        String resultValue = null;
        String courseType = null;
        int iconColorFilter = 0;
        String resultAdapter = null;
        int containerVisibility = 0;
        int courseInfoLayoutVisibility = 0;
        boolean courseInfoAdapterBool = false;
        // The result is needed for mask 13 (test, view model or full rebind) and the description
        // only for mask 9, which leaves out the view model. Example: if only the view model
        // changed, dirtyFlags is 4. Then 4 & 13 is 4, so the result is re-read and re-formatted,
        // but 4 & 9 is 0, so the description views are left alone.
        if ((dirtyFlags & 13L) != 0) {
            if (test != null) {
                resultValue = test.getResult();
            }
            if ((dirtyFlags & 9L) != 0) {
                if (test != null) {
                    descriptionValue = test.getDescription();
                }
            }
        }
        if ((dirtyFlags & 14L) != 0) {
            if (course != null) {
                courseType = course.getType();
            }
        }
        // With no view model, the result text stays null, the tint stays 0 and the course counts
        // as not a percentage.
        if ((dirtyFlags & 15L) != 0) {
            if ((dirtyFlags & 13L) != 0) {
                if (viewModel != null) {
                    resultAdapter = viewModel.formatResult(resultValue);
                    iconColorFilter = viewModel.getMarkColor(resultValue);
                }
            }
            if ((dirtyFlags & 14L) != 0) {

                if (viewModel != null) {
                    courseInfoAdapterBool = viewModel.isPercentage(courseType);
                }


                // 0 and 8 are View.VISIBLE and View.GONE, and the two variables always get
                // opposite values. containerVisibility is applied to courseInfoLayout, and
                // courseInfoLayoutVisibility to container. Example: when isPercentage is true,
                // courseInfoLayout gets 0 (shown) and container gets 8 (hidden); when false, the
                // reverse.
                if ((dirtyFlags & 14L) != 0) {
                    if (courseInfoAdapterBool) {
                        containerVisibility = 0;
                    } else {
                        containerVisibility = 8;
                    }
                }

                if ((dirtyFlags & 14L) != 0) {
                    if (courseInfoAdapterBool) {
                        courseInfoLayoutVisibility = 8;
                    } else {
                        courseInfoLayoutVisibility = 0;
                    }
                }

            }
        }
        if ((dirtyFlags & 13L) != 0) {
            // The icon tint (the mark colour) and titleText (the formatted result) both come from
            // the same result string.
            BindingAdapters.setImageTint(this.icon, iconColorFilter);
            TextViewBindingAdapter.setText(this.titleText, resultAdapter);
        }
        if ((dirtyFlags & 14L) != 0) {
            this.container.setVisibility(courseInfoLayoutVisibility);
            this.courseInfoLayout.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 9L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, descriptionValue);
            // descriptionView and valueText both show the test's description, and both get null
            // when no test is set.
            TextViewBindingAdapter.setText(this.valueText, descriptionValue);
        }
    }

}
