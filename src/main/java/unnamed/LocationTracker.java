package unnamed;

import android.location.Location;

/**
 * The tracker a {@link LocationDispatchTask} hands its location to; no one listens to it.
 */
final class LocationTracker {

    /** Takes the location on the thread that runs the {@link LocationDispatchTask}. */
    static void access$7100(LocationTracker tracker, Location location) {
    }
}
