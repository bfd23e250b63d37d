/*
 * Fetches timetable data in four-week blocks, so each request covers the whole block that
 * computeWeekRange finds for a date. isDuplicateRequest throttles repeated requests for one block
 * through rangeCache timestamps. The suppressNextDuplicate flag lets the first check after
 * construction, a display-type change or an invalidation pass. groupEventsByDay splits a flat
 * event list into one list per day of a block.
 */
package app.repository

import androidx.lifecycle.LiveData
import api.ApiService2
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType
import com.velsazo.mijnstucommapp.models.timetable.Subscription
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent
import org.joda.time.DateTime
import app.resource.Resource
import services.AppServices
import app.util.AppLogger
import app.util.DateTimeUtil.fromUnixSeconds
import app.util.DateTimeUtil.toUnixSeconds
import java.util.ArrayList
import java.util.HashMap

class TimetableRepository(
    private val logging: AppLogger = AppLogger.instance,
    private val sharedPreferences: SharedPreferencesLocalStorage = SharedPreferencesLocalStorage.getInstance(),
    explorerServices: ApiService2 = AppServices.getInstance().getExplorerService()
) : BaseRepository2(explorerServices) {

    /**
     * Last request time in milliseconds per block; entries are only added or overwritten, and they
     * are removed only all at once by clearCache.
     */
    private val rangeCache = HashMap<TimetableDataRange, Long>()
    /**
     * Starts true, so the first duplicate check of a new repository always passes.
     */
    private var suppressNextDuplicate = true

    fun setCalendarDisplayType(type: CalendarDisplayType) {
        // The type is compared before it is saved. A real change arms the bypass, while setting
        // the current type again sets the flag to false and cancels any pending bypass.
        suppressNextDuplicate = getCalendarDisplayType() != type
        sharedPreferences.setCalendarDisplayType(type)
    }

    /**
     * Synchronized because rangeCache and the flag are read and written together here.
     */
    @Synchronized
    fun isDuplicateRequest(date: DateTime): Boolean {
        if (suppressNextDuplicate) {
            suppressNextDuplicate = false
            return false
        }

        val range = computeWeekRange(date)
        val lastTime = rangeCache[range]
        // A range is a duplicate only if it was requested within the last 2000 ms; otherwise its
        // timestamp is refreshed. The time comes from the current clock.
        val now = System.currentTimeMillis()
        // A duplicate does not refresh the stamp. Requests at 0, 1500 and 2500 ms give false, true
        // and false, and a gap of exactly 2000 ms still counts as a duplicate.
        if (lastTime == null || now - lastTime > DUPLICATE_BLOCK_WINDOW_MILLIS) {
            rangeCache[range] = now
            return false
        }
        return true
    }

    fun shouldScheduleShowFreeDays(): Boolean = sharedPreferences.shouldScheduleShowFreeDays()

    fun clearCache() {
        rangeCache.clear()
    }

    fun getCalendarDisplayType(): CalendarDisplayType = sharedPreferences.getCalendarDisplayType()

    /**
     * Requests the whole block containing dateTime, passing refresh through with allowCache true.
     */
    fun loadTimetable(dateTime: DateTime, refresh: Boolean = false): LiveData<Resource<Map<String, List<TimetableEvent>>>> {
        val dataRange = computeWeekRange(dateTime)
        return enqueueNetworkCallLiveDataWithRefresh(
            getExplorerService().getTimetable(dataRange.startDateUnixSec, dataRange.endDateUnixSec),
            refresh
        )
    }

    fun computeWeekRange(dateTime: DateTime): TimetableDataRange {
        // Blocks align to week numbers divisible by RANGE_LENGTH. A Wednesday in week 10 gives
        // offset 2, so the range runs from Monday of week 8 at 00:00:00 to Sunday of week 11 at
        // 23:59:59. Week 1 gives offset 1, so its block begins in the previous weekyear.
        val offset = dateTime.weekOfWeekyear().get() % RANGE_LENGTH
        val weekStart = dateTime.dayOfWeek().withMinimumValue().minusWeeks(offset).withTimeAtStartOfDay()
        val seconds = weekStart.toUnixSeconds()
        // The end is the start of the day after the block's last Sunday, minus one second, so the
        // whole of that Sunday is included.
        val weekEnd = dateTime.dayOfWeek().withMaximumValue().plusWeeks(RANGE_LENGTH - offset - 1).plusDays(1).withTimeAtStartOfDay().minusSeconds(1)
        val endSeconds = weekEnd.toUnixSeconds()
        return TimetableDataRange(seconds.toString(), endSeconds.toString())
    }

    fun loadTimetableEvents(dateTime: DateTime, refresh: Boolean): LiveData<Resource<List<TimetableEvent>>> {
        val dataRange = computeWeekRange(dateTime)
        return enqueueNetworkCallLiveDataWithRefresh(
            getExplorerService().getTimetableEvents(dataRange.startDateUnixSec, dataRange.endDateUnixSec),
            refresh
        )
    }

    fun loadSubscriptions(): LiveData<Resource<ArrayList<Subscription>>> =
        enqueueNetworkCallLiveData(getExplorerService().getSubscriptions())

    /**
     * Creates an empty list for every day of the range containing [dateForPosition]
     * and sorts the events into these lists by their start date.
     */
    fun groupEventsByDay(events: List<TimetableEvent>, dateForPosition: DateTime): Map<String, List<TimetableEvent>> {
        // Any exception, for example an event startDate shorter than ten characters, is logged and
        // yields an empty map.
        return try {
            val (startDateUnixSec, endDateUnixSec) = computeWeekRange(dateForPosition)
            val weekStart = startDateUnixSec.fromUnixSeconds()
            val weekEnd = endDateUnixSec.fromUnixSeconds()
            if (weekStart != null && weekEnd != null) {
                val groupedEvents = HashMap<String, MutableList<TimetableEvent>>()
                var day: DateTime = weekStart
                // Adds one key per day from block start to block end inclusive, normally 28 keys,
                // and stops when the formatted day equals the end date.
                while (true) {
                    val date = day.toString("yyyy-MM-dd")
                    groupedEvents[date] = ArrayList()
                    if (date == weekEnd.toString("yyyy-MM-dd")) break
                    day = DateTime(day).plusDays(1)
                }

                for (event in events) {
                    // Relies on startDate beginning with a yyyy-MM-dd date; events outside the
                    // block are logged and left out.
                    val eventDate = event.startDate.substring(0, 10)
                    val dayEvents = groupedEvents[eventDate]
                    if (dayEvents != null) {
                        dayEvents.add(event)
                        groupedEvents[eventDate] = dayEvents
                    } else {
                        val out = "Map not containing a key for: $eventDate. This should never happen. Inspection required!"
                        logging.logError(out, IllegalStateException(out))
                    }
                }
                // A HashMap, so the day keys come back in no particular order.
                groupedEvents
            } else {
                val out = "groupTimetableEventsByDay: Unable to determine startDate:$weekStart or endDate:$weekEnd"
                logging.logError(out, IllegalStateException(out))
                emptyMap()
            }
        } catch (e: Exception) {
            logging.logError(
                "Something went wrong mapping old timetable backend response to fit new timetable component. Inspection required!",
                Exception("Something went wrong mapping old timetable backend response to fit new timetable component. Inspection required!", e)
            )
            emptyMap()
        }
    }

    fun hasSubscriptionsChanged(hashcode: Int): Boolean = hashcode != sharedPreferences.getTimetableSubscriptionsHashcode()

    fun invalidateSubscriptions() {
        // After invalidating the events call, re-arms the bypass and empties rangeCache, so the
        // next request is not treated as a duplicate.
        getExplorerService().getTimetableEvents("", "").invalidate()
        suppressNextDuplicate = true
        clearCache()
    }

    fun setTimetableSubscriptionsHashcode(hashcode: Int) {
        sharedPreferences.setTimetableSubscriptionsHashcode(hashcode)
    }

    companion object {
        private const val RANGE_LENGTH = 4
        private const val DUPLICATE_BLOCK_WINDOW_MILLIS = 2000L
    }
}
