package app.evvatia

import app.permissions.PermissionResult

/** Handle a permission request result. */
internal data class HandlePermissionResult(val permissionResult: PermissionResult) : BlockerAction
