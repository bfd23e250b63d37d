/*
 * Binds one row of a study progress detail list (an icon, container, pie chart and title and value
 * texts) to a view model, a Test and a Course through three abstract setters. The two static
 * inflate methods create the row from the study_progress_list_item_row layout, and subclasses keep
 * the set values in the protected fields for binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailPieChart;
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel;
import com.velsazo.mijnstucommapp.models.studyprogress.Course;
import com.velsazo.mijnstucommapp.models.studyprogress.Test;

public abstract class StudyProgressDetailItemBinding2 extends ViewDataBinding {

    public final ImageView icon;

    public final LinearLayout container;

    public final StudyProgressDetailPieChart pieChart;

    public final TextView titleText;

    public final TextView valueText;


    protected StudyProgressDetailItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, LinearLayout container, StudyProgressDetailPieChart pieChart, TextView titleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.pieChart = pieChart;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setViewModel(StudyProgressDetailViewModel viewModel);

    public abstract void setTest(Test test);

    public abstract void setCourse(Course course);

    protected StudyProgressDetailViewModel viewModel;

    protected Test test;

    protected Course course;

    /**
     * Uses DataBindingUtil's default binding component; when attachToRoot is false, root only
     * supplies layout parameters and the caller adds the row itself.
     */
    public static StudyProgressDetailItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StudyProgressDetailItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the inflated layout yields a binding of another
        // type.
        return (StudyProgressDetailItemBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.study_progress_list_item_row, root, attachToRoot, bindingComponent);
    }

}
