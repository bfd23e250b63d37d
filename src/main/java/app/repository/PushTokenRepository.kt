/*
 * Asks Firebase Messaging for the device registration token and stores it in local storage once
 * the task succeeds. Only the success path has a listener, so a failed task stores nothing.
 */
package app.repository

import com.google.firebase.messaging.FirebaseMessaging
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage

private fun onTokenReceived(repository: PushTokenRepository, token: String) {
    repository.storeDeviceToken(token)
}

class PushTokenRepository : BaseRepository() {
    fun fetchDeviceToken() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            onTokenReceived(
                this,
                token
            )
        }
    }

    fun storeDeviceToken(deviceToken: String) {
        SharedPreferencesLocalStorage.getInstance().storeDeviceToken(deviceToken)
    }
}
