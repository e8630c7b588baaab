package mastercard

import app.models.ErrorInfo
import com.alleria.models.api.mastercard.Atm
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.map
import com.alleria.networking.impl.manager.mastercard.model.AtmSearchRequest
import com.alleria.networking.impl.manager.mastercard.model.AtmsResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Mastercard's ATM locator (JWT). */
interface MastercardService {
    @POST("mastercard/atms")
    suspend fun searchAtms(@Body request: AtmSearchRequest): Either<AtmsResponse, ErrorInfo>
}

class MastercardManager(val mastercardService: MastercardService) {
    /** The ATMs around [latitude], [longitude], as the app's models. */
    suspend fun getAtms(latitude: Double, longitude: Double): Either<List<Atm>, ErrorInfo> =
        mastercardService.searchAtms(AtmSearchRequest(latitude.toString(), longitude.toString())).map { it.toAtms() }
}
