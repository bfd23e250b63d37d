/*
 * Keeps the app's persisted settings, tokens, flags and small caches in one SharedPreferences
 * file, each value under a fixed string key. A single shared instance is created by
 * setInstanceWithContext and handed out by getInstance, so setInstanceWithContext must run before
 * getInstance or callers get null. Almost every method writes through the one editor held in
 * sharedPreferencesEditor and then calls commit, which writes synchronously, or apply, which
 * writes in the background. Lists are stored as Gson JSON strings, dates as epoch milliseconds,
 * and missing values fall back to empty strings, false, zero or a sentinel number. flush clears
 * everything except the keys in preservedPreferences.
 */
package com.velsazo.mijnstucommapp.models.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import preferences.PreferencesProvider;

import app.util.CrashReporter;

import org.joda.time.DateTime;

public class SharedPreferencesLocalStorage {
	private static final String TAG = "SharedPreferencesLocalStorage";

	/**
	 * Sentinel default for the logout time lookup; a stored time equal to this many milliseconds
	 * reads back as "no logout time".
	 */
	private static final Long NO_STUDENT_LOGOUT_TIME_REGISTERED = -123456L;
	private static final String ANALYTICS_EVENTS_QUEUE = "analytics_event_queue";
	private static final String SHARED_PREFERENCES_IS_BUDDY_PROFILE_SUBMITTED_TO_API = "is_buddy_profile_submitted_to_api";
	private static final String SHARED_PREFERENCES_TIMETABLE_SUBSCRIPTIONS_HASHCODE = "timetableSubscriptionsHashcode";
	private static final String SHARED_PREFERENCES_CALENDAR_VIEW_TYPE = "calendarViewType";
	private static final String SHARED_PREFERENCES_LEFT_EARLY_TIME = "leftEarlyTime";
	private static final String SHARED_PREFERENCES_REGISTERED_EVENT = "registeredEvent";
	private static final String SHARED_PREFERENCES_REGISTERED_BEACON = "registeredBeacon";
	private static final String SHARED_PREFERENCES_IS_PARENT = "is_parent";
	private static final String SHARED_PREFERENCES_DEVICE_TOKEN = "device_token";
	private static final String SHARED_PREFERENCES_DEVICE_ID = "device_id";
	private static final String SHARED_PREFERENCES_STUDENT_NUMBER = "student_number";
	private static final String SHARED_PREFERENCES_USERNAME = "username";
	private static final String SHARED_PREFERENCES_PASSCODE_FINGERPRINT = "pass_code_enable_fingerprint";
	private static final String SHARED_PREFERENCES_IS_TALENT_PROFILE_SUBMITTED_TO_API = "is_talent_profile_submitted_to_api";
	private static final String SHARED_PREFERENCES_STUDENT_LOGOUT_TIME = "studentLogoutTime";
	private static final String SHARED_PREFERENCES_STUDY = "study";
	private static final String SHARED_PREFERENCES_PASSCODE = "passcode";
	private static final String SHARED_PREFERENCES_PASSCODE_LOCK_TIME = "passcode_lock_time";
	private static final String SHARED_PREFERENCES_LOCK = "lock";
	private static final String SHARED_PREFERENCES_ACCESS_TOKEN = "access_token";
	private static final String SHARED_PREFERENCES_ID_TOKEN = "id_token";
	private static final String SHARED_PREFERENCES_HAS_SHOWN_DEPRECATED_OVERLAY = "has_shown_deprecated_overlay";
	private static final String SHARED_PREFERENCES_HAS_REMOTE_CONFIG = "has_remote_config";
	private static final String SHARED_PREFERENCES_EXPECTED_TIME_ZONE = "expected_time_zone";
	private static final String SHARED_PREFERENCES_CURRENT_VISIBILITIES = "current_visibility_list";
	/**
	 * Prefix only; the full key is this text followed by a version name, so each version gets its
	 * own flag.
	 */
	private static final String SHARED_PREFERENCES_HAS_SHOW_FORCED_UPDATE_DIALOG = "has_show_forced_update_dialog_for_version_";
	private static final String SHARED_PREFERENCES_MESSAGE_REQUEST_DATE_GLOBAL = "global_message_request_date";
	private static final String SHARED_PREFERENCES_MESSAGE_COOLDOWN_DATE_GLOBAL = "global_message_cooldown_date";
	private static final String SHARED_PREFERENCES_MESSAGE_REQUEST_DATE_LOGIN = "login_message_request_date";
	private static final String SHARED_PREFERENCES_MESSAGE_COOLDOWN_DATE_LOGIN = "login_message_cooldown_date";
	private static final String SHARED_PREFERENCES_ENVIRONMENT = "environment";
	private static final String SHARED_PREFERENCES_SHOULD_SHOW_OPEN_BETA_DIALOG ="shouldShowOpenBetaDialog";
	private static final String SHARED_PREFERENCES_TIMETABLE_SHOULD_HIDE_SCHEDULE_FREE_DAYS = "shouldHideScheduleFreeDays";
	private static final String SHARED_PREFERENCES_IS_FIRST_RUN = "is_first_run";
	private static final String SHARED_PREFERENCES_WHATS_NEW = "whatsNew";
	private static final String SHARED_PREFERENCES_BACKEND_VERSION = "backend_version";

	private static final String UUID_USER = "uuid_user";

	private static final String LAST_APP_VERSION = "latest_app_version";
	/**
	 * Any key starting with this prefix is dropped by cacheDateRefresh.
	 */
	private static final String CACHE_PREFIX = "cache_";

	/**
	 * Keys that survive flush. Device identity, environment choice, first run state, calendar
	 * view, seen "what's new" ids and device token stay; tokens, passcode, user data and caches
	 * are removed.
	 */
	private final List<String> preservedPreferences = Arrays.asList(SHARED_PREFERENCES_ENVIRONMENT,
																	SHARED_PREFERENCES_IS_FIRST_RUN,
																	UUID_USER,
																	SHARED_PREFERENCES_CALENDAR_VIEW_TYPE,
																	SHARED_PREFERENCES_WHATS_NEW,
																	SHARED_PREFERENCES_DEVICE_TOKEN);

	/**
	 * Set once by setInstanceWithContext and never reset here, so the first Context passed in is
	 * the one kept.
	 */
	private static SharedPreferencesLocalStorage instance = null;
	protected final Context context;
	private final SharedPreferences sharedPreferences;
	/**
	 * One editor reused for all writes: whatever is staged on it is written by the next apply or
	 * commit, from whichever method makes it.
	 */
	private final SharedPreferences.Editor sharedPreferencesEditor;

	/**
	 * Protected so subclasses can be built; other code goes through setInstanceWithContext.
	 */
	protected SharedPreferencesLocalStorage(Context context) {
		this.context = context;
		this.sharedPreferences = PreferencesProvider.getSharedPreferences(this.context);
		this.sharedPreferencesEditor = this.sharedPreferences.edit();
	}

	public static SharedPreferencesLocalStorage getInstance() {
		if (instance == null) {
			// The error is only logged; the method still returns null in that case.
			CrashReporter.logError("SharedPreferencesLocalStorage_getInstance() - instance == null", new NullPointerException());
		}
		return instance;
	}

	private void removeFirstRun() {
		// Writes false rather than removing the key, because a missing key reads as true in
		// isFirstRun.
		sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_IS_FIRST_RUN, false);
		sharedPreferencesEditor.apply();
	}

	public static SharedPreferencesLocalStorage setInstanceWithContext(Context context) {
		// Later calls return the existing instance and ignore their Context argument.
		if (instance == null){
			instance = new SharedPreferencesLocalStorage(context);
		}
		return instance;
	}

	public void addWhatsNewIds(Set<String> whatsNewIds) {
		// Copy, because the set returned by SharedPreferences must not be modified
		Set<String> seenIds = new HashSet<String>(sharedPreferences.getStringSet(SHARED_PREFERENCES_WHATS_NEW, new HashSet<String>()));
		seenIds.addAll(whatsNewIds);

		sharedPreferencesEditor.putStringSet(SHARED_PREFERENCES_WHATS_NEW, seenIds);
		sharedPreferencesEditor.commit();
	}

	public boolean doesUserRequireLogin() {
		// An absent access token reads as "", so after removeAccessToken or flush this returns
		// true.
		return getAccessToken().isEmpty();
	}

	/**
	 * Remove all on date stored caches
	 */
	public void cacheDateRefresh() {
		// getAll gives a snapshot map, so staging removals on the editor while looping does not
		// change the map being iterated.
		for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
			String key = entry.getKey();

			if(key.startsWith(CACHE_PREFIX)) {
				sharedPreferencesEditor.remove(key);
			}
		}
		// All staged removals are written together in the background.
		sharedPreferencesEditor.apply();
	}

	public void disableFingerPrint() {
		sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_PASSCODE_FINGERPRINT, false);
		sharedPreferencesEditor.commit();
	}

	public void enableFingerPrint() {
		sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_PASSCODE_FINGERPRINT, true);
		sharedPreferencesEditor.commit();
	}

	public void flush() {
		// Commits the token removal on its own before the loop; the loop would also remove that
		// key because it is not preserved.
		removeAccessToken();
        for (Map.Entry<String, ?> preference : sharedPreferences.getAll().entrySet()) {
            String key = preference.getKey();
            // A null key is never in the preserved list, so it is removed as well.
            if (key == null || !preservedPreferences.contains(key)) {
                sharedPreferencesEditor.remove(key);
            }
        }
        // Writes all staged removals synchronously, so the cleared state is on disk when flush
        // returns.
        sharedPreferencesEditor.commit();
    }

	public String getAccessToken() {
		return sharedPreferences.getString(SHARED_PREFERENCES_ACCESS_TOKEN, "");
	}

	public String getAppLeftTime() {
		return sharedPreferences.getString(SHARED_PREFERENCES_PASSCODE_LOCK_TIME, "");
	}

	public int getAppVersion() {
		// -1 means no version was ever stored by updateAppVersion.
		return sharedPreferences.getInt(LAST_APP_VERSION, -1);
	}

	/**
	 * @return The version of the backend application as a string
	 */
	public String getBackendVersion() {
		return sharedPreferences.getString(SHARED_PREFERENCES_BACKEND_VERSION, "1.0.0");
	}

	public CalendarDisplayType getCalendarDisplayType() {
		// Falls back to the WEEK constant's string when nothing was saved.
		String displayTypeJSON = sharedPreferences.getString(SHARED_PREFERENCES_CALENDAR_VIEW_TYPE, CalendarDisplayType.WEEK.toString());
		// Parses with valueOf, so the round trip with setCalendarDisplayType works only if
		// toString gives the constant name; any other stored text makes valueOf throw
		// IllegalArgumentException.
		return CalendarDisplayType.valueOf(displayTypeJSON);
	}

	public java.util.List<String> getCurrentVisibility() {
		final Type typeVisibilityList = new TypeToken<ArrayList<String>>() {
		}.getType();
		final String appointmentsJSON = sharedPreferences.getString(SHARED_PREFERENCES_CURRENT_VISIBILITIES, "");
		// Nothing stored yet yields a new empty list instead of a Gson parse.
		if (appointmentsJSON.equals("")) {
			return new ArrayList<>();
		}
		// Reads back the JSON written by storeCurrentVisibility as a list of strings.
		return new Gson().fromJson(appointmentsJSON, typeVisibilityList);
	}

	public Date getDate(String key) {
		// Any key can be read here; a key that was never stored gives 0 milliseconds.
		long savedMillis = sharedPreferences.getLong(key, 0);
		Date d = new Date(savedMillis);//If 0 was saved, this date object will reflect 1 January 1970
		return d;
	}

	public String getDeviceToken() {
		return sharedPreferences.getString(SHARED_PREFERENCES_DEVICE_TOKEN, "");
	}

	public String getIdToken() {
		return sharedPreferences.getString(SHARED_PREFERENCES_ID_TOKEN, "");
	}

	public String getPassCode() {
		return sharedPreferences.getString(SHARED_PREFERENCES_PASSCODE, "");
	}

	public String getPresenceRegistrationTimeForLeavingEarly() {
		return sharedPreferences.getString(SHARED_PREFERENCES_LEFT_EARLY_TIME, "");
	}

	public List<String> getQueuedEvents() {
		final String transformerResultsJSON = sharedPreferences.getString(ANALYTICS_EVENTS_QUEUE, "");

		// Empty means nothing queued or removeQueuedEvents was called; a fresh list avoids parsing
		// "".
		if(transformerResultsJSON.isEmpty()) {
			return new ArrayList<>();
		}

		final Type eventQueue = new TypeToken<List<String>>() {}.getType();
		// Parses the JSON array written by saveEventQueue.
		return new Gson().fromJson(transformerResultsJSON, eventQueue);
	}

	public String getRegisteredPresenceRegistrationBeacon() {
		return sharedPreferences.getString(SHARED_PREFERENCES_REGISTERED_BEACON, "");
	}

	public String getRegisteredPresenceRegistrationEvent() {
		return sharedPreferences.getString(SHARED_PREFERENCES_REGISTERED_EVENT, "");
	}

	public Date getStatusMessageCooldownDate(int messageType) {
		long savedMillis = 0;
		// Type 1 selects the login message key and type 2 the global one; any other value keeps
		// savedMillis at 0 and returns the epoch date.
		switch(messageType)
		{
			case 1:
				savedMillis = sharedPreferences.getLong(SHARED_PREFERENCES_MESSAGE_COOLDOWN_DATE_LOGIN, 0);
				break;
			case 2:
				savedMillis = sharedPreferences.getLong(SHARED_PREFERENCES_MESSAGE_COOLDOWN_DATE_GLOBAL, 0);
				break;
		}

		Date d = new Date(savedMillis);//If 0 was saved, this date object will reflect 1 January 1970
		return d;
	}

	public Date getStatusMessageRequestDate(int messageType) {
		long savedMillis = 0;
		// Same type mapping as the cooldown lookup: 1 is login, 2 is global, anything else gives
		// the epoch date.
		switch (messageType) {
			case 1:
				savedMillis = sharedPreferences.getLong(SHARED_PREFERENCES_MESSAGE_REQUEST_DATE_LOGIN, 0);
				break;
			case 2:
				savedMillis = sharedPreferences.getLong(SHARED_PREFERENCES_MESSAGE_REQUEST_DATE_GLOBAL, 0);
				break;
		}

		Date d = new Date(savedMillis);//If 0 was saved, this date object will reflect 1 January 1970
		return d;
	}

	public DateTime getStudentLogoutTime() {
		final Long logoutTimeMillis = sharedPreferences.getLong(SHARED_PREFERENCES_STUDENT_LOGOUT_TIME, NO_STUDENT_LOGOUT_TIME_REGISTERED);

		// Long.equals compares the boxed values, so a missing key, which returns the sentinel
		// default, gives null.
		if (logoutTimeMillis.equals(NO_STUDENT_LOGOUT_TIME_REGISTERED)) {
			return null;
		}

		// Wraps the stored milliseconds from storeStudentLogoutTime.
		return new DateTime(logoutTimeMillis);
	}

	public String getStudentNumber() {
		return sharedPreferences.getString(SHARED_PREFERENCES_STUDENT_NUMBER, "");
	}

	public String getStudy() {
		return sharedPreferences.getString(SHARED_PREFERENCES_STUDY, "");
	}

	public int getTestEnvironment() {
		return sharedPreferences.getInt(SHARED_PREFERENCES_ENVIRONMENT, 0);
	}

	public int getTimetableSubscriptionsHashcode() {
		return sharedPreferences.getInt(SHARED_PREFERENCES_TIMETABLE_SUBSCRIPTIONS_HASHCODE, 0);
	}

	public String getUserTimeZone(String defaultValue) {
		return sharedPreferences.getString(SHARED_PREFERENCES_EXPECTED_TIME_ZONE, defaultValue);
	}

	public String getUsername() {
		return sharedPreferences.getString(SHARED_PREFERENCES_USERNAME, "");
	}

	public UUID getUuid() {
		final String uuidString = sharedPreferences.getString(UUID_USER, "");
		// No UUID saved yet gives null rather than a parse.
		if (uuidString.isEmpty()) {
			return null;
		}

		// Throws IllegalArgumentException if the stored text is not in UUID form; saveUuid stores
		// uuid.toString(), which parses back.
		return UUID.fromString(uuidString);
	}

	public Set<String> getWhatsNewIds() {
		// Returns the set held by SharedPreferences, which Android says callers must not modify;
		// addWhatsNewIds copies it before changing it.
		return sharedPreferences.getStringSet(SHARED_PREFERENCES_WHATS_NEW, new HashSet<String>());
	}

	public boolean hasDismissedForcedUpdateCardForVersion(final String versionName) {
		// Looks up the per-version key, so for versionName "abc" the key read is the prefix
		// followed by "abc"; an unseen version reads false.
		return sharedPreferences.getBoolean(SHARED_PREFERENCES_HAS_SHOW_FORCED_UPDATE_DIALOG + versionName, false);
	}

	public boolean hasNotShownDeprecatedOverlay() {
		// Inverted flag: true until setHasShownDeprecatedOverlay has run.
		return !sharedPreferences.getBoolean(SHARED_PREFERENCES_HAS_SHOWN_DEPRECATED_OVERLAY, false);
	}

	public boolean hasRemoteConfig() {
		return sharedPreferences.getBoolean(SHARED_PREFERENCES_HAS_REMOTE_CONFIG, false);
	}

	public boolean isBuddyProfileSendToApi() {
		return sharedPreferences.getBoolean(SHARED_PREFERENCES_IS_BUDDY_PROFILE_SUBMITTED_TO_API, false);
	}

	public boolean isFirstRun() {
		// Defaults to true, so a fresh install or a missing key counts as first run.
		return sharedPreferences.getBoolean(SHARED_PREFERENCES_IS_FIRST_RUN, true);
	}

	public boolean isLocked() {
		return sharedPreferences.getBoolean(SHARED_PREFERENCES_LOCK, false);
	}

	public boolean isNotParent() {
		// Inverted flag: true when nothing was stored or storeIsParent(false) was called.
		return !sharedPreferences.getBoolean(SHARED_PREFERENCES_IS_PARENT, false);
	}

	public boolean isOpenBetaDialogShown() {
		// Reads the flag set by setOpenBetaDialogIsShown and cleared by
		// resetOpenBetaDialogIsShown; absent means false.
		return sharedPreferences.getBoolean(SHARED_PREFERENCES_SHOULD_SHOW_OPEN_BETA_DIALOG, false);
	}

	public boolean isTalentProfileSendToApi() {
		return sharedPreferences.getBoolean(SHARED_PREFERENCES_IS_TALENT_PROFILE_SUBMITTED_TO_API, false);
	}

	public void onAppIsUsedOnce() {
		removeFirstRun();
	}

	public void registerPresenceRegistrationBeacon(String registeredBeacon) {
		sharedPreferencesEditor.putString(SHARED_PREFERENCES_REGISTERED_BEACON, registeredBeacon);
		sharedPreferencesEditor.commit();
	}
	public void registerPresenceRegistrationEvent(String registeredEvent) {
		sharedPreferencesEditor.putString(SHARED_PREFERENCES_REGISTERED_EVENT, registeredEvent);
		sharedPreferencesEditor.commit();
	}

	public void removeAccessToken() {
		sharedPreferencesEditor.remove(SHARED_PREFERENCES_ACCESS_TOKEN);
		sharedPreferencesEditor.commit();
	}

	public void removeBuddyProfileSendToApi() {
		sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_IS_BUDDY_PROFILE_SUBMITTED_TO_API, false);
		sharedPreferencesEditor.apply();
	}

	public void removePresenceRegistrationTimeForLeavingEarly() {
		sharedPreferencesEditor.remove(SHARED_PREFERENCES_LEFT_EARLY_TIME);
		sharedPreferencesEditor.commit();
	}

	public void removeQueuedEvents() {
		sharedPreferencesEditor.remove(ANALYTICS_EVENTS_QUEUE);
		sharedPreferencesEditor.commit();
	}

	public void removeStatusMessageCooldownDate(int messageType) {
		// Type 1 clears the login cooldown and type 2 the global one; any other type changes
		// nothing.
		switch(messageType)
		{
			case 1:
				sharedPreferencesEditor.remove(SHARED_PREFERENCES_MESSAGE_COOLDOWN_DATE_LOGIN);
				sharedPreferencesEditor.commit();
				break;
			case 2:
				sharedPreferencesEditor.remove(SHARED_PREFERENCES_MESSAGE_COOLDOWN_DATE_GLOBAL);
				sharedPreferencesEditor.commit();
				break;
		}
	}

	public void removeTalentProfileSendToApi() {
		sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_IS_TALENT_PROFILE_SUBMITTED_TO_API, false);
		sharedPreferencesEditor.apply();
	}

	public void resetOpenBetaDialogIsShown() {
		sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_SHOULD_SHOW_OPEN_BETA_DIALOG, false);
		sharedPreferencesEditor.apply();
	}

	public void saveEventQueue(List<String> transformerResults) {
		// Serialised as one JSON array string, which getQueuedEvents turns back into a list.
		final String transformerResultsJSON = new Gson().toJson(transformerResults);
		sharedPreferencesEditor.putString(ANALYTICS_EVENTS_QUEUE, transformerResultsJSON);
		sharedPreferencesEditor.commit();
	}

	public void saveUuid(UUID uuid) {
		// Throws NullPointerException on a null uuid before anything is staged.
		sharedPreferencesEditor.putString(UUID_USER, uuid.toString());
		sharedPreferencesEditor.commit();
	}

	public void setBuddyProfileSendToApi() {
		sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_IS_BUDDY_PROFILE_SUBMITTED_TO_API, true);
		sharedPreferencesEditor.commit();
	}

	public void setCalendarDisplayType(CalendarDisplayType displayType) {
		// Stores toString(), which getCalendarDisplayType parses back with valueOf.
		sharedPreferencesEditor.putString(SHARED_PREFERENCES_CALENDAR_VIEW_TYPE, displayType.toString());
		sharedPreferencesEditor.commit();
	}

	public void setHasDismissedForcedUpdateCardForVersion(final String versionName) {
		// Writes true under prefix plus versionName, so each version's flag is separate from the
		// others.
		sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_HAS_SHOW_FORCED_UPDATE_DIALOG + versionName, true);
		sharedPreferencesEditor.commit();
	}

	public void setHasRemoteConfig() {
		sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_HAS_REMOTE_CONFIG, true);
		sharedPreferencesEditor.apply();
	}

	public void setHasShownDeprecatedOverlay() {
		sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_HAS_SHOWN_DEPRECATED_OVERLAY, true);
		sharedPreferencesEditor.commit();
	}

	public void setLock(boolean lock) {
		sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_LOCK, lock);
		sharedPreferencesEditor.commit();
	}

	public void setOpenBetaDialogIsShown() {
		sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_SHOULD_SHOW_OPEN_BETA_DIALOG, true);
		sharedPreferencesEditor.apply();
	}

	public void setPresenceRegistrationTimeForLeavingEarly(String date) {
		sharedPreferencesEditor.putString(SHARED_PREFERENCES_LEFT_EARLY_TIME, date);
		sharedPreferencesEditor.commit();
	}

	public void setTalentProfileSendToApi() {
		sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_IS_TALENT_PROFILE_SUBMITTED_TO_API, true);
		sharedPreferencesEditor.commit();
	}

	public void setTimetableShouldShowScheduleFreeDays(boolean showScheduleFreeDays) {
		// Writes the same key that shouldScheduleShowFreeDays reads, so that method returns the
		// value passed here.
		sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_TIMETABLE_SHOULD_HIDE_SCHEDULE_FREE_DAYS, showScheduleFreeDays);
		sharedPreferencesEditor.apply();
	}

	public void setTimetableSubscriptionsHashcode(int timetableSubscriptionsHashcode) {
		sharedPreferencesEditor.putInt(SHARED_PREFERENCES_TIMETABLE_SUBSCRIPTIONS_HASHCODE, timetableSubscriptionsHashcode);
		sharedPreferencesEditor.apply();
	}

	public boolean shouldScheduleShowFreeDays() {
		// Returns the value stored by setTimetableShouldShowScheduleFreeDays, or false if nothing
		// was stored.
		return sharedPreferences.getBoolean(SHARED_PREFERENCES_TIMETABLE_SHOULD_HIDE_SCHEDULE_FREE_DAYS, false);
	}

	public boolean shouldWalkThroughBeShown() {
		// Tied to the first run flag: true until onAppIsUsedOnce has run.
		return isFirstRun();
	}

	public void storeAccessToken(String authToken) {
		sharedPreferencesEditor.putString(SHARED_PREFERENCES_ACCESS_TOKEN, authToken);
		sharedPreferencesEditor.commit();
	}

	public void storeAppLeftTime(String date) {
		sharedPreferencesEditor.putString(SHARED_PREFERENCES_PASSCODE_LOCK_TIME, date);
		sharedPreferencesEditor.commit();
	}

	/**
	 * @param databaseVersion The version of the backend application as a string
	 */
	public void storeBackendVersion(String databaseVersion) {
		sharedPreferencesEditor.putString(SHARED_PREFERENCES_BACKEND_VERSION, databaseVersion);
		sharedPreferencesEditor.apply();
	}

	public void storeCurrentVisibility(java.util.List<String> currentVisibilities) {
		// Stored as a JSON array string, which getCurrentVisibility parses back.
		String data = new Gson().toJson(currentVisibilities);
		sharedPreferencesEditor.putString(SHARED_PREFERENCES_CURRENT_VISIBILITIES, data);
		sharedPreferencesEditor.apply();
	}

	public void storeDeviceId(int deviceId) {
		// Storing -1 makes userHasDeviceId report false, since -1 is its "missing" default.
		sharedPreferencesEditor.putInt(SHARED_PREFERENCES_DEVICE_ID, deviceId);
		sharedPreferencesEditor.commit();
	}

	public void storeDeviceToken(String idToken) {
		sharedPreferencesEditor.putString(SHARED_PREFERENCES_DEVICE_TOKEN, idToken);
		sharedPreferencesEditor.commit();
	}

	public void storeIdToken(String idToken) {
		sharedPreferencesEditor.putString(SHARED_PREFERENCES_ID_TOKEN, idToken);
		sharedPreferencesEditor.apply();
	}

	public void storeIsParent(boolean isParent) {
		sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_IS_PARENT, isParent);
		sharedPreferencesEditor.apply();
	}

	public void storePassCode(String passCode) {
		sharedPreferencesEditor.putString(SHARED_PREFERENCES_PASSCODE, passCode);
		sharedPreferencesEditor.commit();
	}

	public void storeStatusMessageCooldownDate(Date messageCooldownDate, int messageType) {
		// getTime runs before the switch, so a null date throws even when messageType is neither 1
		// nor 2.
		long date = messageCooldownDate.getTime();
		// Type 1 writes the login cooldown and type 2 the global one; other types store nothing.
		switch(messageType)
		{
			case 1:
				sharedPreferencesEditor.putLong(SHARED_PREFERENCES_MESSAGE_COOLDOWN_DATE_LOGIN, date);
				sharedPreferencesEditor.commit();
				break;
			case 2:
				sharedPreferencesEditor.putLong(SHARED_PREFERENCES_MESSAGE_COOLDOWN_DATE_GLOBAL, date);
				sharedPreferencesEditor.commit();
				break;
		}
	}

	public void storeStatusMessageRequestDate(Date messageRequestDate, int messageType) {
		long date = messageRequestDate.getTime();
		// Type 1 writes the login request date and type 2 the global one; other types store
		// nothing.
		switch(messageType)
		{
			case 1:
				sharedPreferencesEditor.putLong(SHARED_PREFERENCES_MESSAGE_REQUEST_DATE_LOGIN, date);
				sharedPreferencesEditor.commit();
				break;
			case 2:
				sharedPreferencesEditor.putLong(SHARED_PREFERENCES_MESSAGE_REQUEST_DATE_GLOBAL, date);
				sharedPreferencesEditor.commit();
				break;
		}
	}


	public void storeStudentLogoutTime(org.joda.time.DateTime logoutTime) {
        // putLong returns the same shared editor, so apply here writes this value plus anything
        // else staged on it.
        sharedPreferencesEditor.putLong(SHARED_PREFERENCES_STUDENT_LOGOUT_TIME, logoutTime.getMillis()).apply();
	}

	public void storeStudentNumber(String studentNumber) {
		sharedPreferencesEditor.putString(SHARED_PREFERENCES_STUDENT_NUMBER, studentNumber);
		sharedPreferencesEditor.apply();
	}

	public void storeTestEnvironment(int environmentVal) {
		sharedPreferencesEditor.putInt(SHARED_PREFERENCES_ENVIRONMENT, environmentVal);
		sharedPreferencesEditor.apply();
	}

	public void storeUserTimeZone(String expectedTimeZone) {
		sharedPreferencesEditor.putString(SHARED_PREFERENCES_EXPECTED_TIME_ZONE, expectedTimeZone);
		sharedPreferencesEditor.commit();
	}


	public void storeUsername(String username) {
		sharedPreferencesEditor.putString(SHARED_PREFERENCES_USERNAME, username);
		sharedPreferencesEditor.apply();
	}

	public void unregisterPresenceRegistrationBeacon() {
		sharedPreferencesEditor.remove(SHARED_PREFERENCES_REGISTERED_BEACON);
		sharedPreferencesEditor.commit();
	}

	public void unregisterPresenceRegistrationEvent() {
		sharedPreferencesEditor.remove(SHARED_PREFERENCES_REGISTERED_EVENT);
		sharedPreferencesEditor.commit();
	}

	@SuppressLint("ApplySharedPref")
	public void updateAppVersion(int appVersion) {
		// Uses a fresh editor rather than the shared one and commits synchronously; the annotation
		// silences the lint warning that suggests apply.
		sharedPreferences.edit().putInt(LAST_APP_VERSION, appVersion).commit();
	}

	public boolean userHasDeviceId() {
		// -1 is the default for a missing key, so this is true only after storeDeviceId stored
		// some other number.
		return sharedPreferences.getInt(SHARED_PREFERENCES_DEVICE_ID, -1) != -1;
	}
}
