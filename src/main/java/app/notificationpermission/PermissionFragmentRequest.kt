/*
 * Requests the notification-posting permission for the permission fragment and routes the result:
 * granted to onNotificationPermissionGranted, denied or permanently denied to
 * onNotificationPermissionDenied, and a rationale result to the rationale dialog.
 */
package app.notificationpermission

import app.permissions.FragmentPermissionManager
import app.permissions.PermissionResult
import com.alleria.account.velvinex.impl.permission.NotificationPermissionFragment

suspend fun NotificationPermissionFragment.requestNotificationPermission() {
    when ((permissionHandler as FragmentPermissionManager).requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"))) {
        PermissionResult.GRANTED -> onNotificationPermissionGranted()
        PermissionResult.DENIED, PermissionResult.PERMANENTLY_DENIED -> onNotificationPermissionDenied()
        PermissionResult.SHOW_RATIONALE -> showNotificationPermissionRationaleDialog()
    }
}
