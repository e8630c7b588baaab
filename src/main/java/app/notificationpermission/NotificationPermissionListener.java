package app.notificationpermission;

/**
 * Marker for the dependency component that serves this part of the app; it declares no members.
 */
public interface NotificationPermissionListener {
}
