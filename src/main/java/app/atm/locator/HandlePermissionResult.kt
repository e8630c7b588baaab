package app.atm.locator

import app.permissions.PermissionResult

/**
 * Event carrying the result of a permission request.
 */
data class HandlePermissionResult(
    val permissionResult: PermissionResult,
) : LocatorEvent
