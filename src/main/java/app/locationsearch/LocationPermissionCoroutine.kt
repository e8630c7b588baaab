/*
 * Asks for fine and coarse location permission from a LocationSearchFragment, then reports the
 * resulting permission state to its view model, except after a plain denial.
 */
package app.locationsearch

import android.Manifest
import app.permissions.FragmentPermissionManager
import app.permissions.api.PermissionResult
import com.alleria.onboarding.signup.impl.locationsearch.LocationSearchFragment

private suspend fun LocationSearchFragment.requestLocationPermission() {
    when (this.permissionHandler.requestPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )) {

        PermissionResult.GRANTED -> Unit
        PermissionResult.DENIED -> {
            showLocationRationaleDialog()
            // Returning here skips the report, so a DENIED result sends no
            // LocationPermissionChanged, while DENIED_FOREVER still does.
            return
        }
        PermissionResult.DENIED_FOREVER -> Unit
    }
    viewModel.dispatchAction(
        LocationPermissionChanged((this.permissionHandler as FragmentPermissionManager).hasLocationPermission())
    )
}
