/*
 * Forwards instant card calls to the HTTP service. Each method converts a Success payload, a card
 * response into Card via toCard or an availability response into its flag, and returns a Failure
 * unchanged.
 */
package app.wallet.instantcard

import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success

import com.alleria.models.api.wallet.Card
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.wallet.instantcard.model.InstantCardAttachRequest

class InstantCardRepository(
    private val instantCardService: InstantCardService,
) {
    /**
     * The name and last four digits travel in the request body, while replace becomes a query
     * parameter.
     */
    suspend fun attachCard(
        nameOnCard: String,
        lastFour: String,
        replace: Boolean,
    ): Either<Card, ErrorInfo> {
        return when (
            val result = instantCardService.attachCard(InstantCardAttachRequest(nameOnCard, lastFour), replace)
        ) {
            is Success -> Success(result.value.toCard())
            is Failure -> result
        }
    }

    /**
     * Same mapping as attachCard; the barcode is placed in the request path.
     */
    suspend fun attachCardByBarcode(
        barcode: String,
        replace: Boolean,
    ): Either<Card, ErrorInfo> =
        when (
            val result = instantCardService.attachCardByBarcode(barcode, replace)
        ) {
            is Success -> Success(result.value.toCard())
            is Failure -> result
        }

    /**
     * A Failure is passed on, not turned into false, so callers must handle errors apart from an
     * unavailable card.
     */
    suspend fun checkAvailability(): Either<Boolean, ErrorInfo> {
        return instantCardService.fetchAvailability().let {
            when (it) {
                is Success -> Success(it.value.available)
                is Failure -> it
            }
        }
    }
}
