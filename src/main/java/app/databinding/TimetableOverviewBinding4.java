/*
 * Abstract binding base for a timetable overview screen. It keeps a swipe-refresh container, a
 * header, a card, an expandable layout, a calendar container, a month view, a pager, a scroll
 * container, a progress bar, a list and two dividers, plus a bindable TimetableOverviewViewModel.
 * Two getters give other names for the card and the progress bar.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.timetable.TimetableOverviewViewModel;
import com.velsazo.mijnstucommapp.controller.screens.timetable.calendar_manager.CalendarMonthView;
import com.velsazo.mijnstucommapp.views.AccurateSwipeToRefreshLayout;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.mijnstucommapp.views.calendar_manager.WrapContentViewPager;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class TimetableOverviewBinding4 extends ViewDataBinding {
    @NonNull
    public final AccurateSwipeToRefreshLayout refreshLayout;
    @NonNull
    public final CustomHeader header;
    @NonNull
    public final CardView card;
    @NonNull
    public final ExpandableLayout expandableLayout;
    @NonNull
    public final FrameLayout calendarContainer;
    @NonNull
    public final CalendarMonthView calendarView;
    @NonNull
    public final NestedScrollViewWithTransparentHeader scrollView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final WrapContentViewPager pager;
    /**
     * viewModel starts null until a subclass assigns it.
     */
    @Bindable
    protected TimetableOverviewViewModel viewModel;

    /**
     * getCvTimetableReturnButton returns the card field itself and getPbTimetableOverviewFragment
     * returns progressBar; neither is a separate view.
     */
    public CardView getCvTimetableReturnButton() { return card; }
    public ProgressBar getPbTimetableOverviewFragment() { return progressBar; }

    protected TimetableOverviewBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        AccurateSwipeToRefreshLayout refreshLayout, CustomHeader header, CardView card,
        ExpandableLayout expandableLayout, FrameLayout calendarContainer,
        LinearLayout emptyStateText, LinearLayout errorStateText, LinearLayout progressBar,
        CalendarMonthView calendarView, NestedScrollViewWithTransparentHeader scrollView,
        ProgressBar progressbar, RelativeLayout emptyState, RelativeLayout errorState,
        RecyclerView recyclerView, View divider1, View divider2, WrapContentViewPager pager) {
        // All twelve fields are assigned here once, and callers reach the layout only through
        // them.
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.header = header;
        this.card = card;
        this.expandableLayout = expandableLayout;
        this.calendarContainer = calendarContainer;
        this.calendarView = calendarView;
        this.scrollView = scrollView;
        // Note the case: the ProgressBar field takes the lowercase progressbar argument, while the
        // LinearLayout argument named progressBar is a different view that is not kept. Swapping
        // them would not compile, because the field's type is ProgressBar.
        this.progressBar = progressbar;
        this.recyclerView = recyclerView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.pager = pager;
    }
}
