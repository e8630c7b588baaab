/*
 * Fetches cash deposit locations around a map position and folds them into view state. It logs a
 * tracking event, asks p2WalletRepository for locations within a clamped radius, and adds a
 * successful result to the rolling locationsCache from loadState(). It then rebuilds the cluster
 * items from that state. Every outcome, whether success, failure or thrown exception, ends with
 * isLoading set to false.
 */
package app.cashdeposit.map

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.maps.api.util.RollingMapResultsCache
import com.alleria.networking.api.models.Either
import com.google.android.gms.maps.model.LatLng
import app.logging.Logger
import com.alleria.models.api.mastercard.Merchant
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import com.alleria.networking.api.models.failure

internal suspend fun CashDepositMapViewModel.loadMapResults(action: FetchCashDepositLocations) {
    tracker.trackEvent("wallet:cashDeposit|mapScreen:mastercardAPI.request")
    try {
        val latLng: LatLng = action.mapPosition
        val radius = action.searchRadius
        val latitude = latLng.latitude.toString()
        val longitude = latLng.longitude.toString()
        // Search distance is clamped to the range the API accepts
        val distanceInMiles: Double = radius.toDouble().coerceIn(0.1, 25.0)
        val response =
            this.p2WalletRepository
                .getCashDepositLocations(latitude, longitude, distanceInMiles, 70)
        if (response is Success) {
            val results = response.value
            val cache: RollingMapResultsCache<Merchant> = this.loadState().locationsCache
            // The results are cached before buildClusterItems is called, so the cluster items are
            // built only after the new results are in the cache.
            cache.cacheResults(results)
            val newLocations =
                this.loadState().buildClusterItems()
            updateViewState {
                copy(
                    isLoading = false,
                    locations = newLocations
                )
            }
        } else {
            if (response is Failure) {
                val errorInfo: ErrorInfo = response.error
                Logger.logErrorInfo(errorInfo)
                updateViewState {
                    copy(
                        isLoading = false
                    )
                }
                return
            }
            // A response that is neither Success nor Failure throws here, and the catch below
            // handles it like any other exception.
            throw NoWhenBranchMatchedException()
        }
    } catch (e: Exception) {
        val unknownError = UnknownError(
            e, 905,
            DialogContent.Error(
                responseCode = 905
            )
        )
        Logger.logException(e)
        updateViewState {
            copy(
                isLoading = false
            )
        }
        Either.failure(unknownError)
    }
}
