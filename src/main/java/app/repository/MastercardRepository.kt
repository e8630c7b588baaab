package app.repository

import app.logging.Logger
import com.alleria.models.api.mastercard.Atm
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.google.android.gms.maps.model.LatLng
import mastercard.MastercardManager

/**
 * The ATM search over mastercardManager.
 */
class MastercardRepository(
    val mastercardManager: MastercardManager,
) {
    /**
     * The ATMs around [location] for the ATM locator's map; [zoomLevel] is the map's zoom when the
     * search ran (the service searches around the point). A failed search is logged and shows none.
     */
    suspend fun getAtms(location: LatLng, zoomLevel: Int): List<Atm> =
        when (val result = mastercardManager.getAtms(location.latitude, location.longitude)) {
            is Success -> result.value
            is Failure -> {
                Logger.logError(result.error)
                emptyList()
            }
        }
}
