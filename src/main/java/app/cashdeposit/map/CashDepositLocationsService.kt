package app.cashdeposit.map

import app.models.ErrorInfo
import com.alleria.models.api.mastercard.Merchant
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.map
import com.alleria.networking.impl.manager.mastercard.model.AtmSearchRequest
import com.alleria.networking.impl.manager.mastercard.model.AtmsResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/** The stores that take cash deposits to the card, from Mastercard's location search (JWT). */
interface CashDepositLocationsService {
    @POST("mastercard/cash_deposit_locations")
    suspend fun searchCashDepositLocations(
        @Body request: AtmSearchRequest,
        @Query("radius") radiusMiles: Double,
        @Query("limit") limit: Int,
    ): Either<AtmsResponse, ErrorInfo>
}

/** The cash-deposit map's locations over [cashDepositLocationsService]. */
class CashDepositLocationsManager(val cashDepositLocationsService: CashDepositLocationsService) {
    /** The stores within [distanceInMiles] of [latitude], [longitude], at most [limit], as merchants. */
    suspend fun getCashDepositLocations(
        latitude: String,
        longitude: String,
        distanceInMiles: Double,
        limit: Int,
    ): Either<List<Merchant>, ErrorInfo> =
        cashDepositLocationsService.searchCashDepositLocations(AtmSearchRequest(latitude, longitude), distanceInMiles, limit)
            .map { response -> response.toAtms().map { Merchant(it.name, it.address, it.latitude, it.longitude) } }
}
