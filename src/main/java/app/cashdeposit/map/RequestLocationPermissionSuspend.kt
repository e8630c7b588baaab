package app.cashdeposit.map

import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapFragment

/**
 * Requests the location permissions and passes the result to the view model.
 */
suspend fun CashDepositMapFragment.requestLocationPermissionSuspend() {
    val mapViewModel = this.viewModel
    // Fine and coarse location are requested together; the call suspends until the result arrives.
    val permissionResult = permissionHandler.requestPermissions(
        arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
    )
    // Every result, including a denial, is passed on to the view model.
    mapViewModel.sendAction(HandlePermissionResult(permissionResult))
}
