/*
 * Manages the app-lock passcode and fingerprint settings on top of SharedPreferencesLocalStorage.
 * The passcode is stored and compared only as a SHA-256 hex digest, and an empty stored value
 * means no passcode. lockApp, unlockApp and storeLeftTime do nothing without a passcode.
 * isLockRequired needs a passcode, the locked flag and an away time longer than the configured
 * seconds.
 */
package app.util

import androidx.biometric.BiometricManager
import androidx.preference.PreferenceManager
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderSettingsMenu
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object PasscodeUtils: AppContextHolder() {

    private const val TAG = "passcodeUtilsTag"

    @JvmStatic
    fun doPassCodesMatch(passCode1: String, passCode2: String) = (hashPassCode(passCode1) == hashPassCode(passCode2))

    @JvmStatic
    fun clearPassCode() {
        // Storing an empty string makes hasPassCode return false, which turns the lock checks off.
        SharedPreferencesLocalStorage.getInstance().storePassCode("")
    }

    @JvmStatic
    fun disableFingerprint() {
        SharedPreferencesLocalStorage.getInstance().disableFingerPrint()
    }

    @JvmStatic
    fun enableFingerprint() {
        SharedPreferencesLocalStorage.getInstance().enableFingerPrint()
    }

    /**
     * Returns 64 lowercase hex characters, or an empty string if SHA-256 is unavailable.
     */
    private fun hashPassCode(passCode: String): String {
        val sb = StringBuilder()
        try {
            val sha256 = MessageDigest.getInstance("SHA-256")
            sha256.update(passCode.toByteArray(Charsets.UTF_8))
            val digest = sha256.digest()
            for (b in digest) {
                // Masking with 0xFF keeps each byte in 0..255, so byte -1 gives "ff", and byte 10
                // gives "a", which is padded to "0a".
                val hex = StringBuilder(Integer.toHexString(b.toInt() and 0xFF))
                while (hex.length < 2) {
                    hex.insert(0, "0")
                }
                sb.append(hex)
            }
        } catch (e: NoSuchAlgorithmException) {
            CrashReporter.logError(TAG + "_encode()", NoSuchAlgorithmException())
        }

        return sb.toString()
    }

    @JvmStatic
    fun isFingerprintAvailable(): Boolean {
        val biometricManager = BiometricManager.from(appContext)
        // BIOMETRIC_WEAK accepts any enrolled biometric class, and anything other than success
        // counts as unavailable.
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
    }

    @JvmStatic
    fun isFingerprintEnabled(): Boolean {
        // True only when the user enabled the preference and the device can currently
        // authenticate.
        return PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean(appContext.getString(R.string.preference_key_enable_fingerprint), false)
                && isFingerprintAvailable()
    }

    @JvmStatic
    fun isLockRequired(): Boolean {
        // Creates the storage singleton on demand, in case this runs before it is set up
        // elsewhere.
        if (SharedPreferencesLocalStorage.getInstance() == null) {
            SharedPreferencesLocalStorage.setInstanceWithContext(appContext)
        }
        // hasPassCode runs first, so without a passcode the stored time is never parsed.
        return hasPassCode() &&
                SharedPreferencesLocalStorage.getInstance().isLocked() &&
                isResetTimerExpired()
    }

    @JvmStatic
    fun checkPassCode(passCode: String) = (hashPassCode(passCode) == SharedPreferencesLocalStorage.getInstance().passCode)

    @JvmStatic
    fun hasPassCode(): Boolean {
        return SharedPreferencesLocalStorage.getInstance().passCode.isNotEmpty()
    }

    @JvmStatic
    fun lockApp() {
        if (hasPassCode()) {
            SharedPreferencesLocalStorage.getInstance().setLock(true)
        }
    }

    @JvmStatic
    fun storeLeftTime() {
        if (hasPassCode()) {
            // Saves the current UTC time as a string, which isResetTimerExpired parses back later.
            SharedPreferencesLocalStorage.getInstance().storeAppLeftTime(DateTimeUtil.nowUtc().toString())
        }
    }

    @JvmStatic
    fun savePassCode(passCode: String) {
        val encodedPassCode = hashPassCode(passCode)
        SharedPreferencesLocalStorage.getInstance().storePassCode(encodedPassCode)
    }

    private fun isResetTimerExpired(): Boolean {
        val maxAfkTime = ConfigProviderSettingsMenu().secondsBeforeResetTimer
        val timeLeft = SharedPreferencesLocalStorage.getInstance().appLeftTime
        // With a limit of 300 s and the app left at 12:00:00, at 12:06:00 now minus 300 s is
        // 12:01:00, which is after 12:00:00, so the lock is required.
        return DateTimeUtil.nowUtc().minusSeconds(maxAfkTime).isAfter(DateTimeUtil.parseDate(timeLeft))
    }

    @JvmStatic
    fun unlockApp() {
        if (hasPassCode()) {
            SharedPreferencesLocalStorage.getInstance().setLock(false)
        }
    }
}
