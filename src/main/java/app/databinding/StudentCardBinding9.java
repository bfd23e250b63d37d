/*
 * Abstract binding base for a student card screen. It keeps eleven view references, including a
 * header, a scroll container, a progress bar, a page container with a page indicator and tabs, a
 * list and a swipe-refresh container, plus a bindable StudentCardViewModel. Every view passed
 * after the three ViewDataBinding arguments is stored, so a concrete subclass and its callers
 * reach the layout only through these final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.controller.screens.student_card.StudentCardViewModel;
import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardPageIndicator;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class StudentCardBinding9 extends ViewDataBinding {
    @NonNull
    public final CustomHeader header;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CardView card;
    @NonNull
    public final FrameLayout pageContainer;
    @NonNull
    public final NestedScrollViewWithTransparentHeader scrollView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final StudentCardPageIndicator pageIndicator;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View divider;
    /**
     * viewModel starts null and is protected, so only subclasses assign it, and binding code must
     * allow for it being absent.
     */
    @Bindable
    protected StudentCardViewModel viewModel;

    /**
     * Each view argument maps one-to-one to the field of the same name. Callers must pass them in
     * the declared order, because the compiler catches a swap only between views of different
     * types.
     */
    protected StudentCardBinding9(Object _bindingComponent, View _root, int _localFieldCount,
        CustomHeader header, LinearLayout contentLayout, CardView card, FrameLayout pageContainer,
        NestedScrollViewWithTransparentHeader scrollView, ProgressBar progressBar,
        StudentCardPageIndicator pageIndicator, RecyclerView recyclerView,
        SwipeRefreshLayout refreshLayout, TabLayout tabLayout, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.contentLayout = contentLayout;
        this.card = card;
        this.pageContainer = pageContainer;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.pageIndicator = pageIndicator;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.divider = divider;
    }
}
