/*
 * Binds the timetable overview screen's views to a TimetableOverviewViewModel. The views are a
 * header with title, subtitle and four click targets, a swipe-to-refresh container, an expandable
 * calendar month view, a scroll view and a progress bar. Nine LiveData values from the view model
 * are observed in numbered slots. A change in a slot, a new view model or a full invalidation sets
 * a bit in dirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * re-reads only the affected values and pushes them into the views. Listeners created once in the
 * constructor call back by source id into onClick and onRefresh, which forward to whatever view
 * model is set at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.timetable.TimetableOverviewViewModel;
import com.velsazo.mijnstucommapp.controller.screens.timetable.calendar_manager.CalendarMonthView;
import com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.views.AccurateSwipeToRefreshLayout;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.mijnstucommapp.views.calendar_manager.WrapContentViewPager;

import app.bindingadapters.BindingAdapters;
import app.timetable.model.MonthObject;

import java.util.List;
import java.util.Map;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Implements the three listener callback interfaces so that each listener object built in the
 * constructor can call back into this binding with its own source id.
 */
public class TimetableOverviewBindingImpl extends TimetableOverviewBinding4 implements listeners.ClickListenerCallback.ClickHandler, listeners.RefreshListener.Listener, listeners.ClickListenerCallbackWithView.ClickHandlerWithView {

    /**
     * Reached from the swipe-to-refresh listener (source id 1). The id is not checked because
     * mCallback1 is the only RefreshListener this class builds. Nothing happens while no view
     * model is set.
     */
    @Override
    public final void onRefresh(int sourceId) {
        TimetableOverviewViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refreshCurrentPage();
        }
    }

    /**
     * Only the card's listener (source id 6) uses the view-carrying callback, so every call resets
     * the calendar to today, whatever sourceId or view it receives.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        TimetableOverviewViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.resetToToday();
        }
    }

    /**
     * Dispatches the header's Runnable callbacks as wired in executeBindings: 2 is the left icon,
     * 3 the right icon, 4 the middle section and 5 the secondary right icon. Any other id falls
     * through and does nothing.
     */
    @Override
    public final void onClick(int sourceId) {
        switch(sourceId) {
            // The left icon's action follows fragmentOpenedViaBottomBar. When it is true the icon
            // is the timetable icon and toggles the calendar. When it is false or unset the icon
            // is the back chevron and calls the view model's onRefresh instead.
            case 2:
                {
                    TimetableOverviewViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        LiveData<Boolean> showingOverview = viewModel.fragmentOpenedViaBottomBar;
                        if (showingOverview != null) {
                            // safeUnbox treats a showingOverview LiveData that has never been
                            // given a value as false, matching the icon shown in executeBindings.
                            if (ViewDataBinding.safeUnbox(showingOverview.getValue())) {
                                viewModel.toggleCalendarVisibility();
                            } else {
                                viewModel.onRefresh();
                            }
                        }
                    }
                    break;
                }
            case 3:
                {
                    TimetableOverviewViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.openSettings();
                    }
                    break;
                }
            // Unlike the left icon, the middle section toggles the calendar with no condition.
            case 4:
                {
                    TimetableOverviewViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.toggleCalendarVisibility();
                    }
                    break;
                }
            case 5:
                {
                    TimetableOverviewViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.toggleDisplayType();
                    }
                    break;
                }
        }
    }

    /**
     * Label view at binding index 10, held here so executeBindings can set its text from the
     * return-button label and its color from the header text color.
     */
    private final TextView headerSubtitleView;

    /**
     * The six listener objects are built once in the constructor. They are attached to views only
     * when executeBindings sees the full-invalidation bit 0x400.
     */
    private final Runnable mCallback5;

    private final SwipeRefreshLayout.OnRefreshListener mCallback1;

    private final View.OnClickListener mCallback6;

    private final Runnable mCallback2;

    private final Runnable mCallback3;

    private final Runnable mCallback4;

    private static final ViewDataBinding.IncludedLayouts STATIC_HOLDER_INCLUDES = null;

    /**
     * Gives views that have ids but no binding expressions the fixed indices 11–17 in the bindings
     * array. Indices 0–10 come from the layout's binding tags, which makes 18 slots in all.
     */
    private static final SparseIntArray viewIdToKeyMap = new SparseIntArray();

    static {
        viewIdToKeyMap.put(R.id.rl_timetable_overview_container, 11);
        viewIdToKeyMap.put(R.id.ll_timetable_header_container, 12);
        viewIdToKeyMap.put(R.id.ll_el_container_header_with_vp, 13);
        viewIdToKeyMap.put(R.id.vp_android, 14);
        viewIdToKeyMap.put(R.id.ll_the_rest, 15);
        viewIdToKeyMap.put(R.id.rl_timetable_wrap, 16);
        viewIdToKeyMap.put(R.id.rv_timetable_overview, 17);
    }

    /**
     * Pending-change bits. 0x1 through 0x100 are LiveData slots 0–8, 0x200 is a new view model and
     * 0x400 is a full invalidation. They are written under this object's lock and read and cleared
     * by executeBindings. The constructor replaces the starting -1 with 0x400.
     */
    private long dirtyFlags = -1L;

    public TimetableOverviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the size of the bindings array that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, STATIC_HOLDER_INCLUDES, viewIdToKeyMap));
    }

    private TimetableOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots (0–8) that updateLiveDataRegistration and
        // onFieldChange use. The other arguments hand the mapped views to the parent by their
        // binding index.
        super(bindingComponent, root, 9, (AccurateSwipeToRefreshLayout) bindings[1], (CustomHeader) bindings[2], (CardView) bindings[9], (ExpandableLayout) bindings[3], (FrameLayout) bindings[0], (LinearLayout) bindings[13], (LinearLayout) bindings[15], (LinearLayout) bindings[12], (CalendarMonthView) bindings[4], (NestedScrollViewWithTransparentHeader) bindings[6], (ProgressBar) bindings[5], (RelativeLayout) bindings[11], (RelativeLayout) bindings[16], (RecyclerView) bindings[17], (View) bindings[7], (View) bindings[8], (WrapContentViewPager) bindings[14]);
        // Binding tags are needed only while mapBindings locates the views, so they are cleared
        // once the references are stored.
        refreshLayout.setTag(null);
        header.setTag(null);
        card.setTag(null);
        expandableLayout.setTag(null);
        calendarContainer.setTag(null);
        this.headerSubtitleView = (TextView) bindings[10];
        this.headerSubtitleView.setTag(null);
        calendarView.setTag(null);
        scrollView.setTag(null);
        progressBar.setTag(null);
        divider1.setTag(null);
        divider2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new listeners.ClickListenerCallback(this, 5);
        mCallback1 = new listeners.RefreshListener(this, 1);
        mCallback6 = new listeners.ClickListenerCallbackWithView(this, 6);
        mCallback2 = new listeners.ClickListenerCallback(this, 2);
        mCallback3 = new listeners.ClickListenerCallback(this, 3);
        mCallback4 = new listeners.ClickListenerCallback(this, 4);
        // Leaves only the 0x400 bit set, so the first executeBindings runs every block and
        // attaches all listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Every onChange handler follows the same pattern. Field id 0, meaning the LiveData value
     * itself, sets one dirty bit and returns true so a rebind is scheduled; any other field id is
     * ignored. executeBindings tests the bit, not the handler's name.
     */
    private boolean onChangeViewTypeLiveData(androidx.lifecycle.MutableLiveData<CalendarDisplayType> viewTypeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingLiveData(androidx.lifecycle.MutableLiveData<Boolean> loadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleLiveData(LiveData<String> titleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBadgeCountLiveData(LiveData<Integer> badgeCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleLiveData(LiveData<String> subtitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDateLiveData(LiveData<String> dateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefreshingLiveData(androidx.lifecycle.MutableLiveData<Boolean> refreshingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEventsLiveData(androidx.lifecycle.MediatorLiveData<Map<Integer, List<TimetableEvent>>> eventsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyLiveData(LiveData<Boolean> emptyLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeTitleLiveData((LiveData<String>) object, fieldId);
            case 1:
                return onChangeViewTypeLiveData((androidx.lifecycle.MutableLiveData<CalendarDisplayType>) object, fieldId);
            case 2:
                return onChangeDateLiveData((LiveData<String>) object, fieldId);
            case 3:
                return onChangeRefreshingLiveData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeLoadingLiveData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeEventsLiveData((androidx.lifecycle.MediatorLiveData<Map<Integer, List<TimetableEvent>>>) object, fieldId);
            case 6:
                return onChangeEmptyLiveData((LiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeBadgeCountLiveData((LiveData<Integer>) object, fieldId);
            case 8:
                return onChangeSubtitleLiveData((LiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((TimetableOverviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is assigned before the dirty bit is set, so the rebind that follows reads the new
     * instance. 0x200 is in every tested mask, so every value and every LiveData registration is
     * refreshed against it.
     */
    public void setViewModel(TimetableOverviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsSnapshot = 0;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }
        TimetableOverviewViewModel viewModel = this.viewModel;
        int settingsDescription = 0;
        int leftIcon = 0;
        int leftDescription = 0;
        String labelText = null;
        String title = null;
        boolean refreshing = false;
        MonthObject currentMonth = null;
        int displayTypeIcon = 0;
        int currentMonthColor = 0;
        int backgroundColor = 0;
        int settingsIcon = 0;
        boolean loading = false;
        int overlayHeight = 0;
        int labelTextColor = 0;
        boolean notLoading = false;
        int displayTypeDescription = 0;
        String subTitle = null;
        String headerDescription = null;
        // 0x7ff is the union of all eleven bits listed on dirtyFlags.
        if ((dirtyFlagsSnapshot & 0x7ffL) != 0) {
            // Values that are not LiveData have no slot: colors, overlay height, the subscription
            // check and the month model. They are recomputed only for a new view model or a full
            // invalidation.
            if ((dirtyFlagsSnapshot & 0x600L) != 0) {
                boolean settingsShown = false;
                if (viewModel != null) {
                    backgroundColor = viewModel.getHeaderBackgroundColor();
                    overlayHeight = viewModel.getDimensionWithStatusBar(R.dimen.header_large_transparent_header_overlay);
                    labelTextColor = viewModel.getHeaderTextColor2();
                    settingsShown = viewModel.hasTimetableSubscription();
                    currentMonthColor = viewModel.getHeaderTextColor2();
                    currentMonth = viewModel.createWeekHeaderModel();
                }
                if ((dirtyFlagsSnapshot & 0x600L) != 0) {
                    if (settingsShown) {
                        dirtyFlagsSnapshot |= 0x4000L;
                        dirtyFlagsSnapshot |= 0x400000L;
                    } else {
                        dirtyFlagsSnapshot |= 0x2000L;
                        dirtyFlagsSnapshot |= 0x200000L;
                    }
                }
                // Without a timetable subscription, both the right icon and its description are 0.
                settingsIcon = settingsShown ? R.drawable.ic_settings : 0;
                settingsDescription = settingsShown ? R.string.access_content_description_icon_settings : 0;
            }
            // Slot 0 holds the accessibility label; its change handler sets 0x1, which selects
            // this block.
            if ((dirtyFlagsSnapshot & 0x601L) != 0) {
                LiveData<String> headerDescriptionLiveData = null;
                if (viewModel != null) {
                    headerDescriptionLiveData = viewModel.getAccessibilityLabel();
                }
                // updateLiveDataRegistration swaps whatever slot 0 observed for this LiveData, or
                // stops observing when it is null, so a new view model's LiveData replaces the old
                // one.
                updateLiveDataRegistration(0, headerDescriptionLiveData);
                if (headerDescriptionLiveData != null) {
                    headerDescription = headerDescriptionLiveData.getValue();
                }
            }
            if ((dirtyFlagsSnapshot & 0x602L) != 0) {
                LiveData<CalendarDisplayType> viewTypeLiveData = null;
                if (viewModel != null) {
                    viewTypeLiveData = viewModel.displayType;
                }
                updateLiveDataRegistration(1, viewTypeLiveData);
                // A missing LiveData or unset value is not equal to WEEK. Only WEEK selects the
                // day icon and its description; every other case gets the week icon and the week
                // description.
                boolean displayTypeIsWeek = (viewTypeLiveData != null ? viewTypeLiveData.getValue() : null) == CalendarDisplayType.WEEK;
                if ((dirtyFlagsSnapshot & 0x602L) != 0) {
                    if (displayTypeIsWeek) {
                        dirtyFlagsSnapshot |= 0x1000L;
                        dirtyFlagsSnapshot |= 0x40000L;
                    } else {
                        dirtyFlagsSnapshot |= 0x800L;
                        dirtyFlagsSnapshot |= 0x20000L;
                    }
                }
                displayTypeDescription = displayTypeIsWeek ? R.string.access_content_description_icon_change_view_type_to_day : R.string.access_content_description_icon_change_view_type_to_week;
                displayTypeIcon = displayTypeIsWeek ? R.drawable.ic_day_display : R.drawable.ic_week_display;
            }
            if ((dirtyFlagsSnapshot & 0x604L) != 0) {
                LiveData<String> titleLiveData = null;
                if (viewModel != null) {
                    titleLiveData = viewModel.getTitleLiveData();
                }
                updateLiveDataRegistration(2, titleLiveData);
                if (titleLiveData != null) {
                    title = titleLiveData.getValue();
                }
            }
            if ((dirtyFlagsSnapshot & 0x608L) != 0) {
                LiveData<Boolean> refreshingLiveData = null;
                if (viewModel != null) {
                    refreshingLiveData = viewModel.loading;
                }
                updateLiveDataRegistration(3, refreshingLiveData);
                // The refresh spinner follows viewModel.loading in slot 3; a null value becomes
                // false through safeUnbox.
                refreshing = ViewDataBinding.safeUnbox(refreshingLiveData != null ? refreshingLiveData.getValue() : null);
            }
            // Slot 4 holds fragmentOpenedViaBottomBar, the same LiveData onClick reads for source
            // id 2, so the left icon and its action are decided by one value.
            if ((dirtyFlagsSnapshot & 0x610L) != 0) {
                LiveData<Boolean> showingOverviewLiveData = null;
                if (viewModel != null) {
                    showingOverviewLiveData = viewModel.fragmentOpenedViaBottomBar;
                }
                updateLiveDataRegistration(4, showingOverviewLiveData);
                boolean showingOverview = ViewDataBinding.safeUnbox(showingOverviewLiveData != null ? showingOverviewLiveData.getValue() : null);
                if ((dirtyFlagsSnapshot & 0x610L) != 0) {
                    if (showingOverview) {
                        dirtyFlagsSnapshot |= 0x10000L;
                        dirtyFlagsSnapshot |= 0x100000L;
                    } else {
                        dirtyFlagsSnapshot |= 0x8000L;
                        dirtyFlagsSnapshot |= 0x80000L;
                    }
                }
                leftIcon = showingOverview ? R.drawable.ic_timetable : R.drawable.ic_chevron_left;
                // The timetable icon gets description 0, while the back chevron gets the back
                // description.
                leftDescription = showingOverview ? 0 : R.string.access_content_description_icon_back;
            }
            // Slots 5 and 6 are read together. The events map is passed to getEmptyState, and the
            // LiveData it returns is registered in slot 6 again whenever the events, the empty
            // state or the view model change.
            if ((dirtyFlagsSnapshot & 0x660L) != 0) {
                LiveData<Map<Integer, List<TimetableEvent>>> eventsLiveData = null;
                if (viewModel != null) {
                    eventsLiveData = viewModel.eventsByPosition;
                }
                updateLiveDataRegistration(5, eventsLiveData);
                Map<Integer, List<TimetableEvent>> events = eventsLiveData != null ? eventsLiveData.getValue() : null;
                LiveData<Boolean> loadingLiveData = null;
                if (viewModel != null) {
                    loadingLiveData = viewModel.getEmptyState(events);
                }
                updateLiveDataRegistration(6, loadingLiveData);
                // loading holds the value of the LiveData from getEmptyState. True animates the
                // progress bar and hides the scroll view; null counts as false and shows the
                // scroll view.
                loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : null);
                notLoading = ViewDataBinding.safeUnbox(!loading);
            }
            if ((dirtyFlagsSnapshot & 0x680L) != 0) {
                LiveData<Integer> labelTextResLiveData = null;
                if (viewModel != null) {
                    labelTextResLiveData = viewModel.getReturnButtonTextLiveData();
                }
                updateLiveDataRegistration(7, labelTextResLiveData);
                // The return-button label arrives as a string resource id and is resolved here
                // against the root view's context.
                int labelTextRes = ViewDataBinding.safeUnbox(labelTextResLiveData != null ? labelTextResLiveData.getValue() : null);
                labelText = getRoot().getContext().getString(labelTextRes);
            }
            // Slot 8 holds the subtitle; its handler sets 0x100.
            if ((dirtyFlagsSnapshot & 0x700L) != 0) {
                LiveData<String> subTitleLiveData = null;
                if (viewModel != null) {
                    subTitleLiveData = viewModel.getSubtitleLiveData();
                }
                updateLiveDataRegistration(8, subTitleLiveData);
                if (subTitleLiveData != null) {
                    subTitle = subTitleLiveData.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlagsSnapshot & 0x400L) != 0) {
            // Listeners are attached only on full invalidation, because the callback objects never
            // change after construction.
            this.refreshLayout.setOnRefreshListener(this.mCallback1);
            CustomHeader.bindLeftIconClickRunnable(this.header, this.mCallback2);
            CustomHeader.bindRightIconClickRunnable(this.header, this.mCallback3);
            CustomHeader.bindMidSectionClickRunnable(this.header, this.mCallback4);
            CustomHeader.bindSecondaryRightIconClickRunnable(this.header, this.mCallback5);
            this.card.setOnClickListener(this.mCallback6);
        }
        if ((dirtyFlagsSnapshot & 0x608L) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlagsSnapshot & 0x610L) != 0) {
            this.header.setIconLeft(leftIcon);
            CustomHeader.bindLeftIconDescription(this.header, leftDescription);
        }
        // Writes the non-LiveData values computed in the 0x600 block. The calendar view receives
        // the month model, the current view model and the text color together.
        if ((dirtyFlagsSnapshot & 0x600L) != 0) {
            this.header.setIconRight(settingsIcon);
            CustomHeader.bindRightIconDescription(this.header, settingsDescription);
            // The header background color is converted to a drawable before it is set on the
            // expandable layout.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.expandableLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            this.headerSubtitleView.setTextColor(labelTextColor);
            CalendarMonthView.bindMonthObject(this.calendarView, currentMonth);
            CalendarMonthView.bindViewModel(this.calendarView, viewModel);
            CalendarMonthView.bindTextColor(this.calendarView, currentMonthColor);
            // getDimensionWithStatusBar returns an int and setHeight takes a float; both divider
            // views get the same height.
            float overlayHeightPx = overlayHeight;
            BindingAdapters.setHeight(this.divider1, overlayHeightPx);
            BindingAdapters.setHeight(this.divider2, overlayHeightPx);
        }
        if ((dirtyFlagsSnapshot & 0x602L) != 0) {
            this.header.setIconRightSecondary(displayTypeIcon);
            CustomHeader.bindSecondaryRightIconDescription(this.header, displayTypeDescription);
        }
        if ((dirtyFlagsSnapshot & 0x601L) != 0) {
            CustomHeader.bindMidSectionDescription(this.header, headerDescription);
        }
        if ((dirtyFlagsSnapshot & 0x700L) != 0) {
            this.header.setSubTitle(subTitle);
        }
        if ((dirtyFlagsSnapshot & 0x604L) != 0) {
            this.header.setTitle(title);
        }
        if ((dirtyFlagsSnapshot & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerSubtitleView, labelText);
        }
        // The scroll view and the progress bar always take opposite states from the same value, so
        // exactly one of them is shown.
        if ((dirtyFlagsSnapshot & 0x660L) != 0) {
            BindingAdapters.setVisible(this.scrollView, notLoading);
            BindingAdapters.setProgressAnimated(this.progressBar, loading);
        }
    }

}
