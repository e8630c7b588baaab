package app.maintenance;

/**
 * Empty interface that declares no callbacks.
 */
public interface MaintenanceCallbacks {
}
