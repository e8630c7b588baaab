package app.permissions

import android.Manifest

suspend fun emitPermissionFlow(manager: FragmentPermissionManager, permissions: Map<String, Boolean>) {
    // Granted if any of the location, camera or notification permissions was granted
    val isPermissionGranted = permissions.getOrDefault(
        Manifest.permission.ACCESS_FINE_LOCATION,
        false
    ) || permissions.getOrDefault(
        Manifest.permission.CAMERA,
        false
    ) || permissions.getOrDefault(
        Manifest.permission.POST_NOTIFICATIONS,
        false
    )

    // Emit the result to the flow
    manager.resultFlow.emit(isPermissionGranted)
}
