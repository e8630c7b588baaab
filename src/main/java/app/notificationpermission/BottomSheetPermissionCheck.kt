/*
 * Requests the notification-posting permission from the bottom sheet: granted, denied and
 * permanently denied all dismiss the sheet, while a rationale result opens the rationale dialog
 * and leaves the sheet open.
 */
package app.notificationpermission

import app.permissions.FragmentPermissionManager
import app.permissions.PermissionResult
import com.alleria.account.velvinex.impl.permission.NotificationPermissionBottomSheetFragment

suspend fun NotificationPermissionBottomSheetFragment.checkNotificationPermission() {
    when ((permissionHandler as FragmentPermissionManager).requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"))) {
        PermissionResult.GRANTED -> dismiss()
        PermissionResult.DENIED, PermissionResult.PERMANENTLY_DENIED -> dismiss()
        PermissionResult.SHOW_RATIONALE -> showNotificationPermissionRationaleDialog()
    }
}
