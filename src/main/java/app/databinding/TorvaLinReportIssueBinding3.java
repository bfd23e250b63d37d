/*
 * Declares the abstract binding for one category row when reporting an issue. It holds an icon and
 * a title view and three bindable slots, a view model, the Category shown and a selected flag,
 * which a subclass assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue.TorvaLinReportIssueViewModel;
import com.velsazo.mijnstucommapp.models.student_support.Category;

public abstract class TorvaLinReportIssueBinding3 extends ViewDataBinding {

    protected TorvaLinReportIssueBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView titleView) {

        super(_bindingComponent, _root, _localFieldCount);

        // Declare Views!
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Bindable
    protected TorvaLinReportIssueViewModel viewModel;
    @Bindable
    protected Category category;
    /**
     * A boxed Boolean, so besides true and false it can be null until a value is assigned.
     */
    @Bindable
    protected Boolean selected;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

}
