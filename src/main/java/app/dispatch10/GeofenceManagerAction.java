/*
 * Defers one of four static BrazeGeofenceManager calls on a stored manager, chosen by kind, and
 * returns the call's result when invoked.
 */
package app.dispatch10;

import com.braze.managers.BrazeGeofenceManager;
import functions.Function0;

public final class GeofenceManagerAction implements Function0 {
    public final int kind;
    public final BrazeGeofenceManager manager;

    public GeofenceManagerAction(BrazeGeofenceManager brazeGeofenceManager, int i) {
        this.kind = i;
        this.manager = brazeGeofenceManager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0, 1 and 2 map to n, a and p; any other value, negative values included, maps
            // to r.
            case 0:
                return BrazeGeofenceManager.n(this.manager);
            case 1:
                return BrazeGeofenceManager.a(this.manager);
            case 2:
                return BrazeGeofenceManager.p(this.manager);
            default:
                return BrazeGeofenceManager.r(this.manager);
        }
    }
}
