package app.maintenance;

import app.dialog.state.ViewStateMarker;

/**
 * Empty marker that only ties maintenance events to ViewStateMarker.
 */
public interface MaintenanceEvents extends ViewStateMarker {
}
