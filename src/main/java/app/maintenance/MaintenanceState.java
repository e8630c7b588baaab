package app.maintenance;

import android.app.Activity;
import android.content.Intent;

import com.alleria.home.api.maintenance.ActiveMaintenanceCoordinatorInput;
import com.alleria.home.impl.maintenance.ActiveMaintenanceCoordinatorActivity;

/**
 * Opens the active maintenance screen (the maintenance gate) for one maintenance; the
 * maintenance dependencies hand it out as activeMaintenanceCoordinatorNavigator.
 */
public final class MaintenanceState {

    /** Starts ActiveMaintenanceCoordinatorActivity with the input under "input_key". */
    public final void launchActivity(Activity activity, ActiveMaintenanceCoordinatorInput input) {
        Intent intent = new Intent(activity, ActiveMaintenanceCoordinatorActivity.class);
        intent.putExtra("input_key", input);
        activity.startActivity(intent);
    }
}
