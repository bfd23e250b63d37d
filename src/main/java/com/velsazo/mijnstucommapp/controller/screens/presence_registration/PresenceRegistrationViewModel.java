/*
 * Screen model that displays the presence state and sends register and unregister requests.
 * Between startListening and stopListening it receives every manager state and stores it in the
 * state LiveData. The title, icon, message, button visibility and display text are all mapped from
 * that LiveData. In timetable mode it first loads the timetable and hands the events to the
 * manager; otherwise it only asks for a refresh. Repository results are attached as sources of
 * toastMessageId, and their callbacks update loading, local storage and the toast before
 * refreshing the manager, whose next state returns through onStateChanged.
 */
package com.velsazo.mijnstucommapp.controller.screens.presence_registration;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.repository.DashboardRepository;
import app.repository.PresenceRepository;

import app.bindingadapters.NavigationViewModel;

import livedata.LiveDataUtils;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.config.ConfigProviderPresenceRegistration;
import com.velsazo.mijnstucommapp.models.presenceregistration.BeaconId;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;

import org.altbeacon.beacon.Region;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.util.CommonIntentsUtils;
import app.util.DateTimeUtil;
import app.util.DeviceStatusUtils;
import app.util.ResourcesUtils;

import org.joda.time.Period;
import org.joda.time.base.BaseDateTime;
import org.joda.time.format.PeriodFormat;

import livedata.ObservableBooleanValue;
import app.resource.Resource;
import app.resource.ResourceStatus;

public class PresenceRegistrationViewModel extends NavigationViewModel
        implements PresenceRegistrationManager.PresenceStateListener
{
    /**
     * Each repository LiveData is added here as a source. MediatorLiveData observes its sources
     * only while it has an active observer itself, so results are handled only while the screen
     * observes the toast.
     */
    public final MediatorLiveData<Integer> toastMessageId = new MediatorLiveData<>();
    /**
     * Holds the current timetable source so the next load can detach it.
     */
    private LiveData<Resource<List<TimetableEvent>>> timetableSource;

    public final MutableLiveData<PresenceRegistrationState> state = new MutableLiveData<>();
    private final MutableLiveData<TimetableEvent> currentEvent = new MutableLiveData<>();
    /**
     * Countdown text that the display text shows only in the LEFT_EARLY state.
     */
    private final MutableLiveData<String> leftEarlyText = new MutableLiveData<>();

    public final ObservableBooleanValue<Object> locationPermissionRequest = new ObservableBooleanValue<>();

    private final PresenceRepository presenceRepository = new PresenceRepository();
    private final ConfigProviderPresenceRegistration config = new ConfigProviderPresenceRegistration();
    private final DashboardRepository timetableRepository = DashboardRepository.getInstance();
    private final PresenceRegistrationManager presenceRegistrationManager = PresenceRegistrationManager.getInstance();

    /**
     * The running leave-early countdown; any state other than LEFT_EARLY cancels it.
     */
    private CountDownTimer leaveEarlyTimer;
    /**
     * Set only by getRoomIdForCurrentBeacon, which runs when the message mapping handles
     * REGISTER_ROOM or PRESENT_ROOM, and sent by registerCurrentRoom. It stays null until that
     * mapping has run.
     */
    private String currentRoomId;

    public PresenceRegistrationViewModel()
    {
        // Every value from the inherited online LiveData triggers a manager refresh.
        // observeForever keeps this observer without a lifecycle owner.
        online.observeForever(this::onBluetoothStateChanged);
    }

    /**
     * Each getter below builds a new mapped LiveData per call, so callers should fetch it once per
     * observer.
     */
    public LiveData<Integer> getStateTitleResId()
    {
        return Transformations.map(state, PresenceRegistrationState::getIconRes);
    }

    public LiveData<Drawable> getStateIconLiveData()
    {
        return Transformations.map(state, PresenceRegistrationViewModel::getStateIcon);
    }

    public LiveData<String> getStateTitleLiveData()
    {
        return Transformations.map(state, PresenceRegistrationViewModel::getStateTitle);
    }

    public LiveData<String> getStateMessageLiveData()
    {
        return Transformations.map(state, this::getStateMessage);
    }

    public LiveData<String> getDisplayText()
    {
        return LiveDataUtils.combine(state, leftEarlyText, this::getEventForState);
    }

    public LiveData<Boolean> isStateButtonVisible()
    {
        return Transformations.map(state, PresenceRegistrationState::getButtonVisible);
    }

    public void refreshState()
    {
        presenceRegistrationManager.refreshState();
    }

    public void onLocationSettingsClick()
    {
        checkLocationSettings();
    }

    public void stopListening()
    {
        presenceRegistrationManager.removeListener(this);
    }

    public void onStop()
    {
    }

    public boolean isStateRefreshable()
    {
        return true;
    }

    /**
     * States not listed here, such as PRESENT_EVENT and LEFT_EARLY, do nothing on click.
     */
    public void onStateActionClick(PresenceRegistrationState state)
    {
        switch (state)
        {
            case NO_BLUETOOTH_ENABLED:
                enableBluetooth();
                break;
            case NO_LOCATION_PERMISSION:
            case NO_LOCATION_ENABLED:
                checkLocationSettings();
                break;
            case REGISTER_ROOM:
                registerCurrentRoom();
                break;
            case REGISTER_EVENT:
                registerCurrentEvent();
                break;
            case PRESENT_ROOM:
                unregisterPresence(true);
                break;
        }
    }

    public void startListening()
    {
        // The listener is added before loading so that the refresh at the end of loading reaches
        // this view model.
        presenceRegistrationManager.addListener(this);

        if (config.shouldUseTimetableInPresenceRegistration()) {
            loadTimetableEvents(false);
        } else {
            presenceRegistrationManager.refreshState();
        }
    }
    @Override
    public void onReady()
    {
        if (config.shouldUseTimetableInPresenceRegistration()) {
            loadTimetableEvents(false);
        } else {
            presenceRegistrationManager.refreshState();
        }
    }
    @Override
    public void dismissLoading()
    {
        if (config.shouldUseTimetableInPresenceRegistration()) {
            loadTimetableEvents(true);
        } else {
            presenceRegistrationManager.refreshState();
            // In this mode no load callback runs to clear the loading flag, so it is cleared here.
            loading.setValue(false);
        }
    }

    @Override
    public void onStateChanged(PresenceRegistrationState newState)
    {
        // Each LEFT_EARLY builds a countdown from the stored leave time, and any other state
        // cancels the running one.
        if (newState == PresenceRegistrationState.LEFT_EARLY) {
            startLeaveEarlyCountdown();
        } else if (leaveEarlyTimer != null) {
            leaveEarlyTimer.cancel();
        }

        boolean cantTrackClass = newState == PresenceRegistrationState.NO_BLUETOOTH_ENABLED ||
                newState == PresenceRegistrationState.NO_LOCATION_PERMISSION ||
                newState == PresenceRegistrationState.NO_LOCATION_ENABLED;
        // When Bluetooth or location is missing while a registration is stored, it unregisters
        // with false, so the result callback does not refresh the manager again.
        if (cantTrackClass && hasRegisteredPresence()) {
            unregisterPresence(false);
        }

        // LiveData.setValue must be called on the main thread, so manager notifications must
        // arrive there.
        state.setValue(newState);
    }

    private void loadTimetableEvents(boolean useStale) {
        loading.setValue(true);
        if (timetableSource != null) {
            toastMessageId.removeSource(timetableSource);
        }
        timetableSource = timetableRepository.getTimetableEvents(1, useStale);
        // Every call replaces the previous timetable source on toastMessageId, so only the latest
        // load's result is wired to onTimetableLoaded.
        toastMessageId.addSource(timetableSource, this::onTimetableLoaded);
    }

    private String getRoomIdForCurrentBeacon() {
        // Requires a non-empty region list, because get(0) throws otherwise. The manager sends
        // REGISTER_ROOM only when regions exist and PRESENT_ROOM only when the registered beacon
        // is among them.
        Region region = PresenceRegistrationManager.getInstance().beacons.get(0);

        String[] beaconUuIds = ResourcesUtils.getStringArray(R.array.presence_registration_beacon_uuid);
        String[] beaconRoomId = ResourcesUtils.getStringArray(R.array.presence_registration_beacon_room_id);
        int[] beaconMajor = ResourcesUtils.getIntegerArray(R.array.presence_registration_beacon_major);
        int[] beaconMinor = ResourcesUtils.getIntegerArray(R.array.presence_registration_beacon_minor);

        // Matches the uuid case-insensitively and compares major and minor as decimal strings; for
        // example, a major of 12 matches an id2 of "12". The first match wins.
        for(int i = 0; i < beaconUuIds.length; i++) {
            if(beaconUuIds[i].equalsIgnoreCase(region.getId1().toString())) {
                if(String.valueOf(beaconMajor[i]).equals((region.getId2().toString()))) {
                    if(String.valueOf(beaconMinor[i]).equals(region.getId3().toString())) {
                        currentRoomId = beaconRoomId[i];
                        return currentRoomId;
                    }
                }
            }
        }
        String screenName = screenClassName + "_getRoomIdForCurrentBeacon() - roomId was not found, region: " + region + " beaconUuIds: " + Arrays.toString(beaconUuIds) + " beaconRoomId: " + Arrays.toString(beaconRoomId) + " beaconMajor: " + Arrays.toString(beaconMajor) + " beaconMinor: " + Arrays.toString(beaconMinor);
        logger.logError(screenName, new Resources.NotFoundException());
        // When no beacon matches, the error is logged and the room id becomes empty, so the
        // message is blank and a room registration sends an empty id.
        currentRoomId = "";
        return currentRoomId;
    }

    private boolean hasRegisteredPresence() {
        return presenceRepository.hasRegisteredPresenceEvent();
    }

    private static Drawable getStateIcon(PresenceRegistrationState state) {
        // A resource id of 0 means the state has no icon.
        if (state.getButtonBackgroundRes() != 0) {
            return ResourcesUtils.getDrawable(state.getButtonBackgroundRes());
        }
        return null;
    }

    private static String getStateTitle(PresenceRegistrationState state) {
        return ResourcesUtils.getStringOrEmpty(state.getButtonTextRes());
    }

    private String getStateMessage(PresenceRegistrationState state) {
        switch (state) {
            case REGISTER_ROOM:
            case PRESENT_ROOM:
                return getRoomIdForCurrentBeacon();
            case REGISTER_EVENT:
                // Shows the raw start and end strings of the first loaded event.
                return (currentEvent.getValue() != null) ? ResourcesUtils.getFormattedString(R.string.attendance_time_from_to, currentEvent.getValue().startDate, currentEvent.getValue().endDate) : "";
            case PRESENT_EVENT:
                return  (currentEvent.getValue() != null) ? ResourcesUtils.getFormattedString(R.string.presence_registration_class_end, currentEvent.getValue().endDate) : "";
            default:
                return ResourcesUtils.getStringOrEmpty(state.getDescriptionRes());
        }
    }

    private void onTimetableLoaded(Resource resource) {
        if (resource != null) {
            // Loading stays on only while the status is LOADING.
            loading.setValue(resource.status == ResourceStatus.LOADING);

            if (resource.hasData()) {
                // The first event in the list becomes the current event. The whole list, even an
                // empty one, replaces the manager's events, which clears the active events and
                // reloads the beacons.
                if (!((List<TimetableEvent>) resource.getData()).isEmpty()) {
                    currentEvent.setValue(((List<TimetableEvent>) resource.getData()).get(0));
                }

                presenceRegistrationManager.setTimetableEvents(((List<TimetableEvent>) resource.getData()));
            } else if (resource.isError()) {
                String screenName = screenClassName + "_makeCallForTimetableEvents() - something went wrong, networkError: " + resource.getError();
                logger.logError(screenName, new Exception());
                toastMessageId.setValue(R.string.presence_registration_toast_error_message);
            }
        }

        // Runs on every emission, including null and LOADING ones, so the manager is refreshed
        // each time.
        presenceRegistrationManager.refreshState();
    }

    private String getEventForState(PresenceRegistrationState state, String leftEarlyText)
    {
        switch (state) {
            case REGISTER_EVENT:
                return (currentEvent.getValue() != null) ? currentEvent.getValue().getNameLong() : "";
            case LEFT_EARLY:
                return leftEarlyText;
            default:
                return ResourcesUtils.getStringOrEmpty(state.getTitleRes());
        }
    }

    private void onBluetoothStateChanged(Boolean changeToEnabled) {
        presenceRegistrationManager.refreshState();
    }

    private void onBeaconRegistered(Resource result) {
        if (result != null) {
            loading.setValue(result.status == ResourceStatus.LOADING);

            // If we're getting a property id, that means our user is now registered for his presence
            if (result.isSuccess() && result.hasData() &&  org.apache.commons.lang3.StringUtils.isNotEmpty(((BeaconId) result.getData()).getId())) {
                SharedPreferencesLocalStorage.getInstance().registerPresenceRegistrationEvent(((BeaconId) result.getData()).getId());
                SharedPreferencesLocalStorage.getInstance().registerPresenceRegistrationBeacon(String.valueOf(presenceRegistrationManager.beacons.get(0)));
            } else if (result.isError()) {
                toastMessageId.setValue(R.string.presence_registration_toast_error_message);
            }

            presenceRegistrationManager.refreshState();
        }
    }

    private void onBeaconUnregistered(boolean shouldRefreshManager, Resource result) {
        if (result != null) {
            loading.setValue(result.status == ResourceStatus.LOADING);

            if (result.isSuccess()) {
                SharedPreferencesLocalStorage.getInstance().unregisterPresenceRegistrationEvent();
                SharedPreferencesLocalStorage.getInstance().unregisterPresenceRegistrationBeacon();
            } else if (result.isError()) {
                toastMessageId.setValue(R.string.presence_registration_toast_error_message);
            }
            if (shouldRefreshManager) {
                presenceRegistrationManager.refreshState();
            }
        }
    }

    private void enableBluetooth() {
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        bt.enable();

        presenceRegistrationManager.refreshState();
    }

    private void checkLocationSettings() {
        boolean locationEnabled = DeviceStatusUtils.isGpsEnabled();
        boolean hasLocationPermission = DeviceStatusUtils.hasCoarseLocationPermission();

        // The runtime permission is requested only on API 23 and above. When the permission is
        // missing, the location settings screen is not opened on the same click.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasLocationPermission) {
            locationPermissionRequest.call();
        } else {
            if (!locationEnabled) {
                CommonIntentsUtils.startActivityIfAvailable(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }
    }

    private void registerCurrentRoom() {
        registerBeacon(currentRoomId, false);
    }

    private void registerCurrentEvent() {
        // Only an event with a non-empty id is registered, and event registrations ask for
        // away-time scanning.
        if (currentEvent.getValue() != null && !currentEvent.getValue().getId().isEmpty()) {
            registerBeacon(currentEvent.getValue().getId(), true);
        }
    }

    private void registerBeacon(String propertyId, boolean scanAwayTime) {
        loading.setValue(true);
        toastMessageId.addSource(presenceRepository.registerPresence(propertyId, scanAwayTime), this::onBeaconRegistered);
    }

    private void startLeaveEarlyCountdown() {
        // The leave-early controller is notified before this view model, so its leave time is
        // already stored when LEFT_EARLY arrives.
        String leftTimeTrackingStartTime = SharedPreferencesLocalStorage.getInstance().getPresenceRegistrationTimeForLeavingEarly();
        if (leftTimeTrackingStartTime != null && !leftTimeTrackingStartTime.isEmpty()) {
            BaseDateTime startDate = DateTimeUtil.parseDate(leftTimeTrackingStartTime);

            long startTimeInMillis = 0;
            if (startDate != null) {
                startTimeInMillis = startDate.getMillis();
            }

            long nowTimeInMillis = DateTimeUtil.now().getMillis();

            // The config value is in seconds. Example: with 300 and a leave 120 s ago, 300000 −
            // 120000 leaves 180000 ms.
            long leaveEarlyTimeLeftInMillis = (config.getMaximumAllowedAwayTime() * 1000) - (nowTimeInMillis - startTimeInMillis);

            leaveEarlyTimer = new CountDownTimer(leaveEarlyTimeLeftInMillis, 1000)
            {
                @Override
                public void onTick(long millisUntilFinished)
                {
                    // Rounds down to whole seconds: 179999 ms becomes 179000 ms, which prints as 2
                    // minutes and 59 seconds in English.
                    Period timeLeft = new Period(millisUntilFinished / 1000L * 1000L);
                    String result = PeriodFormat.wordBased(Locale.getDefault()).print(timeLeft);
                    leftEarlyText.setValue(ResourcesUtils.getFormattedString(R.string.presence_registration_left_early, result));
                }

                @Override
                public void onFinish()
                {
                }
            }.start();
        }
    }

    private void unregisterPresence(boolean shouldRefreshManager) {
        loading.setValue(true);
        // Sends the stored registration id, which may be empty.
        String registeredPropertyId = SharedPreferencesLocalStorage.getInstance().getRegisteredPresenceRegistrationEvent();
        toastMessageId.addSource(presenceRepository.unregisterPresence(registeredPropertyId), result -> onBeaconUnregistered(shouldRefreshManager, result));
    }
}
