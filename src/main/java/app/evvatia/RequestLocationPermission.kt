package app.evvatia

import android.Manifest
import com.alleria.rewards.impl.blocker.EvvaTiaFragment

/** Requests the location permissions and dispatches the result to the view model. */
internal suspend fun EvvaTiaFragment.requestLocationPermission() {
    // The view model is read once before suspending, so the result goes to the instance that was
    // current when the request began.
    val blockerViewModel = viewModel
    val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    // Suspends until the user answers both fine and coarse location, then hands back one combined
    // result.
    val permissionResult = (permissionHandler as app.permissions.FragmentPermissionManager).awaitPermissionResult(permissions)
    blockerViewModel.dispatch(HandlePermissionResult(permissionResult))
}
