package app.permissions

import android.Manifest
import androidx.fragment.app.Fragment

/** Asks for runtime permissions on behalf of a screen; FragmentPermissionManager is the fragment-backed one. */
interface PermissionHandler {
    suspend fun requestPermissions(permissions: Array<String>): PermissionResult

    fun getPermissionStatus(permission: String): PermissionResult

    fun hasLocationPermission(): Boolean

    /** Ties the handler to the fragment whose permission launcher it uses. */
    fun attach(fragment: Fragment)

    /** Asks for fine and coarse location together. */
    suspend fun requestLocationPermission(): PermissionResult =
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))

    /** Asks for location; [onPermissionResult] runs when it is granted, [onDenied] otherwise. */
    suspend fun checkAndRequestLocationPermissions(onPermissionResult: () -> Unit, onDenied: () -> Unit) {
        if (requestLocationPermission() == PermissionResult.GRANTED) onPermissionResult() else onDenied()
    }
}
