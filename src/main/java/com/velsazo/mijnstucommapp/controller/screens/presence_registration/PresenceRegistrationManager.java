/*
 * Singleton that combines beacon monitoring results, device status and the timetable into one
 * PresenceRegistrationState and pushes it to every listener. BeaconMonitor reports region state
 * changes, which update the list of nearby regions and trigger refreshState. refreshState checks,
 * in order, the network, active events, an existing registration, the registration window and the
 * device requirements, and notifies exactly one state per call. The regions to monitor come from
 * resource arrays or, in timetable mode, from the beacons of the active events, so in that mode
 * setTimetableEvents must run before any event beacon is monitored.
 */
package com.velsazo.mijnstucommapp.controller.screens.presence_registration;

import android.content.Context;

import app.beacons.BeaconMonitor;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.VelsaZoApplication;
import com.velsazo.mijnstucommapp.config.ConfigProviderPresenceRegistration;
import com.velsazo.mijnstucommapp.models.presenceregistration.Beacon;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.models.timetable.Location;
import com.velsazo.mijnstucommapp.models.timetable.Room;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;

import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.NetworkUtils;
import app.util.DateTimeUtil;
import app.util.DeviceStatusUtils;
import app.util.ResourcesUtils;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.joda.time.base.BaseLocal;

public class PresenceRegistrationManager implements org.altbeacon.beacon.startup.BootstrapNotifier
{
    /**
     * Created eagerly on class load, so the constructor reads config and loads beacons the first
     * time the class is used.
     */
    private static final PresenceRegistrationManager instance = new PresenceRegistrationManager();

    /**
     * Regions currently reported as inside. The view model reads the first entry to find the room
     * id and to store the registered beacon string.
     */
    public final List<Region> beacons = new ArrayList<>();

    /**
     * A CopyOnWriteArrayList lets a listener add or remove listeners while notifyState is
     * iterating, and it keeps insertion order.
     */
    private final List<PresenceStateListener> listeners = new CopyOnWriteArrayList<>();
    private final List<TimetableEvent> timetableEvents = new ArrayList<>();
    private final List<TimetableEvent> activeEvents = new ArrayList<>();

    /**
     * These three config values are read once in the constructor and are used as minutes in the
     * window and away checks below.
     */
    private final int registerTimeBeforeStart;
    private final int maxRegistrationTimeAfterStart;
    private final int maxAllowedAwayTime;

    private final ConfigProviderPresenceRegistration config = new ConfigProviderPresenceRegistration();

    private final BeaconMonitor beaconStore = new BeaconMonitor(this);
    /**
     * Field initializers run in textual order, so listeners already exists when the controller's
     * constructor calls addListener. The controller is therefore the first listener notified of
     * each state.
     */
    private final PresenceLeaveEarlyController leaveEarlyController = new PresenceLeaveEarlyController(this);

    private PresenceRegistrationManager()
    {
        maxRegistrationTimeAfterStart = config.getMaximumRegistrationTimeAfterStart();
        registerTimeBeforeStart = config.getRegisterTimeBeforeStart();
        maxAllowedAwayTime = config.getMaximumAllowedAwayTime();

        // In timetable mode activeEvents is still empty here, so monitoring starts with no regions
        // until setTimetableEvents loads them.
        loadBeacons();
    }

    public static PresenceRegistrationManager getInstance()
    {
        return instance;
    }

    @Override
    public Context getApplicationContext()
    {
        return VelsaZoApplication.appContext;
    }

    @Override
    public void didDetermineStateForRegion(int state, Region region)
    {
        // AltBeacon reports 0 for outside a region, and any other value counts as inside. The
        // contains check keeps each region listed only once.
        if (state == 0) {
            beacons.remove(region);
        } else {
            if (!beacons.contains(region)) {
                beacons.add(region);
            }
        }

        refreshState();
    }

    public void addListener(PresenceStateListener listener) {
        listeners.add(listener);
    }
    public void removeListener(PresenceStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Each branch notifies exactly one state: either here or inside checkRequirements or
     * handleRegisteredPresence.
     */
    public void refreshState() {
        if (!NetworkUtils.isNetworkAvailable()) {
            notifyState(PresenceRegistrationState.NO_INTERNET);
            return;
        }

        // In timetable mode this call also rebuilds activeEvents, which the window and away checks
        // below read.
        if (usesTimetableEvents() && !updateActiveEvents()) {
            notifyState(PresenceRegistrationState.NO_CLASSES);
            return;
        }

        if (handleRegisteredPresence()) {
            return;
        }

        // This is reached only when no registration is stored. Example: with 10 minutes before and
        // 15 after, an event at 09:00 opens a window from 08:50 to 09:15. At 09:20 that event is
        // still active, but the result is ERROR.
        if (usesTimetableEvents() && !isRegistrationWindowOpen()) {
            notifyState(PresenceRegistrationState.ERROR);
            return;
        }

        if (checkRequirements()) {
            if (hasBeacons()) {
                notifyState(usesTimetableEvents() ? PresenceRegistrationState.REGISTER_EVENT : PresenceRegistrationState.REGISTER_ROOM);
            } else {
                notifyState(PresenceRegistrationState.WRONG_ROOM);
            }
        }
    }

    public void setTimetableEvents(List<TimetableEvent> events) {
        timetableEvents.clear();
        timetableEvents.addAll(events);
        // Beacons are rebuilt from activeEvents, which are refreshed here from the new events first.
        updateActiveEvents();
        loadBeacons();
    }

    /**
     * Checks Bluetooth, then the coarse location permission, then GPS, and notifies only the first
     * one that is missing. A false result means a state was already sent, so callers must not
     * notify again.
     */
    private boolean checkRequirements() {
        if (DeviceStatusUtils.isBluetoothEnabled()) {
            if (DeviceStatusUtils.hasCoarseLocationPermission()) {
                if (DeviceStatusUtils.isGpsEnabled()) {
                    return true;
                } else {
                    notifyState(PresenceRegistrationState.NO_LOCATION_ENABLED);
                }
            } else {
                notifyState(PresenceRegistrationState.NO_LOCATION_PERMISSION);
            }
        } else {
            notifyState(PresenceRegistrationState.NO_BLUETOOTH_ENABLED);
        }
        return false;
    }

    /**
     * Both bounds are exclusive. The current UTC time is compared with local times that come from
     * dates parsed as UTC.
     */
    private static boolean isWithinRange(LocalDateTime startTime, LocalDateTime endTime){
        BaseLocal now = DateTimeUtil.nowUtc().toLocalDateTime();
        boolean afterStart = now.isAfter(startTime);
        boolean beforeEnd = now.isBefore(endTime);
        return afterStart && beforeEnd;
    }

    /**
     * Returns true when any active event is within maxAllowedAwayTime minutes of its end. For
     * example, an end of 10:00 with 15 gives 09:45, so any time after 09:45 returns true.
     */
    private boolean isWithinAwayTime() {
        LocalDateTime now = DateTimeUtil.nowUtc().toLocalDateTime();

        for (TimetableEvent event : activeEvents) {
            LocalDateTime endTime = getEventEnd(event);

            if (endTime != null) {
                LocalDateTime awayEndTime = endTime.minusMinutes(maxAllowedAwayTime);
                if (awayEndTime.isBefore(now)) {
                    return true;
                }
            }
        }

        return false;
    }

    private static LocalDateTime getEventEnd(TimetableEvent event) {
        // Returns null when the end date does not parse; callers skip such events.
        DateTime parsed = DateTimeUtil.parseStringToDateTimeUtc(event.endDate);

        if (parsed != null) {
            return parsed.toLocalDateTime();
        }

        return null;
    }

    private static LocalDateTime getEventStart(TimetableEvent event) {
        DateTime parsed = DateTimeUtil.parseStringToDateTimeUtc(event.startDate);

        if (parsed != null) {
            return parsed.toLocalDateTime();
        }

        return null;
    }

    /**
     * Returns true if now lies strictly inside the window of at least one active event; events
     * whose start does not parse are ignored.
     */
    private boolean isRegistrationWindowOpen() {
        boolean shouldRegister = false;

        for (TimetableEvent event : activeEvents) {
            LocalDateTime eventStart = getEventStart(event);
            if (eventStart != null) {
                LocalDateTime registrationStart = eventStart.minusMinutes(registerTimeBeforeStart);
                LocalDateTime registrationEnd = eventStart.plusMinutes(maxRegistrationTimeAfterStart);

                if (isWithinRange(registrationStart, registrationEnd)) {
                    shouldRegister = true;
                }
            }
        }

        return shouldRegister;
    }

    /**
     * An event counts as active from its early registration start until its end; events with no
     * start or no end are skipped.
     */
    private boolean updateActiveEvents() {
        activeEvents.clear();

        for (TimetableEvent event : timetableEvents) {
            LocalDateTime eventStart = getEventStart(event);
            LocalDateTime eventEnd = getEventEnd(event);
            if (eventStart != null && eventEnd != null) {
                LocalDateTime startTime = eventStart.minusMinutes(registerTimeBeforeStart);

                if (isWithinRange(startTime, eventEnd)) {
                    activeEvents.add(event);
                }
            }
        }

        // Example: with 10 minutes before the start, an event from 09:00 to 10:00 counts as active
        // between 08:50 and 10:00.
        return !activeEvents.isEmpty();
    }

    private boolean hasBeacons() {
        return !beacons.isEmpty();
    }

    private boolean isRegisteredBeaconNearby() {
        if (beacons.isEmpty()) {
            return false;
        }

        for (Region beacon : beacons) {
            // The view model stores the registered beacon as String.valueOf of a Region, so this
            // compares the same string form.
            String beaconAsString = String.valueOf(beacon);
            if (SharedPreferencesLocalStorage.getInstance().getRegisteredPresenceRegistrationBeacon().equals(beaconAsString)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true whenever a registration id is stored, so refreshState stops here even when the
     * requirements fail.
     */
    private boolean handleRegisteredPresence() {
        // If we don't have a property id registered, then user is not registered and there's no point in continuing the method
        if (!SharedPreferencesLocalStorage.getInstance().getRegisteredPresenceRegistrationEvent().isEmpty()) {
            if (checkRequirements()) {
                // Checking if the user is still at the location and he hasn't left in the middle of the class skipping.
                if (isRegisteredBeaconNearby()) {
                    notifyState(usesTimetableEvents() ? PresenceRegistrationState.PRESENT_EVENT : PresenceRegistrationState.PRESENT_ROOM);
                    return true;
                } else {
                    // No beacon nearby means user has skipped the class
                    if (!isWithinAwayTime() || leaveEarlyController.hasLeftEarly()) {
                        notifyState(PresenceRegistrationState.LEFT_EARLY);
                    } else {
                        notifyState(PresenceRegistrationState.NO_CLASSES);
                    }

                    return true;
                }
            }

            // The requirements failed, and checkRequirements has already notified the reason.
            return true;
        }

        return false;
    }

    /**
     * Beacons with no major or minor are skipped. A uuid that does not parse makes UUID.fromString
     * throw, and a non-numeric major or minor makes parseInt throw. Each region gets a random int
     * as its id, so every load creates new region ids.
     */
    private void addBeaconsForEvent(List<Region> addTo, TimetableEvent event) {
        final SecureRandom ng = new SecureRandom();
        byte[] test = new byte[20];
        ng.nextBytes(test);

        Location[] locations = event.getLocations();
        for (Location location : locations) {
            Room[] rooms = location.getRooms();

            for (Room r : rooms) {
                for (Beacon beacon : r.getBeacons()) {
                    UUID uuid = UUID.fromString(beacon.getUuid());

                    if (beacon.getMajor() != null && beacon.getMinor() != null) {
                        int major = Integer.parseInt(beacon.getMajor());
                        int minor = Integer.parseInt(beacon.getMinor());
                        addTo.add(new Region(String.valueOf(ng.nextInt()), Identifier.fromUuid(uuid), Identifier.fromInt(major), Identifier.fromInt(minor)));
                    }
                }
            }
        }
    }

    private boolean usesTimetableEvents() {
        return config.shouldUseTimetableInPresenceRegistration();
    }

    /**
     * Listeners run synchronously on the caller's thread, in the order they were added.
     */
    private void notifyState(PresenceRegistrationState state) {
        for (PresenceRegistrationManager.PresenceStateListener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    private void loadBeacons() {
        // The config is read on every call here, unlike the time values cached in the constructor.
        if (config.shouldUseTimetableInPresenceRegistration()) {
            loadBeaconsFromEvents();
        } else {
            loadBeaconsFromResources();
        }
    }

    private void loadBeaconsFromResources() {
        List<Region> beacons = new ArrayList<>();

        // Manual input of the beacons that should be used for detection
        String[] beaconUuIds = ResourcesUtils.getStringArray(R.array.presence_registration_beacon_uuid);
        int[] beaconMajor = ResourcesUtils.getIntegerArray(R.array.presence_registration_beacon_major);
        int[] beaconMinor = ResourcesUtils.getIntegerArray(R.array.presence_registration_beacon_minor);

        final SecureRandom ng = new SecureRandom();
        byte[] test = new byte[20];
        ng.nextBytes(test);

        // Only loading the beacons if every uuid has a major and a minor
        if (beaconUuIds.length == beaconMajor.length && beaconUuIds.length == beaconMinor.length) {
            for (int i = 0; i < beaconUuIds.length; i++) {
                beacons.add(new Region(String.valueOf(ng.nextInt()), Identifier.fromUuid(UUID.fromString(beaconUuIds[i])), Identifier.fromInt(beaconMajor[i]), Identifier.fromInt(beaconMinor[i])));
            }
        }

        beaconStore.monitorRegions(beacons);
    }

    private void loadBeaconsFromEvents() {
        ArrayList<Region> beacons = new ArrayList<>();

        // Loading the beacons of the active timetable events
        for (TimetableEvent event : activeEvents) {
            addBeaconsForEvent(beacons, event);
        }

        beaconStore.monitorRegions(beacons);
    }

    /**
     * Entry and exit callbacks are ignored; the region list follows didDetermineStateForRegion
     * only.
     */
    @Override
    public void didEnterRegion(Region region)
    {

    }

    @Override
    public void didExitRegion(Region region)
    {

    }

	@FunctionalInterface
	public interface PresenceStateListener
	{
		void onStateChanged(PresenceRegistrationState state);
	}
}
