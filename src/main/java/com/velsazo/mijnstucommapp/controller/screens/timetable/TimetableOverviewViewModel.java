package com.velsazo.mijnstucommapp.controller.screens.timetable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.bindingadapters.NavigationViewModel;

import app.repository.TimetableDataRange;
import app.repository.TimetableRepository;
import app.repository.TimetableRepository2;

import app.timetable.model.MonthObject;
import app.timetable.model.Row;
import app.timetable.model.RowItem;

import app.util.DarkModeUtils;
import app.util.DateTimeStringUtils;
import app.util.DateTimeUtil;
import app.util.ResourcesUtils;

import androidx.core.graphics.ColorUtils;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.config.ConfigProviderTimetable;
import com.velsazo.mijnstucommapp.controller.screens.timetable.calendar_manager.CalendarDayStyle;
import com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;

import livedata.LiveDataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timetable.BoundedList;
import timetable.IntPair;
import timetable.TimetableEventFilter;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.Weeks;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import app.resource.Resource;
import app.resource.ResourceStatus;

/**
 * View model for the timetable overview pager. Pages are addressed by adapter position, with 1000
 * as the page holding today; a position p stands for today shifted by (p - 1000) days in day view
 * or weeks in week view.
 */
public class TimetableOverviewViewModel extends NavigationViewModel implements TimetableEventFilter {

    /**
     * No-op observer whose only effect is to keep the subscriptions mediator active, so that
     * sources added to it are observed. It is removed again in onCleared.
     */
    private static final Observer<List<Subscription>> subscriptionsObserver =
            hasSubscriptions -> {
            };
    private final Observer<Map<Integer, List<TimetableEvent>>> eventsObserver;
    private final DateTime today;
    private final Map<Integer, MonthObject> calendarCache;
    /**
     * Holds (position, hashCode) pairs for pages whose events are already stored. Its capacity is
     * four, so older pages drop out and get reloaded when revisited.
     */
    private final BoundedList<IntPair> loadedPages;

    private final TimetableRepository timetableRepository;
    private final TimetableRepository2 calendarStore;
    private final ConfigProviderTimetable configProvider;

    public final MediatorLiveData<Map<Integer, List<TimetableEvent>>> eventsByPosition;
    private final MediatorLiveData<List<Subscription>> subscriptions;
    public final MutableLiveData<CalendarDisplayType> displayType;
    public final MutableLiveData<DateTime> selectedDate;
    public final MutableLiveData<Integer> viewPagerPosition;
    public final MutableLiveData<Integer> adapterPosition;
    /**
     * The date of the page currently shown by the calendar view pager
     */
    private final MutableLiveData<DateTime> frameDate;
    public final MutableLiveData<Boolean> pickerVisible;
    private final MutableLiveData<Boolean> showEmptyEvents;
    /**
     * The first position set on the calendar view pager.
     */
    private int initialPosition;
    private int lastPosition;
    private LiveData<Resource<ArrayList<Subscription>>> subscriptionsSource;

    public TimetableOverviewViewModel() {
        // The returned formatter is discarded; the call has no effect on any field.
        DateTimeFormat.forPattern("yyyy-MM-dd");
        eventsByPosition = new MediatorLiveData<>();
        subscriptions = new MediatorLiveData<>();
        calendarCache = new HashMap<>();
        displayType = new MutableLiveData<>();
        viewPagerPosition = new MutableLiveData<>();
        adapterPosition = new MutableLiveData<>();
        selectedDate = new MutableLiveData<>();
        frameDate = new MutableLiveData<>();
        pickerVisible = new MutableLiveData<>(false);
        showEmptyEvents = new MutableLiveData<>();

        timetableRepository = new TimetableRepository();
        calendarStore = new TimetableRepository2();
        configProvider = new ConfigProviderTimetable();
        loadedPages = new BoundedList<>(4);

        // A method reference builds a new object on each evaluation, so this instance is kept in a
        // field. onCleared can only remove the observer if it passes the same instance.
        eventsObserver = this::updateHasEvents;
        today = DateTimeUtil.now();
        // Position 1000 is the anchor page for today, so the selected date and the adapter
        // position start out consistent with each other.
        selectedDate.setValue(today);
        adapterPosition.setValue(1000);
        showEmptyEvents.setValue(timetableRepository.shouldScheduleShowFreeDays());
        displayType.setValue(timetableRepository.getCalendarDisplayType());

        // Subscriptions and events observers are registered forever and are removed only in
        // onCleared.
        subscriptions.observeForever(subscriptionsObserver);

        eventsByPosition.observeForever(eventsObserver);
        // Seeding an empty mutable map lets storeFetchedEvents put into it. While the value is
        // null, fetched events are silently dropped.
        eventsByPosition.setValue(new HashMap<>());
    }

    public static Integer dayColorOf(TimetableOverviewViewModel viewModel, RowItem day, DateTime selectedDate, CalendarDisplayType displayType) {
        return viewModel.getDayColor(day, selectedDate, displayType);
    }

    public static Boolean shouldHideEmptyState(List<TimetableEvent> events, Boolean isEmpty) {
        return isEmptyAndChecked(events, isEmpty);
    }

    public static Integer weekColorOf(TimetableOverviewViewModel viewModel, DateTime calendarDay, DateTime selected, CalendarDisplayType displayType) {
        return viewModel.getWeekHighlightColor(calendarDay, selected, displayType);
    }

    public static Integer selectedDayColorOf(TimetableOverviewViewModel viewModel, RowItem day, DateTime selected, CalendarDisplayType displayType) {
        return viewModel.getSelectedDayColor(day, selected, displayType);
    }

    /**
     * Clears the loaded pages and reloads the events of the current page
     */
    public void refreshCurrentPage() {
        // Clearing loadedPages already removes every entry, so the following removal finds
        // nothing. The forced load below is what actually refetches the page.
        if (adapterPosition.getValue() != null) {
            loadedPages.clear();
            if (hasLoadedPage(adapterPosition.getValue())) {
                removeLoadedPage(adapterPosition.getValue());
            }
            // Load events for current page
            loadEventsForPage(adapterPosition.getValue(), true);
        }
    }

    /**
     * Writes fetched events into the shared map, which is mutated in place and then re-posted.
     * Keys are pager positions relative to 1000, so several positions can be filled from one
     * response. The page is recorded as loaded with hashCode, which lets a later identical
     * response be skipped.
     */
    private void storeFetchedEvents(final int position, final Map<String, List<TimetableEvent>> events, int hashCode, DateTime weekOfDate) {
        final Map<Integer, List<TimetableEvent>> result = eventsByPosition.getValue();
        if (displayType.getValue() == CalendarDisplayType.WEEK) {
            // If the displaytype is the week view
            final TimetableDataRange pageData = timetableRepository.computeWeekRange(weekOfDate);
            // Create two DateTimes which describe the start and end of the
            // received event range
            final DateTime start = new DateTime(Long.parseLong(pageData.getStartDateUnixSec()) * 1000);
            // The repository range is given in unix seconds as strings, so each value is
            // multiplied by 1000 for the millisecond DateTime constructor. A non-numeric value
            // throws NumberFormatException.
            final DateTime end = new DateTime(Long.parseLong(pageData.getEndDateUnixSec()) * 1000);
            // Reset the date today to the start of its week at 00:00:00
            final DateTime normalizedToday = today.dayOfWeek().withMinimumValue().withTimeAtStartOfDay();
            // Reset all dates to the start of their week at 00:00:00
            final DateTime normalizedStart = start.dayOfWeek().withMinimumValue().withTimeAtStartOfDay();
            final DateTime normalizedEnd = end.dayOfWeek().withMinimumValue().withTimeAtStartOfDay();
            // Both sides are normalised to the start of their week, so the count is a whole number
            // of weeks. For example, a range starting two weeks after today's week gives
            // offsetStart 2 and first key 1002.
            final int offsetStart = Weeks.weeksBetween(normalizedToday.toLocalDate(), normalizedStart.toLocalDate()).getWeeks();
            // offsetEnd already includes the 1000 base, while offsetStart gets it in the loop
            // header. Every week from start to end inclusive gets an entry, even an empty list.
            final int offsetEnd = Weeks.weeksBetween(normalizedToday.toLocalDate(), normalizedEnd.toLocalDate()).getWeeks() + 1000;
            for (int i = offsetStart + 1000; i <= offsetEnd; ++i) {
                final List<TimetableEvent> weekList = new ArrayList<>();
                addEventsWithHeaders(i, weekList, events);

                if (result != null) {
                    result.put(i, weekList);
                }
            }
        } else {
            // If the calendar is in day view
            final DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
            // Reset today's time to get a day offset
            final LocalDate localToday = today.toLocalDate();
            // Day keys are "yyyy-MM-dd" strings. For example, the key for tomorrow maps to
            // position 1001 and yesterday's key to 999. A key in another format makes the parse
            // throw.
            for (String key : events.keySet()) {
                final LocalDate date = formatter.parseDateTime(key).toLocalDate();
                final int offset = Days.daysBetween(localToday, date).getDays()
                        + 1000;
                if (result != null) {
                    result.put(offset, events.get(key));
                }
            }
        }

        // The page is marked loaded even when result is null and nothing was stored.
        addLoadedPage(position, hashCode);
        eventsByPosition.setValue(result);
    }

    /**
     * Fills {@code list} with the events of the week at {@code position}.
     * Adds TimetableEvents which act as section headers.
     *
     * @param position the calendar {@link #adapterPosition}
     * @param events   the map of events mapped to there date string
     */
    private void addEventsWithHeaders(final int position,
                                      final List<TimetableEvent> list,
                                      final Map<String, List<TimetableEvent>> events) {
        // Converts the position back to a week: position 1003 is today plus three weeks. The week
        // runs from its first day at 00:00 to its last day at 23:59:59.999.
        final DateTime weekDate = today.plusWeeks(position - 1000);
        final DateTime firstDayOfWeek = weekDate.dayOfWeek().withMinimumValue().withTimeAtStartOfDay();
        final DateTime lastDayOfWeek = weekDate.dayOfWeek().withMaximumValue().withTime(23, 59, 59, 999);

        // appendedMsg stays true until the first day header is added, and that first header is
        // marked as the edge item. Days whose key fails to parse (null date) are never skipped by
        // the filter.
        boolean previousHadEvents = false;
        boolean appendedMsg = true;
        for (Map.Entry<String, List<TimetableEvent>> entry : events.entrySet()) {
            DateTime itemDate = DateTimeUtil.parseStringToDateTime(entry.getKey());
            // While no header has been added yet, a day with day-of-week 7 is also skipped, in
            // addition to days before or after this week.
            if (itemDate != null && (appendedMsg && itemDate.getDayOfWeek() == 7 ||
                    itemDate.isBefore(firstDayOfWeek) || itemDate.isAfter(lastDayOfWeek))) {
                // Skip days which are outside of this week
                continue;
            }
            list.add(createDayHeader(entry.getKey(), entry.getValue().isEmpty(), appendedMsg,
                    previousHadEvents));
            list.addAll(entry.getValue());
            // Drives the "previous item had events" state of the next day's header.
            previousHadEvents = !entry.getValue().isEmpty();
            if (appendedMsg) {
                // Not the first day egde
                appendedMsg = false;
            }
        }
    }

    /**
     * Always false outside week view or when either date is null. Both dates are moved to the
     * first day of their week, and then their two date fields are compared.
     */
    private static boolean isSameWeek(DateTime d1, DateTime d2, CalendarDisplayType displayType) {
        return displayType == CalendarDisplayType.WEEK &&
                d1 != null && d2 != null &&
                d2.withDayOfWeek(1).getDayOfMonth() == d1.withDayOfWeek(1).getDayOfMonth() &&
                d2.withDayOfWeek(1).getMonthOfYear() == d1.withDayOfWeek(1).getMonthOfYear();
    }

    /**
     * Always false outside day view or when either date is null. Only the two compared fields
     * decide equality.
     */
    private static boolean isSameDay(DateTime d1, DateTime d2, CalendarDisplayType displayType) {
        return displayType == CalendarDisplayType.DAY &&
                d2 != null && d1 != null &&
                d2.getDayOfMonth() == d1.getDayOfMonth() &&
                d2.getMonthOfYear() == d1.getMonthOfYear();
    }

    /**
     * Clears stored events and the loaded pages
     */
    private void clearEvents() {
        // The map instance is kept and re-posted, so observers receive the same, now empty, map
        // object.
        Map<Integer, List<TimetableEvent>> events = eventsByPosition.getValue();
        if (events != null) {
            events.clear();
        }
        eventsByPosition.setValue(events);
        loadedPages.clear();
    }

    /**
     * Generates an empty {@code TimetableEvent}.
     * <p>
     * Used as a day separator when items are displayed as a List.
     *
     * @param date date which the item should describe
     */
    private static TimetableEvent createDayHeader(String date,
                                                  boolean isEmpty,
                                                  boolean isEdgeItem,
                                                  boolean previousItemHadEvents) {
        String description = isEmpty ? "TT_EVENT_NO_EVENTS" : "";
        String state;
        if (isEdgeItem) {
            state = "TT_EVENT_NO_EVENTS";
        } else if (previousItemHadEvents && isEmpty) {
            state = "TT_EVENT_PREVIOUS_ITEM_IS_TIMETABLE_EVENT";
        } else {
            state = "";
        }
        return new TimetableEvent("", date, date, description, "TT_EVENT_DAY_HEADER", state);
    }

    /**
     * Returns whether the provided date is in the same year as today
     */
    private boolean isSameYearAsToday(DateTime dateTime) {
        return dateTime.getWeekyear() == today.getWeekyear();
    }

    /**
     * Returns the position offset between two dates depending on the display type.
     * Could be weekOffset or dayOffset.
     *
     * @param date     date to compare with the selectedDate {@link #selectedDate}
     * @param currSelected the currently selected date
     * @return the position offset between two dates depending on the display type
     */
    private int getPositionOffset(DateTime date, DateTime currSelected) {
        if (displayType.getValue() == CalendarDisplayType.WEEK) {
            return CalendarMonthBuilder.weeksBetween(currSelected, date);
        } else {
            return CalendarMonthBuilder.daysBetween(currSelected, date);
        }
    }

    /**
     * Updates {@code viewPagerPosition} based on the difference
     * between {@code frameDate} and {@code date}.
     *
     * @param date        the new day which should be selected
     * @param currSelected the current selected date
     */
    private void updateViewPagerPosition(DateTime date, DateTime currSelected) {
        // All three dates are required. If any is null, the error is logged and the pager is left
        // unchanged instead of throwing.
        DateTime frame = frameDate.getValue();
        if (frame == null || date == null || currSelected == null) {
            String msg = screenClassName + "_updateViewPagerPositionIfNeeded() - frameDate: "
                    + frame + ", date: " + date + ", currentSelected: " + currSelected;
            logger.logError(msg, new NullPointerException(msg));
            return;
        }
        DateTime lastDate = frame;
        final int lastMonths = lastDate.getYear() * 12 + lastDate.getMonthOfYear();
        final int newMonths = date.getYear() * 12 + date.getMonthOfYear();
        final int currMonths = currSelected.getYear() * 12 + currSelected.getMonthOfYear();
        // Moves the pager by the difference in the compared field between the displayed frame and
        // the new date. The direction is chosen by comparing the new date against the current
        // selection. If that field is unchanged, nothing moves.
        if (lastMonths != newMonths && newMonths > currMonths) {
            // Displayed date is at a later year than the new date
            viewPagerPosition.setValue(viewPagerPosition.getValue() +
                    (newMonths - lastMonths));
        } else if (lastMonths != newMonths && newMonths < currMonths) {
            // Displayed date is at earlier year than the new date
            viewPagerPosition.setValue(viewPagerPosition.getValue() -
                    (lastMonths - newMonths));
        }
    }

    /**
     * Returns the {@code DateTime} value for a given {@code pagerPosition}.
     *
     * @param pagerPosition        pagerPosition requested for
     * @param calendarDisplayType type of calendarDisplay requested for
     * @return {@code DateTime}
     */
    private DateTime getDateForPosition(int pagerPosition, CalendarDisplayType calendarDisplayType) {
        // diff is positive for positions before 1000. For example, position 998 gives diff 2,
        // which is passed to today's shift method for days or weeks.
        final int diff = 1000 - pagerPosition;
        if (calendarDisplayType == CalendarDisplayType.DAY) {
            return today.minusDays(diff);
        } else {
            return today.minusWeeks(diff);
        }
    }

    /**
     * Creates a MonthObject for a given adapter position
     *
     * @param pos adapter position
     * @return MonthObject whose date depends on the {@code pos} param
     */
    private MonthObject createCalendarPage(int pos) {
        // Offsets are measured from the first position ever set, not from 1000. With
        // initialPosition 0, the offset is the raw position.
        int offset = pos - initialPosition;
        DateTime startDate = DateTimeUtil.now();

        if (offset < 0) {
            startDate = startDate.minusMonths(offset * (-1));
        } else {
            startDate = startDate.plusMonths(offset);
        }

        MonthObject month = CalendarMonthBuilder.buildMonth(startDate);
        month.setDate(startDate);
        return month;
    }

    /**
     * Observes the subscriptions of the {@link TimetableRepository} and populates the
     * appropriate LiveData objects.
     */
    private void observeEvents() {
        // Each call replaces the previous repository LiveData source with a new one.
        // refreshIfSettingsChanged calls this every time it runs.
        if (subscriptionsSource != null) {
            subscriptions.removeSource(subscriptionsSource);
        }
        subscriptionsSource = timetableRepository.loadSubscriptions();
        subscriptions.addSource(subscriptionsSource,
                this::onSubscriptionsLoaded);
    }

    /**
     * Generates a day title corresponding to {@code date} and {@code displayType}.
     *
     * @param date        the selectedDate
     * @param togglePickerAnim If the calendar view is collapsing or expanding
     * @param displayType If the state is currently day or week view
     * @return a date title
     */
    private String getHeaderTitle(DateTime date, Boolean togglePickerAnim, CalendarDisplayType displayType) {
        // While the picker animation runs, the title is empty.
        if (Boolean.TRUE.equals(togglePickerAnim)) {
            return "";
        }
        if (displayType == CalendarDisplayType.WEEK) {
            return DateTimeStringUtils.getFromToDatePeriod(
                    date,
                    configProvider.getCalendarFirstDayOfWeek(),
                    ResourcesUtils.getAppContext());
        } else {
            return DateTimeStringUtils.getSingleDayString(date);
        }
    }

    /**
     * Generates a subtitle corresponding to {@code selected} and {@code displayType}.
     *
     * @param selected        the selectedDate
     * @param frame       the selectedDate based on the view pager position
     * @param togglePickerAnim If the calendar view is collapsing or expanding
     * @param displayType If the state is currently day or week view
     * @return a date title
     *
     * Uses the provided date to optionally request correct subtitles:
     *  - DateTimeStringUtils.getMonthAndYearString()    ;if animating
     *  - DateTimeStringUtils.getWeekDateStringForTimetable()    ;if displayType == CalendarDisplayType.WEEK
     *  - DateTimeStringUtils.getDayIndicatorString()    ;else
     */
    private static String getSubtitle(
            DateTime selected,
            DateTime frame,
            Boolean togglePickerAnim,
            CalendarDisplayType displayType) {
        if (Boolean.TRUE.equals(togglePickerAnim)) {
            return DateTimeStringUtils.getMonthAndYearString(frame);
        } else if (displayType == CalendarDisplayType.WEEK) {
            return DateTimeStringUtils.getWeekDateStringForTimetable(
                    selected,
                    ResourcesUtils.getAppContext());
        } else {
            return DateTimeStringUtils.getDayIndicatorString(
                    selected, true, ResourcesUtils.getAppContext());
        }
    }

    /**
     * Returns a description of the current date, include TalkBack hints
     *
     * @param subtitle  generated subtitle of the current time, see {@see getSubtitle}
     * @param title     generated title of the current time, see {@see getHeaderTitle}
     * @param isEmpty   whether the month calendar picker is showing
     * @return a description of the date displayed on the timetable, with talback hints added
     */
    private String buildAccessibilityText(String subtitle,
                                          String title,
                                          Boolean isEmpty) {
        // In week view, the spoken title is rebuilt from the selected date with TalkBack-friendly
        // formatting, replacing the visual title.
        if (title != null && displayType.getValue() == CalendarDisplayType.WEEK) {
            DateTime currSelected = selectedDate.getValue();
            // Format to include talkback hints
            if (currSelected != null) {
                title = DateTimeStringUtils.getFromToDatePeriodTalkback(currSelected,
                        configProvider.getCalendarFirstDayOfWeek());
            }
        }
        // When the picker is showing (isEmpty true), only the subtitle and a trailing comma are
        // read.
        return subtitle + "," + (isEmpty ? "" : title);
    }

    /**
     * Returns the empty state text corresponding to the connection state, {@code subscriptions},
     * {@link #hasTimetableSubscription()} and {@code displayType}.
     *
     * @param displayType    Whether week or day view is showing / selected
     * @param isEmpty        the offline state of the screen
     * @param subscriptions returns a list of the users active timetable subscriptions
     * @return Integer the string/text resource id
     */
    private Integer getEmptyStateText(CalendarDisplayType displayType,
                                      Boolean isEmpty,
                                      List<Subscription> subscriptions) {

        // The no-internet text is returned when offline.
        if (isOffline()) {
            return R.string.fragment_timetable_no_internet;
        }

        // A null subscriptions list always gives the no-subscriptions text. An empty list gives it
        // only when the subscription module is configured.
        if (subscriptions == null || (subscriptions.isEmpty() && configProvider.hasModuleTimetableSubscription())) {
            return R.string.timetable_card_no_subscriptions_text;
        }

        if (displayType == CalendarDisplayType.WEEK || displayType == CalendarDisplayType.DAY) {
            return R.string.timetable_card_no_events_empty_state;
        }

        // Reached only when displayType is null or neither week nor day.
        return R.string.error_occurred;
    }

    /**
     * Returns the highlight color for the given RowItem if it is the selected day or today.
     *
     * @param calendarDay           the RowItem representing a calendar day
     * @param selected               the selectedDate {@link TimetableOverviewViewModel#selectedDate}
     * @param displayType            the displayType {@link TimetableOverviewViewModel#displayType}
     * @return Integer the color id
     */
    private Integer getSelectedDayColor(RowItem calendarDay,
                                        DateTime selected,
                                        CalendarDisplayType displayType) {

        // The selected day takes the full header color, today a faded alpha of it, and other days
        // 0. All of this applies in day view only, since isSameDay is false otherwise.
        if (isSameDay(calendarDay.getDate(), selected, displayType)) {
            return getHeaderTextColor();
        }
        if (isSameDay(calendarDay.getDate(), today, displayType)) {
            return ColorUtils.setAlphaComponent(getHeaderTextColor(), 33);
        }
        return 0;
    }

    /**
     * Returns the color corresponding to the current {@code CalendarDayStyle} of {@code calendarDay}.
     *
     * @param calendarDay           the RowItem representing a calendar day
     * @param selected               the selectedDate {@link TimetableOverviewViewModel#selectedDate}
     * @param displayType            the displayType {@link TimetableOverviewViewModel#displayType}
     * @return Integer the color id
     */
    private Integer getDayColor(RowItem calendarDay,
                                DateTime selected,
                                CalendarDisplayType displayType) {
        // Days in the selected day or week get the indicator color, faded when they belong to
        // another month, or black in dark mode. Other days get the header color by style, or white
        // for the remaining style.
        if (isSameDay(calendarDay.getDate(), selected, displayType) || isSameWeek(calendarDay.getDate(), selected, displayType)) {
            if (calendarDay.getItemStyle() == CalendarDayStyle.OTHER_MONTH) {
                return ColorUtils.setAlphaComponent(getTabIndexIndicatorColor(), 100);
            } else if (DarkModeUtils.isDarkModeActive()) {
                return ResourcesUtils.getColor(R.color.black);
            } else {
                return getTabIndexIndicatorColor();
            }
        } else {
            if (calendarDay.getItemStyle() == CalendarDayStyle.DEFAULT) {
                return getHeaderTextColor();
            } else if (calendarDay.getItemStyle() == CalendarDayStyle.OTHER_MONTH) {
                return ColorUtils.setAlphaComponent(getHeaderTextColor(), 100);
            } else {
                return ResourcesUtils.getColor(R.color.white);
            }
        }
    }


    /**
     * Returns the resource id corresponding to the value of {@code displayType}.
     *
     * @param displayType the current type of layout
     * @return Integer the string/text resource id
     */
    private static Integer getReturnButtonText(CalendarDisplayType displayType) {
        // A null displayType throws NullPointerException at the switch.
        switch (displayType) {
            case DAY:
                return R.string.timetable_return_button_day;
            case WEEK:
            default:
                return R.string.timetable_return_button_week;
        }
    }

    /**
     * Stores the loaded subscriptions. If their hash code changed, the repository is updated
     * and invalidated, the events are cleared and the calendar is reset to today.
     *
     * @param subscriptionsResource subscriptions
     */
    private void onSubscriptionsLoaded(Resource<ArrayList<Subscription>> subscriptionsResource) {
        // getData() is assumed non-null on success; otherwise hashCode() throws. The hashCode of
        // the list detects changes cheaply, so equal lists count as unchanged.
        if (subscriptionsResource != null && subscriptionsResource.isSuccess()) {
            final List<Subscription> newSubscriptions = subscriptionsResource.getData();
            subscriptions.setValue(newSubscriptions);
            final int hashCode = newSubscriptions.hashCode();
            if (timetableRepository.hasSubscriptionsChanged(hashCode)) {
                timetableRepository.setTimetableSubscriptionsHashcode(hashCode);
                timetableRepository.invalidateSubscriptions();

                // Events are cleared before the reset so pages for the old subscriptions are not
                // reused.
                clearEvents();
                resetToToday();
            }
        }
    }

    /**
     * Returns the highlight color if {@code dayOfWeek} is in the selected week or in the
     * current week.
     */
    private Integer getWeekHighlightColor(DateTime dayOfWeek, DateTime selected, CalendarDisplayType displayType) {
        if (isSameWeek(dayOfWeek, selected, displayType)) {
            return getHeaderTextColor();
        } else if (isSameWeek(dayOfWeek, today, displayType)) {
            return ColorUtils.setAlphaComponent(getHeaderTextColor(), 100);
        } else {
            return 0;
        }
    }

    /**
     * Receive the returned Resource from {@link #loadEventsForPage(int, boolean)}
     *
     * @param position calendar position
     * @param day      the DateTime describing the week of the response,
     *                 should give access for the week that has
     *                 provided a successful response
     * @param response the response wrapped in a Resource object
     */
    private void onEventsFetched(int position,
                                 DateTime day,
                                 final Resource<Map<String, List<TimetableEvent>>> response) {
        // Each emission of the source LiveData arrives here, including loading states. An emission
        // with identical data for the same position is ignored through the loadedPages check.
        this.loading.setValue(response.status == ResourceStatus.LOADING);

        if (response.getData() != null) {
            final int hashCode = response.getData().hashCode();
            if (isPageLoaded(position, hashCode)) {
                // Triggered when the repository already contains the loaded events
                return;
            }
            storeFetchedEvents(position, response.getData(), hashCode, day);
        }
    }

    /**
     * Groups the returned list by day and stores this map with {@link #storeFetchedEvents}
     *
     * @param day      the day of the week containing the date of the requested week data from
     *                 the response,
     * @param position calendar position
     * @param response the response wrapped in a Resource object
     */
    private void onEventListFetched(DateTime day,
                                    int position,
                                    final Resource<List<TimetableEvent>> response) {
        this.loading.setValue(response.status == ResourceStatus.LOADING);

        if (response.getData() != null) {
            final List<TimetableEvent> list = response.getData();
            // The flat list from the older backend is grouped by day first. The hash is taken over
            // the raw list so identical responses are detected as already loaded.
            final Map<String, List<TimetableEvent>> events =
                    timetableRepository.groupEventsByDay(list, day);
            final int hashCode = list.hashCode();
            if (isPageLoaded(position, hashCode)) {
                // Triggered when the repository already contains the loaded events
                return;
            }
            storeFetchedEvents(position, events, hashCode, day);
        }
    }

    /**
     * Observer on {@link #eventsByPosition}
     *
     * @param events provided with a map of events grouped by their position; sets whether
     *               the current {@code adapterPosition} has events
     */
    private void updateHasEvents(Map<Integer, List<TimetableEvent>> events) {
        // offlineRetry is set true only when the current adapter position has a non-empty event
        // list.
        this.offlineRetry.setValue(events != null &&
                !events.isEmpty() &&
                events.get(adapterPosition.getValue()) != null &&
                !events.get(adapterPosition.getValue()).isEmpty());
    }

    /**
     * Returns whether the provided {@code events} is empty and the provided flag is set
     */
    private static Boolean isEmptyAndChecked(List<TimetableEvent> events, Boolean togglePickerAnim) {
        // True only for a null or empty list while the flag is set. A null flag counts as false.
        return (events == null || events.isEmpty()) && Boolean.TRUE.equals(togglePickerAnim);
    }

    /**
     * Returns {@code true} when the go back button is enabled, {@code toggle} is not set and
     * {@code selected} is not today in day view or not in the current week in week view,
     * otherwise {@code false}
     */
    private Boolean shouldShowGoBack(CalendarDisplayType displayType, DateTime selected, Boolean toggle) {
        return configProvider.shouldShowGoBackButton() &&
                !Boolean.TRUE.equals(toggle) &&
                ((!DateTimeUtil.isDateTimeToday(selected) && displayType == CalendarDisplayType.DAY) ||
                        (!DateTimeUtil.isDateTimeCurrentWeek(selected) && displayType == CalendarDisplayType.WEEK));
    }

    /**
     * Loads a single page of events for the given {@code position}.
     * Controls invocation of repository with computation.
     *
     * @param position position in calendar
     * @param force    if an existing cache entry would be invalidate and a request to the server
     *                 started
     */
    public void loadEventsForPage(int position, boolean force) {
        // A cached page is returned without a request unless force is set. In both early exits the
        // loading flag is cleared so the spinner does not stay on.
        if (hasLoadedPage(position) && !force) {
            this.loading.setValue(false);
            return;
        }

        final DateTime day = getDateForPosition(position, displayType.getValue());
        // The repository can reject a repeated request for the same day.
        if (timetableRepository.isDuplicateRequest(day)) {
            this.loading.setValue(false);
            return;
        }

        if (configProvider.shouldUseNewTimetableBackend()) {
            // Every call adds a new source to the mediator; each one delivers its results for
            // this position and day through the callbacks below and is removed once loading ends.
            final LiveData<Resource<Map<String, List<TimetableEvent>>>> source =
                    timetableRepository.loadTimetable(day, force);
            this.eventsByPosition.addSource(source, result -> {
                if (result == null || result.status != ResourceStatus.LOADING) {
                    this.eventsByPosition.removeSource(source);
                }
                onEventsFetched(position, day, result);
            });
        } else {
            final LiveData<Resource<List<TimetableEvent>>> source =
                    timetableRepository.loadTimetableEvents(day, force);
            this.eventsByPosition.addSource(source, result -> {
                if (result == null || result.status != ResourceStatus.LOADING) {
                    this.eventsByPosition.removeSource(source);
                }
                onEventListFetched(day, position, result);
            });
        }
    }

    /**
     * Flips between week and day view and stores the new type in both repositories. It then
     * recomputes the adapter position so the pager stays near the selected date, clears cached
     * events, and sets adapterPosition before selectedDate.
     */
    public void toggleDisplayType() {
        // Reset the repository cache
        timetableRepository.clearCache();

        // Swap displayType
        CalendarDisplayType type = timetableRepository.getCalendarDisplayType();
        type = type == CalendarDisplayType.WEEK ?
                CalendarDisplayType.DAY :
                CalendarDisplayType.WEEK;
        timetableRepository.setCalendarDisplayType(type);

        // Update stored value
        displayType.setValue(type);
        calendarStore.setCalendarDisplayType(type);

        // Compute new adapterPosition and calendar position
        int newAdapterPosition, newPosition = 0;
        DateTime newSelected = selectedDate.getValue();
        if (type == CalendarDisplayType.WEEK && newSelected != null) {
            // Compute position offset based on the current selectedDate
            newPosition = CalendarMonthBuilder.weeksBetween(today, newSelected);
        } else if (newSelected != null) {
            // When switching to day view, a selection in the current year snaps back to today, so
            // the offset becomes 0.
            if (isSameYearAsToday(newSelected)) {
                newSelected = today;
            }
            newPosition = CalendarMonthBuilder.daysBetween(today, newSelected);
        }

        // Compute position with dayOffset
        if (newSelected != null && today.isBefore(newSelected)) {
            // Last week or day scrolled
            newAdapterPosition = 1000 + newPosition;
        } else {
            // Future week or day scrolled
            newAdapterPosition = 1000 - newPosition;
        }

        clearEvents();

        adapterPosition.setValue(newAdapterPosition);
        selectedDate.setValue(newSelected);
    }

    /**
     * Selects the provided {@code date} and moves the calendar position by the offset
     * between the currently selected date and {@code date}.
     *
     * @param date DateTime based on the week / day selection
     */
    public void onDayClicked(DateTime date) {
        DateTime currSelected = selectedDate.getValue();
        Integer currAdapterPos = adapterPosition.getValue();
        // Without a selection or a position, no offset can be computed, so the click is logged and
        // ignored.
        if (currSelected == null || currAdapterPos == null) {
            String msg = screenClassName + "_onDayInCalendarClicked() - NPE : currentSelected: " +
                    currSelected + "; or currentAdapterPosition.getValue() == " + adapterPosition.getValue() + "is null.";
            logger.logError(msg, new NullPointerException(msg));
            return;
        }

        if (displayType.getValue() == CalendarDisplayType.WEEK) {
            // In week view the clicked date is moved to the first day of its week, keeping
            // selections week-aligned.
            date = date.withDayOfWeek(1);
        }
        // Runs before selectedDate changes, because it compares against the old selection.
        updateViewPagerPosition(date, currSelected);
        int offset = getPositionOffset(date, currSelected);

        // Move position pager by offset
        int newAdapterPosition = adapterPosition.getValue();

        // The offset is applied with a sign chosen by the direction of the click relative to the
        // current selection.
        if (date.isBefore(currSelected)) {
            newAdapterPosition -= offset;
        } else {
            newAdapterPosition += offset;
        }

        adapterPosition.setValue(newAdapterPosition);
        selectedDate.setValue(date);
    }

    /**
     * Hides the calendar picker
     */
    public void collapseCalendar() {
        this.pickerVisible.setValue(Boolean.FALSE);
    }

    public void resetToToday() {
        adapterPosition.setValue(1000);
        // The pager returns to the last position passed to setInitialPosition, while the adapter
        // returns to today's anchor 1000.
        viewPagerPosition.setValue(lastPosition);
        selectedDate.setValue(today);
    }

    public void refreshIfSettingsChanged() {
        observeEvents();
        // Comparing the two Booleans with != unboxes them, so the comparison is by value.
        if (showEmptyEvents.getValue() != null &&
                timetableRepository.shouldScheduleShowFreeDays() != showEmptyEvents.getValue()) {
            // User changed the setting
            showEmptyEvents.setValue(timetableRepository.shouldScheduleShowFreeDays());
            // Update data
            refreshCurrentPage();
        }

        if (timetableRepository.getCalendarDisplayType() != displayType.getValue()) {
            // User changed the setting
            displayType.setValue(timetableRepository.getCalendarDisplayType());
            // Update data
            refreshCurrentPage();
        }
    }

    /**
     * Updates the current page position and the selected date based on the {@code position}.
     *
     * @param position the new adapter position
     */
    void setCurrentPage(int position) {
        // Boxed Integer != int unboxes, so this compares values. The update runs only when the
        // position actually changes.
        if (adapterPosition.getValue() == null || adapterPosition.getValue() != position) {
            adapterPosition.setValue(position);

            int offset = position - 1000;
            DateTime newSelected;

            if (displayType.getValue() == CalendarDisplayType.WEEK) {
                // Take the beginning of the week
                newSelected = today.plusWeeks(offset).withDayOfWeek(1);
            } else {
                newSelected = today.plusDays(offset);
            }

            // The pager position is updated before the new date is stored, because the method
            // reads the previous selection.
            updateViewPagerPosition(newSelected, selectedDate.getValue());
            selectedDate.setValue(newSelected);
        }
    }

    public void openSettings() {
        openScreenViaBottomBar(R.id.action_TimetableNew_to_TimetableSettings, false);
    }

    /**
     * Removes no events items if user has selected not to show them
     *
     * @param events list of TimetableEvent
     * @return the provided list, filtered in place
     */
    public List<TimetableEvent> filterNoEventItems(List<TimetableEvent> events) {
        // Empty-day markers are removed only when the setting is explicitly false. The list is
        // changed in place, so it must be mutable. An event with a null long name throws.
        if (events != null && Boolean.FALSE.equals(showEmptyEvents.getValue())) {
            Iterator<TimetableEvent> it = events.iterator();
            while (it.hasNext()) {
                TimetableEvent cur = it.next();
                if (cur.getNameLong().equals("TT_EVENT_NO_EVENTS")) {
                    it.remove();
                }
            }
        }
        return events;
    }

    public void removeLoadedPage(int position) {
        // Only the first pair for the position is removed; later duplicates stay in the list.
        int index = -1;
        for (IntPair pair : loadedPages) {
            if (pair.getFirst() == position) {
                index = loadedPages.indexOf(pair);
                break;
            }
        }
        if (index != -1) {
            loadedPages.remove(index);
        }
    }

    public void setInitialPosition(int position) {
        lastPosition = position;
        // 0 acts as "unset", so the first non-zero position sticks. lastPosition always follows
        // the latest call.
        if (initialPosition == 0) {
            initialPosition = position;
        }
    }

    /**
     * Duplicates are not checked, so the same position can hold several hashes until the bounded
     * list drops them.
     */
    public void addLoadedPage(final int position, final int hashCode) {
        final IntPair pair = new IntPair(position, hashCode);
        this.loadedPages.add(pair);
    }

    public LiveData<Boolean> getHasSubscriptionsLiveData() {
        return LiveDataUtils.combine(subscriptions, online, (subs, isOnline) -> subs != null && !subs.isEmpty());
    }

    public boolean isWeekDisplay() {
        // True only in week view with empty days shown; a null setting counts as false.
        return Boolean.TRUE.equals(showEmptyEvents.getValue()) && displayType.getValue() != null &&
                displayType.getValue().equals(CalendarDisplayType.WEEK);
    }

    public LiveData<Boolean> getShowGoBackLiveData() {
        return LiveDataUtils.combine(displayType, selectedDate, pickerVisible, (type, selected, pick) -> shouldShowGoBack(type, selected, pick));
    }

    public boolean hasTimetableSubscription() {
        return configProvider.hasModuleTimetableSubscription();
    }

    /**
     * A page counts as loaded only when both position and data hash match, so changed data for a
     * known position is stored again.
     */
    public boolean isPageLoaded(int position, int hashCode) {
        for (IntPair pair : loadedPages) {
            if (pair.getFirst() == position && pair.getSecond() == hashCode) {
                return true;
            }
        }
        return false;
    }

    public void toggleCalendarVisibility() {
        final Boolean value = this.pickerVisible.getValue();
        this.pickerVisible.setValue(!Boolean.TRUE.equals(value));
    }

    public boolean hasLoadedPage(int position) {
        for (IntPair pair : loadedPages) {
            if (pair.getFirst() == position) {
                return true;
            }
        }
        return false;
    }

    public void onPositionSelected(int position) {
        final int diff = position - lastPosition;
        final DateTime current = selectedDate.getValue();
        // Shifts the selection by the pager distance from lastPosition to give the frame date. A
        // null selection throws here.
        DateTime selected = diff < 0 ? current.minusMonths(diff * -1) : current.plusMonths(diff);
        frameDate.setValue(selected);
        viewPagerPosition.setValue(position);
    }

    public String getEventDescription(TimetableEvent event, boolean showEmptyEvents) {
        final String output = getEventTime(event) + ", " + getEventDate(event);
        // A null showEmptyEvents value throws on equals when the parameter is true.
        if (showEmptyEvents && this.showEmptyEvents.getValue().equals(Boolean.TRUE)) {
            return output + "," + ResourcesUtils.getStringOrEmpty(R.string.timetable_event_no_activities);
        }
        return output;
    }

    /**
     * Generates a week header model for the UI which includes the 7 days displayed in a calendar
     * view
     *
     * @return a model used in the UI calendar
     */
    public MonthObject createWeekHeaderModel() {
        final MonthObject month = new MonthObject();
        final List<Row> rows = new ArrayList<>();
        final List<RowItem> items = new ArrayList<>();
        // One header cell per entry in the days resource array, all in a single row.
        final String[] daysOfWeek = ResourcesUtils.getStringArray(R.array.timetable_days);
        for (String day : daysOfWeek) {
            items.add(new RowItem(day));
        }
        rows.add(new Row(items));
        month.setRows(rows);
        return month;
    }

    /**
     * Returns a LiveData wrapper for {@code getHeaderTitle()}
     */
    public LiveData<String> getTitleLiveData() {
        return LiveDataUtils.combine(selectedDate, pickerVisible, displayType, (date, toggle, display) -> getHeaderTitle(date, toggle, display));
    }

    /**
     * Returns a LiveData wrapper for {@code getSubtitle()}
     */
    public LiveData<String> getSubtitleLiveData() {
        return LiveDataUtils.combine(selectedDate, frameDate, pickerVisible, displayType, (sel, frame, toggle, display) -> getSubtitle(sel, frame, toggle, display));
    }

    /**
     * Returns a LiveData wrapper for {@code buildAccessibilityText()}
     */
    public LiveData<String> getAccessibilityLabel() {
        return LiveDataUtils.combine(getSubtitleLiveData(), getTitleLiveData(), pickerVisible,
                (subtitle, title, isEmpty) -> buildAccessibilityText(subtitle, title, isEmpty));
    }

    /**
     * Returns a cached MonthObject corresponding to {@code position}.
     *
     * @param position the position in the calendar
     * @return a {@code MonthObject} model used in the UI calendar
     */
    public MonthObject getCalendarPage(final int position) {

        // Pages are built lazily and kept for the life of the view model; the cache is never
        // cleared.
        if (this.calendarCache.get(position) == null) {
            this.calendarCache.put(position, createCalendarPage(position));
        }
        return calendarCache.get(position);
    }

    public LiveData<Integer> getEmptyStateLiveData(final int position) {
        // The position argument does not affect the result.
        return LiveDataUtils.combine(displayType, online, subscriptions, (type, isEmpty, subscriptions) -> getEmptyStateText(type, isEmpty, subscriptions));
    }

    /**
     * Returns the custom header text color if one is used, otherwise a default blue color
     *
     * @return Returns the color code for the day letters and day numbers
     * and date in the header title.
     */
    public int getHeaderTextColor2() {
        if (isDarkMode()) {
            // Get custom header text color
            return this.darkModeConfig.getCustomHeaderTextColor();

        } else {

            return ResourcesUtils.getColor(R.color.default_blue);
        }
    }

    public LiveData<Integer> getDayColorLiveData(RowItem day) {
        return LiveDataUtils.combine(selectedDate, displayType, (selected, type) -> dayColorOf(this, day, selected, type));
    }

    public LiveData<Integer> getSelectedDayColorLiveData(RowItem day) {
        return LiveDataUtils.combine(selectedDate, displayType, (selected, type) -> selectedDayColorOf(this, day, selected, type));
    }

    @Override
    public void onReady() {
        // Loads without force, so an already loaded current page is not refetched.
        if (adapterPosition.getValue() != null) {
            loadEventsForPage(adapterPosition.getValue(), false);
        }
    }

    /**
     * Returns formatted date based on {@code TimetableEvent#startDate} metadata.
     *
     * @param event model holding metadata for the event
     * @return the formatted date string
     */
    public String getEventDate(final TimetableEvent event) {
        String date = "";
        if (event != null && event.startDate != null) {
            final DateTime compareDate = DateTimeUtil.parseStringToDateTime(event.startDate);
            if (compareDate != null) {
                date = DateTimeStringUtils.getSingleDayString(compareDate);
            }
        }
        return date;
    }

    public LiveData<Integer> getReturnButtonTextLiveData() {
        return Transformations.map(displayType, TimetableOverviewViewModel::getReturnButtonText);
    }

    /**
     * Returns formatted time based on {@code TimetableEvent#startDate} metadata.
     *
     * @param event model holding metadata for the event
     * @return the formatted time string
     */
    public String getEventTime(final TimetableEvent event) {
        String hourString = "";
        if (event != null && event.startDate != null) {
            final DateTime compareDate = DateTimeUtil.parseStringToDateTime(event.startDate);
            if (compareDate != null) {
                hourString = DateTimeStringUtils.getDayIndicatorString(compareDate, false, ResourcesUtils.getAppContext());
            }
        }
        return hourString;
    }

    public LiveData<Integer> getDayColorForDate(DateTime date) {
        return LiveDataUtils.combine(selectedDate, displayType, (selected, type) -> weekColorOf(this, date, selected, type));
    }

    @Override
    public void onEventSelected(final TimetableEvent event) {
        this.navigateToScreen(R.id.action_TimetableNew_to_TimetableEventDetail,
                false, "event", event);
    }

    @Override
    public void dismissLoading() {
        if (adapterPosition.getValue() != null) {
            // Forces a refetch of the current page after setting the empty flag.
            this.empty.setValue(true);
            loadEventsForPage(adapterPosition.getValue(), true);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removes the exact instances added as forever observers in the constructor, so the
        // mediators stop observing their sources.
        this.subscriptions.removeObserver(subscriptionsObserver);
        this.eventsByPosition.removeObserver(eventsObserver);
    }

    @Override
    public boolean shouldShowRoom(TimetableEvent event) {
        return TimetableEventFilter.super.shouldShowRoom(event);
    }

    @Override
    public String getDescriptionText(TimetableEvent it) {
        return TimetableEventFilter.super.getDescriptionText(it);
    }

    @Override
    public boolean isCurrentEvent(TimetableEvent it) {
        return TimetableEventFilter.super.isCurrentEvent(it);
    }

    @Override
    public boolean hasLocation(TimetableEvent it) {
        return TimetableEventFilter.super.hasLocation(it);
    }

    @Override
    public boolean isExam(TimetableEvent it) {
        return TimetableEventFilter.super.isExam(it);
    }

    @Override
    public String formatTime(String it) {
        return TimetableEventFilter.super.formatTime(it);
    }

    @Override
    public boolean hasStatusMessage(TimetableEvent it) {
        return TimetableEventFilter.super.hasStatusMessage(it);
    }

    @Override
    public boolean isConference(TimetableEvent it) {
        return TimetableEventFilter.super.isConference(it);
    }
}
