package app.wallet.instantcard

import app.models.ErrorInfo

import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.wallet.instantcard.model.InstantCardAttachRequest
import com.alleria.networking.impl.manager.wallet.instantcard.model.InstantCardAvailableResponse
import com.alleria.networking.impl.models.CardResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every call returns Either, so errors arrive as a Failure value rather than a thrown exception
 * for the repository to map.
 */
interface InstantCardService {
    /**
     * Checks whether an instant card is available.
     */
    @GET("instant_card/available")
    suspend fun fetchAvailability(): Either<InstantCardAvailableResponse, out ErrorInfo>

    /**
     * Attaches an instant card.
     *
     * @param request Attach request.
     * @param replace Sent as the `replace` query parameter.
     */
    @POST("instant_card/attach")
    suspend fun attachCard(
        @Body request: InstantCardAttachRequest,
        @Query("replace") replace: Boolean,
    ): Either<CardResponse, out ErrorInfo>

    /**
     * Attaches an instant card by its barcode.
     *
     * @param barcode Card barcode, placed in the request path.
     * @param replace Sent as the `replace` query parameter.
     */
    @POST("instant_card/attach/{barcode}")
    suspend fun attachCardByBarcode(
        @Path("barcode") barcode: String,
        @Query("replace") replace: Boolean,
    ): Either<CardResponse, out ErrorInfo>
}
