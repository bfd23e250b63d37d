package app.util

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderSettings
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage

import java.util.HashMap
import java.util.TimeZone

import org.joda.time.DateTimeZone

object TimeZoneUtils : AppContextHolder() {

    // Hashmap to support TimeZone aliases
    private val zoneAliases = HashMap<String, String>()

    init {
        zoneAliases["Asia/Yangon"] = "Asia/Rangoon"
        zoneAliases["GMT+01:00"] = "Europe/London"
    }

    /**
     * Compare the offset of the device timezone with the offset of the school timezone at the
     * current moment, because DST is used by some timezones (for example Europe/Berlin).
     *
     * @return true if both timezones currently have the same offset
     */
    @JvmStatic
    fun isTimeZoneMismatch(): Boolean {
        val userTimeZone = DateTimeZone.forID(getAndSetDefaultTimeZoneId())
        val schoolTimeZone = DateTimeZone.forID(getSchoolTimeZoneId())

        return sameOffsetNow(userTimeZone, schoolTimeZone)
    }

    /**
     * If the fetched timezone is a known alias of something else, resolve the alias here and set it
     * to the default timezone.
     */
    @JvmStatic
    fun getAndSetDefaultTimeZoneId(): String {
        // Changes the JVM-wide default zone, which affects every later TimeZone and Joda default
        // lookup.
        zoneAliases[TimeZone.getDefault().id]?.let {
            TimeZone.setDefault(TimeZone.getTimeZone(it))
        }

        return TimeZone.getDefault().id
    }

    @JvmStatic
    fun getSchoolTimeZoneId(): String {
        val terminalTZConfig = ConfigProviderSettings().timezone()

        return if (terminalTZConfig.length > 0) {
            terminalTZConfig
        } else {
            appResources.getString(R.string.timezone)
        }
    }

    @JvmStatic
    fun getUserDateTimeZone(): DateTimeZone? {
        // The school zone is the default when no user zone is stored.
        val userTimeZone: String = SharedPreferencesLocalStorage.getInstance().getUserTimeZone(getSchoolTimeZoneId())
        return try {
            DateTimeZone.forID(userTimeZone)
        } catch (e: IllegalArgumentException) {
            val message = "TimeZoneUtils" + "_userDateTimeZone() - The datetime zone id '$userTimeZone' is not recognised"
            CrashReporter.logError(message, Throwable(message, e))
            null
        }
    }

    @JvmStatic
    fun isUserTimeZoneDifferent(): Boolean {
        // An unrecognised stored zone counts as not different. The lookup then runs a second time
        // below.
        if (getUserDateTimeZone() == null) {
            return false
        }

        val actualTZ = DateTimeZone.forID(getAndSetDefaultTimeZoneId())
        val terminalTZ = getUserDateTimeZone()

        return !sameOffsetNow(actualTZ, terminalTZ!!)
    }

    private fun sameOffsetNow(zone: DateTimeZone, otherZone: DateTimeZone): Boolean {
        // Offsets are compared at the same instant, because DST can make zones agree only part of
        // the year.
        val currentTimestamp = System.currentTimeMillis()
        return zone.getOffset(currentTimestamp) == otherZone.getOffset(currentTimestamp)
    }
}
