package unnamed;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands location updates to its listeners on the main thread.
 */
final class LocationTracker {
    interface LocationListener {
        void onLocation(Location location);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<LocationListener> listeners = new CopyOnWriteArrayList<>();
    private Location lastLocation;

    void addListener(LocationListener listener) {
        listeners.add(listener);
    }

    void removeListener(LocationListener listener) {
        listeners.remove(listener);
    }

    Location getLastLocation() {
        return lastLocation;
    }

    /** A new location from any thread. */
    void onLocationChanged(Location location) {
        main.post(new LocationDispatchTask(this, location));
    }

    /** Delivers the location on the main thread (called by {@link LocationDispatchTask}). */
    static void access$7100(LocationTracker tracker, Location location) {
        tracker.lastLocation = location;
        for (LocationListener listener : tracker.listeners) {
            listener.onLocation(location);
        }
    }
}
