/*
 * Describes each push notification kind by the number sent as notification_type, the string
 * resources for its channel id and name, and the menu item it leads to. fromValue maps an incoming
 * number to an entry by linear search. Every menuItemName matches a module string in
 * NavDestinations, so forModule resolves each one to a real entry.
 */
package notifications

import com.velsazo.mijncheapp.R

/**
 * The kinds of push notification by the value the backend sends as `notification_type`: each has
 * its own channel and opens the screen of its menu item.
 */
enum class NotificationType(
    val value: Int,
    val channelIdRes: Int,
    val channelNameRes: Int,
    val menuId: Int,
    val menuItemName: String
) {
    /**
     * Values run from 0 to 13 in declaration order and are unique, so fromValue finds at most one
     * match.
     */
    DEFAULT(0, R.string.default_notification_channel_id, R.string.notification_channel_default, R.id.Dashboard, "dashboard"),
    /**
     * Several kinds lead to the same screen: ANNOUNCEMENT and BLACKBOARD, STUDY_RESULT and
     * STUDY_RESULT_ASSIGNMENT, SURVEY and SURVEY_REMINDER. They still differ in channel, so each
     * pair is configured separately on the device.
     */
    ANNOUNCEMENT(1, R.string.announcement_notification_channel_id, R.string.notification_channel_announcement, R.id.NotificationCenter, "notification_center"),
    BLACKBOARD(2, R.string.blackboard_notification_channel_id, R.string.notification_channel_blackboard, R.id.NotificationCenter, "notification_center"),
    TIMETABLE(3, R.string.timetable_notification_channel_id, R.string.notification_channel_timetable, R.id.TimetableNew, "timetable"),
    NEWS(4, R.string.news_notification_channel_id, R.string.notification_channel_news, R.id.News, "news"),
    STUDY_RESULT(5, R.string.study_result_notification_channel_id, R.string.notification_channel_study_result, R.id.Results, "results"),
    STUDY_RESULT_ASSIGNMENT(6, R.string.study_result_assignment_notification_channel_id, R.string.notification_channel_study_result_assignment, R.id.Results, "results"),
    LECTURER_ABSENCE(7, R.string.lecturer_absence_notification_channel_id, R.string.notification_channel_lecturer_absence, R.id.Staffmembers, "staffmembers"),
    EVENT_CALENDAR(8, R.string.event_calendar_notification_channel_id, R.string.notification_channel_event_calendar, R.id.EventCalendar, "event_calendar"),
    SURVEY(9, R.string.survey_notification_channel_id, R.string.notification_channel_survey, R.id.Survey, "survey"),
    EXAM_REGISTRATION(10, R.string.exam_registration_notification_channel_id, R.string.notification_channel_exam_registration, R.id.DralaRio, "exam_registration"),
    TALENT_FEATURE(11, R.string.talent_feature_notification_channel_id, R.string.notification_channel_talent_feature, R.id.Talent, "talent"),
    CHECK_IN_REMINDER(12, R.string.check_in_reminder_notification_channel_id, R.string.notification_channel_check_in_reminder, R.id.CheckIn, "check_in"),
    SURVEY_REMINDER(13, R.string.survey_reminder_notification_channel_id, R.string.notification_channel_survey_reminder, R.id.Survey, "survey");

    /**
     * Example: fromValue(4) gives NEWS, fromValue(42) gives DEFAULT, and fromValue(0) gives
     * DEFAULT through its own entry.
     */
    companion object {
        /** Unknown values, and 0 for a missing type, give DEFAULT. */
        @JvmStatic
        fun fromValue(value: Int): NotificationType = values().firstOrNull { it.value == value } ?: DEFAULT
    }
}
