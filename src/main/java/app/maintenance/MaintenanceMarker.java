package app.maintenance;

/**
 * Empty marker type with no members.
 */
public interface MaintenanceMarker {
}
