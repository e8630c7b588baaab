/*
 * Turns ValsaVexService calls into app-level results by passing each response through Either.map
 * with a converter. Every method is a suspend function that makes one service call, so callers
 * must run it inside a coroutine. Card responses become EbtCardAccount values, transfer responses
 * become transfer request data, and the session response becomes a ValsaVexSessionToken.
 */
package app.valsavex

import app.ebt.session.ValsaVexSessionToken
import com.alleria.networking.api.models.map
import com.alleria.models.api.valsavex.BalanceCheckData
import com.alleria.networking.impl.manager.valsavex.model.AddEbtCardRequest
import com.alleria.networking.impl.manager.valsavex.model.EbtCardUpdatedBalanceRequest
import java.time.format.DateTimeFormatter
import com.alleria.networking.impl.manager.valsavex.model.InitiateValsaVexTransferRequest

class ValsaVexRepository(val service: ValsaVexService) {

    /**
     * Copies the token and its expiration date across unchanged.
     */
    suspend fun createSessionToken() = service.createSessionToken().map {
        ValsaVexSessionToken(
            token = it.token,
            expirationDate = it.expirationDate
        )
    }

    /**
     * Only the card number is sent, and the returned account is converted with toEbtCardAccount.
     */
    suspend fun addCard(cardNumber: String) =
        service.addCard(AddEbtCardRequest(
            cardNumber = cardNumber
        ))
            .map { it.toEbtCardAccount() }

    suspend fun getCardAccount() =
        service.getCardAccount().map { it.toEbtCardAccount() }

    /**
     * The caller-supplied correlationId goes in the request next to the amount in cents.
     */
    suspend fun initiateTransfer(amountInCents: Int, correlationId: String) =
        service.initiateTransfer(InitiateValsaVexTransferRequest(
            correlationId = correlationId,
            amountInCents = amountInCents
        ))
            .map { it.toTransferRequestData() }

    suspend fun getPendingTransfers() =
        service.getPendingTransfers().map { it.toTransferRequestData() }

    /**
     * Uses confirmTransfer, which sends a PUT to ebt/deposits/{transferId} with no body, and
     * converts the reply like the other transfer calls.
     */
    suspend fun getTransfer(transferId: String) =
        service.confirmTransfer(transferId).map { it.toTransferRequestData() }

    /** Stores the balance the card's PIN check returned, with the time it was read. */
    suspend fun updateCardBalance(balanceCheckData: BalanceCheckData) =
        service.updateCardBalance(
            balanceCheckData.cardId,
            EbtCardUpdatedBalanceRequest(
                amountInCents = balanceCheckData.cashBalanceInCents,
                timeUpdated = balanceCheckData.timeUpdated.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
            ),
        )
}
