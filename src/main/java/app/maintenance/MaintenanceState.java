package app.maintenance;

/**
 * Holds no state and declares no members.
 */
public final class MaintenanceState {
}
