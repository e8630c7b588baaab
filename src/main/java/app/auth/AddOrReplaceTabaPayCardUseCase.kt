package app.auth

import app.flow.state.TabaPayApi
import app.models.ErrorInfo
import carddata.CardData
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.networking.impl.manager.tabapay.model.TabaPayCreateAccountRequest
import contact.ContactChannel

/**
 * Links (or replaces) the user's external debit card with TabaPay: fetches the server's RSA key,
 * encrypts the card details with it and posts the account with the owner's name and address.
 */
class AddOrReplaceTabaPayCardUseCase(
    private val tabaPayService: TabaPayApi,
) {

    suspend fun addOrReplaceCard(
        firstName: String,
        lastName: String,
        email: String,
        address: String,
        city: String,
        state: String,
        zipCode: String,
        cardNumber: String,
        expMonth: String,
        mfaNotificationType: ContactChannel?,
        expYear: String,
        cvc: String,
        forResend: Boolean,
        token: String?,
    ): Either<Unit, ErrorInfo> {
        val rsaKey = when (val keyResult = tabaPayService.getRsaKey()) {
            is Success -> keyResult.value.rsaKey
            is Failure -> return keyResult
        }
        val cardData = CardData(cardNumber, expMonth, expYear, cvc)
        val request = TabaPayCreateAccountRequest(
            TabaPayCreateAccountRequest.Card(cardData.encrypt(rsaKey.key), rsaKey.keyID),
            TabaPayCreateAccountRequest.Owner(
                TabaPayCreateAccountRequest.Owner.Name(firstName, lastName),
                TabaPayCreateAccountRequest.Owner.Address(zipCode, address, city, state),
            ),
            email,
            cardData.lastFour,
            token,
            (mfaNotificationType ?: ContactChannel.SMS).name,
        )
        return tabaPayService.createAccount(request, API_VERSION)
    }

    private companion object {
        const val API_VERSION = 2
    }
}
