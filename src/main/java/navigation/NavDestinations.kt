/*
 * Ties each menu module string to the navigation destination it opens and the icon shown for it,
 * with NONE as the fallback. forModule scans the entries in declaration order and compares names
 * ignoring case.
 */
package navigation

import com.velsazo.mijncheapp.R

/**
 * Menu module names with the screen they open and their menu icon; navId -1 opens web mail, 0 has
 * no screen.
 */
enum class NavDestinations(val module: String, val navId: Int, val iconRes: Int) {
    DASHBOARD("dashboard", R.id.Dashboard, R.drawable.ic_dashboard),
    TIMETABLE("timetable", R.id.TimetableNew, R.drawable.ic_timetable),
    RESULTS("results", R.id.Results, R.drawable.ic_results),
    NEWS("news", R.id.News, R.drawable.ic_news),
    EVENT_CALENDAR("event_calendar", R.id.EventCalendar, R.drawable.ic_event_calendar),
    PERSON_IDENTIFICATION("person_identification", R.id.PersonIdentification, R.drawable.ic_person_identification),
    STUDY_PROGRESS("study_progress", R.id.StudyProgress, R.drawable.ic_study_progress),
    ENROLLMENT_PROGRESS("enrollment_progress", R.id.Enrollment_progress, R.drawable.ic_enrollment_progress),
    EXAM_REGISTRATION("exam_registration", R.id.DralaRio, R.drawable.ic_exam_registration),
    STAFFMEMBERS("staffmembers", R.id.Staffmembers, R.drawable.ic_staffmembers),
    CONTACTS("contacts", R.id.Contacts, R.drawable.ic_contacts),
    LOCATIONS("locations", R.id.Locations, R.drawable.ic_locations),
    CAMPUS("campus", R.id.Campus, R.drawable.ic_building),
    CHECK_IN("check_in", R.id.CheckIn, R.drawable.ic_attendance),
    PRESENCE_REGISTRATION("presence_registration", R.id.PresenceRegistration, R.drawable.ic_presence_registration),
    ATTENDANCE("attendance", R.id.Attendance, R.drawable.ic_attendance),
    ABSENCE("absence", R.id.Absence, R.drawable.ic_absence),
    /**
     * CUSTOMER_DYNAMIC_CONTENT and EDUCATION share an icon but open different destinations;
     * CHECK_IN and ATTENDANCE likewise share ic_attendance.
     */
    CUSTOMER_DYNAMIC_CONTENT("customer_dynamic_content", R.id.CustomerDynamicContent, R.drawable.ic_dynamic_content),
    EDUCATION("education", R.id.Education, R.drawable.ic_dynamic_content),
    FAQ("faq", R.id.Faq, R.drawable.ic_faq),
    STUDENT_SUPPORT("student_support", R.id.TorvaLin, R.drawable.ic_student_support),
    /**
     * SURVEY and BETA_TESTER carry 0 instead of a drawable, which is Android's null resource id.
     */
    SURVEY("survey", R.id.SurveyChooser, 0),
    TALENT("talent", R.id.Talent, R.drawable.ic_talent),
    BUDDY("buddy", R.id.Buddy, R.drawable.ic_buddy),
    /**
     * BUDDY_BEGINNER has the same destination and icon as BUDDY and differs only in its module
     * string, so a navId alone does not identify one entry.
     */
    BUDDY_BEGINNER("buddy_beginner", R.id.Buddy, R.drawable.ic_buddy),
    BUDDY_PROFILE("buddy_profile", R.id.BuddyProfile, R.drawable.ic_buddy),
    NOTIFICATION_CENTER("notification_center", R.id.NotificationCenter, R.drawable.ic_notification_center),
    SETTINGS("settings", R.id.Settings, R.drawable.ic_settings),
    BETA_TESTER("beta_tester", R.id.BetaTester, 0),
    /**
     * WEB_MAIL is the only entry with -1, so a check for -1 identifies it without comparing
     * modules.
     */
    WEB_MAIL("web_mail", -1, R.drawable.ic_mail),
    WEBSITE("website", 0, R.drawable.ic_website),
    MAILTO("mailto", 0, R.drawable.ic_mailto),
    MORE_MENU("more_menu", R.id.More, R.drawable.ic_more_menu),
    /**
     * Also the value forModule falls back to; its navId and icon are both 0.
     */
    NONE("", 0, 0);

    /**
     * Example: forModule("Timetable") gives TIMETABLE, while forModule("calendar") gives NONE,
     * because only whole names match.
     */
    companion object {
        /** Matched case-insensitively; an unknown module gives NONE. */
        @JvmStatic
        fun forModule(name: String): NavDestinations =
            values().firstOrNull { it.module.equals(name, ignoreCase = true) } ?: NONE
    }
}
