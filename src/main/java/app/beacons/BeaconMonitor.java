/*
 * Wraps AltBeacon region monitoring so that only one set of regions is active at a time, each
 * reported to the notifier given at construction.
 */
package app.beacons;

import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.startup.BootstrapNotifier;
import org.altbeacon.beacon.startup.RegionBootstrap;

import java.util.List;

/**
 * Monitors beacon regions for the notifier; each call replaces the regions monitored before.
 */
public class BeaconMonitor {
    private final BootstrapNotifier notifier;
    private RegionBootstrap bootstrap;

    public BeaconMonitor(BootstrapNotifier notifier) {
        this.notifier = notifier;
    }

    public void monitorRegions(List<Region> regions) {
        if (bootstrap != null) {
            // The previous bootstrap is disabled first, so its regions stop before a new bootstrap
            // is created.
            bootstrap.disable();
        }
        // An empty list stops monitoring.
        bootstrap = regions.isEmpty() ? null : new RegionBootstrap(notifier, regions);
    }
}
