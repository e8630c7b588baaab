/*
 * Carries the result of a location permission request to the map view model.
 */
package app.cashdeposit.map

import app.permissions.PermissionResult

data class HandlePermissionResult(
    val permissionResult: PermissionResult,
) : MapEvent
