/*
 * Holds the views of a report-issue screen (submit button, header, card, scroll view, progress
 * bar, pull-to-refresh layout) and the binding of a nested item layout held as errorState, plus a
 * bindable TorvaLinReportIssueViewModel for the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue.TorvaLinReportIssueViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class TorvaLinReportIssueBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final CustomHeader header;
    @NonNull
    public final CardView card;
    @NonNull
    public final NestedScrollViewWithTransparentHeader scrollView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * errorState is itself a binding, so its views are reached through its own fields rather than
     * as a plain View.
     */
    @NonNull
    public final TorvaLinReportIssueItemBinding errorState;

    @Bindable
    protected TorvaLinReportIssueViewModel viewModel;

    /**
     * These getters return the same objects as the public progressBar and refreshLayout fields.
     */
    public ProgressBar getPbTorvaLinReportIssue() { return progressBar; }
    public SwipeRefreshLayout getSrlTorvaLinReportIssue() { return refreshLayout; }

    protected TorvaLinReportIssueBinding(Object bindingComponent, View root, int localFieldCount,
                                               Button submitButton, CustomHeader header, CardView card,
                                               NestedScrollViewWithTransparentHeader scrollView,
                                               ProgressBar progressBar, SwipeRefreshLayout refreshLayout,
                                               TorvaLinReportIssueItemBinding errorState) {
        // Every view argument is stored in the field of the same name; localFieldCount is handed
        // to ViewDataBinding to size its observed-field table.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.header = header;
        this.card = card;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.errorState = errorState;
    }
}
