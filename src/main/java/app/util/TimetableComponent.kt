/*
 * Names the timetable parts that AppLogger.logComponent accepts to tag its messages.
 */
package app.util

enum class TimetableComponent(enabled: Boolean) {
    TIMETABLE_VIEW_MODEL(true),
    TIMETABLE_OVERVIEW(false),
    TIMETABLE_DETAIL(false),
    TIMETABLE_CALENDAR_VIEW_PAGER(false),
    TIMETABLE_CALENDAR_MONTH(false),
    TIMETABLE_CALENDAR_DATE_HELPER(false)
}
