/*
 * Loads location settings and wallet accounts concurrently in the given scope. It returns both as
 * an untyped pair, with location first.
 */
package app.login.flow

import app.coroutine.CoroutineLauncher
import app.coroutine.CoroutineScope2
import app.models.NTuple2
import app.ui5.LocationLookup

class LoadStartupData(
    private val viewModel: LoginViewModel,
) {

    suspend fun load(scope: CoroutineScope2): NTuple2<Any?, Any?> {
        // The location id is read from preferences inside the async block, so that read also runs
        // alongside the accounts request.
        val locationDeferred = CoroutineLauncher.async(scope) {
            val locationId = viewModel.locationRepository.preferences().locationId
            LocationLookup.fetchLocationSettings(viewModel.payRepository, locationId)
        }
        val accountsDeferred = CoroutineLauncher.async(scope) { viewModel.walletAccountRepository.fetchAccounts() }

        // Both jobs start before either await, so the wait lasts as long as the slower one.
        val location = locationDeferred.await()
        val accounts = accountsDeferred.await()
        return NTuple2(location, accounts)
    }
}
