package app.maintenance;

/**
 * Empty class with no fields or methods.
 */
public final class MaintenanceModel {
}
