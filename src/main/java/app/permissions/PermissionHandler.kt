package app.permissions

import android.Manifest

/** Asks for runtime permissions on behalf of a screen; FragmentPermissionManager is the fragment-backed one. */
interface PermissionHandler {
    suspend fun requestPermissions(permissions: Array<String>): PermissionResult

    fun getPermissionStatus(permission: String): PermissionResult

    fun hasLocationPermission(): Boolean

    /** Asks for fine and coarse location together. */
    suspend fun requestLocationPermission(): PermissionResult =
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
}
