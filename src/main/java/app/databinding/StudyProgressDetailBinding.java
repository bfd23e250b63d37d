/*
 * Abstract binding base for a study progress detail screen. It keeps a header, a scroll container,
 * a progress bar, a nested summary card binding, a list, a swipe-refresh container, and title,
 * value and hint texts, with a bindable StudyProgressDetailViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class StudyProgressDetailBinding extends ViewDataBinding {
    @NonNull
    public final CustomHeader header;
    @NonNull
    public final NestedScrollViewWithTransparentHeader scrollView;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * summaryView is a ContentCardBinding rather than a View, so its views are reached through
     * that object's own fields.
     */
    @NonNull
    public final ContentCardBinding summaryView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView hintText;
    @Bindable
    protected StudyProgressDetailViewModel mViewModel;

    /**
     * Second name for the progressBar field; both names return the same ProgressBar instance.
     */
    public ProgressBar getPbStudyProgressDetail() { return progressBar; }

    /**
     * Fields are assigned after the super call, which Java requires to come first. Each assignment
     * is final, so these references never change.
     */
    protected StudyProgressDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomHeader header, CardView card, ImageView icon, ImageView badge,
        LinearLayout contentLayout, NestedScrollViewWithTransparentHeader scrollView,
        ProgressBar progressBar, ContentCardBinding summaryView,
        RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView titleText,
        TextView valueText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.summaryView = summaryView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.valueText = valueText;
        this.hintText = hintText;
    }
}
