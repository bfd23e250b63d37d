/*
 * Declares the abstract binding base for a screen with a header, an image, a scroll view with a
 * transparent header, a progress bar, a list and a swipe-refresh layout. It also holds a bindable
 * view model slot. A subclass passes the views in once through the protected constructor, which
 * forwards the binding component, root and local field count to ViewDataBinding. The getters
 * return those same instances, so callers can reach the list, progress bar and refresh layout by
 * role rather than by field name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.buddy.beginner.BuddyBeginnerViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class BuddyBeginnerBinding extends ViewDataBinding {

    /**
     * Each getter returns the public field itself, so getList() and recyclerView are always the
     * same object.
     */
    public RecyclerView getList() { return recyclerView; }
    public ProgressBar getPbBuddyBeginner() { return progressBar; }
    public SwipeRefreshLayout getSwipeRefresh() { return refreshLayout; }

    /**
     * Every view field is final, so this constructor is the only place they are assigned; the
     * superclass call comes first, as Java requires.
     */
    protected BuddyBeginnerBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomHeader header, CardView card
            , ImageView imageView, NestedScrollViewWithTransparentHeader scrollView, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout
            , View dividerView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.divider = dividerView;
    }

    /**
     * The field is protected and has no setter here, so only a subclass can assign it and signal
     * that bound expressions must refresh.
     */
    @Bindable
    protected BuddyBeginnerViewModel viewModel;
    @NonNull
    public final CustomHeader header;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final NestedScrollViewWithTransparentHeader scrollView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final View divider;
}
