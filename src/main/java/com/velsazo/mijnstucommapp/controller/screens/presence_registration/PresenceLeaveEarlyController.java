/*
 * Ends a stored presence registration when the user stays away longer than the configured away
 * time. It listens to PresenceRegistrationManager: a LEFT_EARLY state starts a timer and records
 * the leave time in local storage, and a PRESENT_ROOM or PRESENT_EVENT state cancels the timer and
 * clears that time. When the timer fires while a registration id is stored, it asks the API to
 * unregister. On success it clears the stored registration, then asks the manager to refresh,
 * which sends a new state back to this listener.
 */
package com.velsazo.mijnstucommapp.controller.screens.presence_registration;

import android.accounts.NetworkErrorException;
import android.os.Handler;
import android.os.Looper;

import com.velsazo.mijnstucommapp.config.ConfigProviderPresenceRegistration;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;

import app.util.CrashReporter;
import app.util.DateTimeUtil;

public class PresenceLeaveEarlyController implements PresenceRegistrationManager.PresenceStateListener {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single runnable instance is kept so that removeCallbacks in cancelLeaveEarlyTimer matches
     * the one postDelayed queued.
     */
    private final Runnable leaveEarlyRunnable = this::onLeaveEarlyTimeout;

    /**
     * Set on every LEFT_EARLY and cleared only on cancel; the manager reads it through
     * hasLeftEarly and keeps reporting LEFT_EARLY while it is true, even when no event is near its
     * end.
     */
    private boolean leftEarly = false;
    private final ConfigProviderPresenceRegistration config = new ConfigProviderPresenceRegistration();
    private final PresenceRegistrationManager manager;

    public PresenceLeaveEarlyController(PresenceRegistrationManager manager) {
        this.manager = manager;
        this.manager.addListener(this);
    }

    private void cancelLeaveEarlyTimer() {
        handler.removeCallbacks(leaveEarlyRunnable);
        SharedPreferencesLocalStorage.getInstance().removePresenceRegistrationTimeForLeavingEarly();
        leftEarly = false;
    }

    private void onUnregisterResult(data.resource.ApiResult networkResponse) {
        if (networkResponse.getError() == null) {
            SharedPreferencesLocalStorage.getInstance().unregisterPresenceRegistrationEvent();
            SharedPreferencesLocalStorage.getInstance().unregisterPresenceRegistrationBeacon();
            SharedPreferencesLocalStorage.getInstance().removePresenceRegistrationTimeForLeavingEarly();
        } else {
            String screenName = "PresenceRegistrationTimeHelper_unregisterForPresenceRegistration() - something went wrong, networkResponse: " + networkResponse;
            CrashReporter.logError(screenName, new NetworkErrorException());
        }

        // Refreshes after success and failure alike; after a failure the stored id remains, so the
        // manager still treats the user as registered.
        manager.refreshState();
    }
    private void startLeaveEarlyTimer() {
        int leaveEarlyTime = config.getMaximumAllowedAwayTime();

        leftEarly = true;
        // The stored leave time guards against repeated LEFT_EARLY notifications in one absence
        // starting more timers. A zero or negative config value starts no timer but still marks
        // the user as left.
        if (leaveEarlyTime > 0 && SharedPreferencesLocalStorage.getInstance().getPresenceRegistrationTimeForLeavingEarly().isEmpty()) {
            String leaveTime = DateTimeUtil.nowUtc().toString();
            SharedPreferencesLocalStorage.getInstance().setPresenceRegistrationTimeForLeavingEarly(leaveTime);
            // The config value is taken as seconds here: for example 300 gives a delay of 300000
            // ms on the main looper.
            handler.postDelayed(leaveEarlyRunnable, leaveEarlyTime * 1000L);
        }
    }

    private void onLeaveEarlyTimeout() {
        String registeredPropertyId = SharedPreferencesLocalStorage.getInstance().getRegisteredPresenceRegistrationEvent();

        // With no stored registration id there is nothing to unregister and no refresh is
        // triggered.
        if (!registeredPropertyId.isEmpty()) {
            services.AppServices.getInstance().getApiService().unregisterPresence(registeredPropertyId).enqueue(this::onUnregisterResult);
        }
    }

    public boolean hasLeftEarly() {
        return leftEarly;
    }

    @Override
    public void onStateChanged(PresenceRegistrationState state) {
        switch (state) {
            case PRESENT_ROOM:
            case PRESENT_EVENT:
                cancelLeaveEarlyTimer();
                break;
            case LEFT_EARLY:
                startLeaveEarlyTimer();
                break;
        }
    }
}
