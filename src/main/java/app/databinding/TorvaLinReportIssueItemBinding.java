/*
 * Holds the left and right icons of one report-issue item and the TorvaLinReportIssueViewModel it
 * is bound to. setViewModel is abstract and implemented by the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue.TorvaLinReportIssueViewModel;
import com.velsazo.mijnstucommapp.views.DashDividerLine;

public abstract class TorvaLinReportIssueItemBinding extends ViewDataBinding  {

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    /**
     * Null until a subclass assigns it, since this class declares no getter and never sets it.
     */
    protected TorvaLinReportIssueViewModel mViewModel;

    protected TorvaLinReportIssueItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DashDividerLine calendarVerticalLine
        , ImageView leftIcon
        , ImageView rightIcon
        , CardView contentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    public abstract void setViewModel(@Nullable TorvaLinReportIssueViewModel ViewModel);

}
