/*
 * Shows one issue as a clickable card: the issue supplies title, creation time and status, and the
 * view model turns the status into a label resource and an icon tint color and converts the
 * creation time for a date header. Both objects are stored by setters that mark dirty bits; the
 * binding pass recomputes the derived texts when either changed, and a card click hands the
 * current issue to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bindingadapters.BindingAdapters;
import listeners.ClickListenerCallbackWithView;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.student_support.overview.TorvaLinOverviewViewModel;
import com.velsazo.mijnstucommapp.models.student_support.Issue;

public class TorvaLinIssueBinding extends TorvaLinQuestionItemBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView statusView;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bit 0x1 is the issue, 0x2 the view model and 0x4 a full rebind, which also attaches the
     * click listener.
     */
    private long mDirtyFlags = -1L;

    public TorvaLinIssueBinding(DataBindingComponent bindingComponent, View root) {
        // Five tagged views: the card, the icon, the status text and two further text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TorvaLinIssueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.card.setTag(null);
        this.iconView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[4];
        this.statusView.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListenerCallbackWithView(this, 1);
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
            mDirtyFlags = 0x4L;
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
        // An unknown id returns false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (23 == variableId) {
            setIssue((com.velsazo.mijnstucommapp.models.student_support.Issue) variable);
        } else if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.student_support.overview.TorvaLinOverviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIssue(@Nullable com.velsazo.mijnstucommapp.models.student_support.Issue Issue) {
        this.issue = Issue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velsazo.mijnstucommapp.controller.screens.student_support.overview.TorvaLinOverviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // issue
        com.velsazo.mijnstucommapp.models.student_support.Issue issue = this.issue;
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.student_support.overview.TorvaLinOverviewViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks are dropped while no view model is set; the issue is passed on as stored, even
        // when it is null.
        if (viewModelJavaLangObjectNull) {

            viewModel.onIssueClicked(issue);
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
        // issue
        com.velsazo.mijnstucommapp.models.student_support.Issue issue = this.issue;
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.student_support.overview.TorvaLinOverviewViewModel viewModel = this.viewModel;
        // viewModel.getStatusIndicatorColor(issue.status)
        int viewModelGetStatusIndicatorColorIssueStatus = 0;
        // text of viewModel.getStatusLabelRes(issue.status)
        java.lang.String statusText = null;
        // issue.title
        java.lang.String issueTitle;
        // getString(R.string.student_support_overview_header_date, viewModel.normalizeStatus(issue.createdAt))
        java.lang.String headerDateText;

        // Any of the three bits recomputes the status label, tint and header together, since each
        // needs both the issue and the view model.
        if((dirtyFlags & 0x7L) != 0) {
            // The title depends on the issue alone, so a view-model-only change (0x2) leaves it
            // null here and the 0x5 check at the end keeps dateView unchanged.
            issueTitle = ((dirtyFlags & 0x5L) != 0 && issue != null) ? issue.getTitle() : null;
            // issue.createdAt
            java.lang.String issueCreatedAt;
            // issue.status
            java.lang.String issueStatus;
            if (issue != null) {
                issueCreatedAt = issue.getCreatedAt();
                issueStatus = issue.getStatus();
            } else {
                issueStatus = null;
                issueCreatedAt = null;
            }
            // viewModel.normalizeStatus(issue.createdAt)
            java.lang.String viewModelNormalizeStatusIssueCreatedAt = null;
            // viewModel.getStatusLabelRes(issue.status)
            int viewModelGetStatusLabelResIssueStatus;
            // Without a view model the tint and the label resource id are both 0, and that id
            // still reaches getString below, so these passes expect a view model to be present.
            if(viewModel != null) {
                viewModelNormalizeStatusIssueCreatedAt = viewModel.normalizeStatus(issueCreatedAt);
                viewModelGetStatusLabelResIssueStatus = viewModel.getStatusLabelRes(issueStatus);
                viewModelGetStatusIndicatorColorIssueStatus = viewModel.getStatusIndicatorColor(issueStatus);
            } else {
                viewModelGetStatusIndicatorColorIssueStatus = 0;
                viewModelGetStatusLabelResIssueStatus = 0;
            }
            // The converted creation time fills the format argument of the header string, and is
            // null when there is no issue or no view model.
            headerDateText = getRoot().getContext().getString(R.string.student_support_overview_header_date, viewModelNormalizeStatusIssueCreatedAt);
            statusText = getRoot().getContext().getString(viewModelGetStatusLabelResIssueStatus);
        } else {
            headerDateText = null;
            issueTitle = null;
        }

        if ((dirtyFlags & 0x4L) != 0) {

            this.card.setOnClickListener(clickListener);
        }
        if((dirtyFlags & 0x7L) != 0) {

            // titleView receives the formatted header text and statusView the label text, both
            // refreshed on any of the three bits.
            BindingAdapters.setImageTint(this.iconView, viewModelGetStatusIndicatorColorIssueStatus);
            TextViewBindingAdapter.setText(this.statusView, statusText);
            TextViewBindingAdapter.setText(this.titleView, headerDateText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.dateView, issueTitle);
        }
    }
}
