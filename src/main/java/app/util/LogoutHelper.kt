/*
 * Tears down a signed-in session. logout first asks the back end to unregister any stored presence
 * event, cancels and removes check-in space registrations when check-in is enabled, starts an MSAL
 * sign-out for MSAL logins, and then calls the student or parent logout endpoint. Local cleanup
 * happens only in performLogout, after a qualifying response: it clears the Glide disk cache on a
 * new thread, cancels all notifications, flushes both local stores and the cache, stores the
 * logout time and then runs the caller's runnable. The presence, MSAL and logout calls are
 * asynchronous and independent, so their callbacks can finish in any order.
 */
package app.util

import android.accounts.NetworkErrorException
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import app.repository.SpaceRegistrationRepository
import com.bumptech.glide.Glide
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderCheckIn
import com.velsazo.mijnstucommapp.config.ConfigProviderLogin
import com.velsazo.mijnstucommapp.controller.screens.login.LoginType
import com.velsazo.mijnstucommapp.models.storage.FileLocalStorage
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import data.resource.ApiResult
import services.AppServices
import app.cache.CacheManager

object LogoutHelper : AppContextHolder() {
    /**
     * For each stored space registration, cancels its check-in alarm before the repository removes
     * the registration.
     */
    private fun cancelSpaceRegistrationAlarms(context: Context) {
        val spaceRegistrations = FileLocalStorage.getInstance().spaceRegistrations
        val spaceRegistrationRepository = SpaceRegistrationRepository()
        val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        for (spaceRegistration in spaceRegistrations) {
            CheckInAlarms.cancelCheckInAlarm(spaceRegistration, context, alarmManager)
            spaceRegistrationRepository.removeSpaceRegistration(spaceRegistration)
        }
    }

    private fun cancelNotifications(context: Context) {
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    /**
     * Glide's clearDiskCache has to run off the main thread, hence the plain background thread,
     * and this method returns before the cache is empty.
     */
    private fun clearGlideCache(context: Context) {
        // Clear Glide cache in a separate Thread
        Thread { this.clearGlideDiskCache(context) }.start()
    }

    private fun clearGlideDiskCache(context: Context) {
        Glide.get(context).clearDiskCache()
    }

    private fun clearStorage() {
        SharedPreferencesLocalStorage.getInstance().flush()
        FileLocalStorage.getInstance().flush()
        CacheManager.getInstance().clear()
    }

    /**
     * 1 maps to the _acc MSAL config, 0 to _test, and any other value, 2 included, to the prod
     * config.
     */
    private fun getAuthConfigResId(): Int {
        val id: Int = when (environmentType) {
            1 -> R.raw.auth_config_single_account_acc
            0 -> R.raw.auth_config_single_account_test
            else -> R.raw.auth_config_single_account_prod
        }

        return id
    }

    /**
     * Attempt to call the student logout on the back-end.
     */
    private fun logoutStudent(runnable: Runnable?, context: Context) {
        // If AppServices, its apiService or the call is null, nothing is enqueued and the runnable
        // never runs.
        AppServices.getInstance()?.apiService?.getStudentLogoutCall()?.enqueue { apiResult ->
            onStudentLogoutResponse(runnable, context, apiResult)
        }
    }

    /**
     * Handle the response to the [logoutStudent] method
     *
     * @param runnable to execute
     * @param context from the current activity
     * @param apiResult from the API call
     */
    private fun onStudentLogoutResponse(
        runnable: Runnable?,
        context: Context,
        apiResult: ApiResult<*>
    ) {
        val error = apiResult.error
        // A 401 still counts as logged out, so local cleanup runs. -200 only shows the
        // internet-required toast, and any other error leaves local data and the runnable
        // untouched.
        if ((error == null) || (error.code == 401)) {
            performLogout(runnable, context)
        } else if (error.code == -200) {
            ViewUtils.showToast(context, context.getString(R.string.error_internet_required))
        }
    }

    private fun logoutParent(runnable: Runnable?, context: Context) {
        // Call parent API endpoint
        val apiService = AppServices.getInstance().apiService

        apiService?.getParentLogoutCall()?.enqueue { apiResult ->
            onParentLogoutResponse(runnable, context, apiResult)
        }
    }

    /**
     * Handle the response to the [logoutParent] method
     *
     * @param runnable to execute
     * @param context from the current activity
     * @param apiResult from the API call
     */
    private fun onParentLogoutResponse(
        runnable: Runnable?,
        context: Context,
        apiResult: ApiResult<*>
    ) {
        // Unlike the student path, any error here, 401 included, skips local cleanup and the
        // runnable.
        if ((apiResult.error == null)) {
            performLogout(runnable, context)
        }
    }

    /**
     * The logout time is written after the stores are flushed, so the flushes cannot remove it.
     * The runnable runs after the synchronous steps, while the Glide clear may still be running.
     */
    private fun performLogout(runnable: Runnable?, context: Context) {
        clearGlideCache(context)
        cancelNotifications(context)
        clearStorage()

        // Mark the time that the student logs out
        SharedPreferencesLocalStorage.getInstance().storeStudentLogoutTime(
            DateTimeUtil.now()
        )

        runnable?.run()
    }

    /**
     * Log out the student or parent from the current account.
     *
     * @param runnable to execute
     * @param context from the current activity
     */
    @JvmStatic
    fun logout(runnable: Runnable?, context: Context) {
        // Runs before any flush, so the registered event id is read while it is still stored.
        unregisterPresence()

        if (ConfigProviderCheckIn().isEnabled()) {
            cancelSpaceRegistrationAlarms(context)
        }

        if (ConfigProviderLogin(AppLogger.instance).getLoginType() == LoginType.MSAL) {
            signOutAzureAccount(context)
        }

        // isNotParent chooses the endpoint, and with it the error handling in the matching
        // response method.
        if (SharedPreferencesLocalStorage.getInstance().isNotParent) {
            logoutStudent(runnable, context)
        } else {
            logoutParent(runnable, context)
        }
    }

    private fun signOutAzureAccount(context: Context) {
        // Creating the MSAL app is asynchronous: SingleAccountCreatedListener signs out once the
        // app exists and logs its own errors. Only an IllegalArgumentException thrown during this
        // call is caught here.
        try {

            // Get the auth config
            val fileId = getAuthConfigResId()

            // Use the setup SingleAccount method
            PublicClientApplication.createSingleAccountPublicClientApplication(
                context,
                fileId,  // Auth Config Resource
                SingleAccountCreatedListener()
            )

        } catch (ex: IllegalArgumentException) {
            val throwable: Throwable = Exception(ex)
            logError(
                "LogoutHelper _setupSingleAccountPublicClientApplicationAndSignOut() - something went wrong: " + ex.message,
                throwable
            )
        }
    }

    private fun unregisterPresence() {
        val eventId = SharedPreferencesLocalStorage.getInstance()
            .registeredPresenceRegistrationEvent

        // With no stored event id, no request is made.
        if (!eventId.isEmpty()) {
            AppServices.getInstance()
                ?.apiService?.unregisterPresence(eventId)
                ?.enqueue(::onUnregisterPresenceResponse)
        }
    }

    private fun onUnregisterPresenceResponse(apiResult: ApiResult<*>) {
        // On success the stored event and beacon are cleared. On failure both stay stored, and the
        // URL, method and code are logged.
        if (apiResult.error == null) {
            SharedPreferencesLocalStorage.getInstance().unregisterPresenceRegistrationEvent()
            SharedPreferencesLocalStorage.getInstance().unregisterPresenceRegistrationBeacon()
        } else {
            val errorMessage =
                ("LogoutHelper _unregisterForPresenceRegistration() - something went wrong, networkResponse: "
                        + apiResult.error?.url + " " + apiResult.error?.method + " with code: "
                        + apiResult.error?.code)
            val throwable: Throwable = NetworkErrorException(
                apiResult.error?.message
            )
            logError(errorMessage, throwable)
        }
    }

    // Callbacks
    private class SingleAccountCreatedListener() : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
        /**
         * Sign-out is requested as soon as the single-account app is created. SignOutCallbackImpl
         * ignores success and only logs failures.
         */
        override fun onCreated(application: ISingleAccountPublicClientApplication) {
            // Pass request for signout to callback
            application.signOut(SignOutCallbackImpl())
        }

        override fun onError(e: MsalException) {
            logError("LogoutHelper _setupSingleAccountApp() onError(), exception: $e", Throwable(e))
        }
    }

    private class SignOutCallbackImpl() : ISingleAccountPublicClientApplication.SignOutCallback {
        override fun onSignOut() {}

        override fun onError(e: MsalException) {
            logError("LogoutHelper _signOutAzureAccount() onError(), exception: $e", Throwable(e))
        }
    }
}
