/*
 * Runnable that, when run, hands its captured location together with the owning LocationTracker to
 * a static LocationTracker method.
 */
package unnamed;

import android.location.Location;

class LocationDispatchTask implements Runnable {
    final LocationTracker outer;
    final Location location;

    LocationDispatchTask(LocationTracker outer, Location location) {
        this.outer = outer;
        this.location = location;
    }

    @Override
    public void run() {
        LocationTracker.access$7100(this.outer, this.location);
    }
}
