package app.wallet.instantcard

import app.models.ErrorInfo

import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.wallet.instantcard.model.InstantCardAttachRequest
import com.alleria.networking.impl.manager.wallet.instantcard.model.InstantCardAvailableResponse
import com.alleria.networking.impl.models.CardResponse

import hp.a_2
import hp.f_2
import hp.o_2
import hp.s_2
import hp.t_2

/**
 * Every call returns Either, so errors arrive as a Failure value rather than a thrown exception
 * for the repository to map.
 */
interface InstantCardService {
    /**
     * Checks whether an instant card is available.
     */
    @f_2("instant_card/available")
    suspend fun fetchAvailability(): Either<InstantCardAvailableResponse, out ErrorInfo>

    /**
     * Attaches an instant card.
     *
     * @param request Attach request.
     * @param replace Sent as the `replace` query parameter.
     */
    @o_2("instant_card/attach")
    suspend fun attachCard(
        @a_2 request: InstantCardAttachRequest,
        @t_2("replace") replace: Boolean,
    ): Either<CardResponse, out ErrorInfo>

    /**
     * Attaches an instant card by its barcode.
     *
     * @param barcode Card barcode, placed in the request path.
     * @param replace Sent as the `replace` query parameter.
     */
    @o_2("instant_card/attach/{barcode}")
    suspend fun attachCardByBarcode(
        @s_2("barcode") barcode: String,
        @t_2("replace") replace: Boolean,
    ): Either<CardResponse, out ErrorInfo>
}
