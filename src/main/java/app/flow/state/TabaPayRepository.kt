/*
 * Adapts the card account API to the CardRepository contract by turning network response models
 * into domain models. Each method makes one service call. On Success it builds a new domain value,
 * and a Failure is returned as it is, so the ErrorInfo reaches the caller unchanged. No state is
 * kept between calls.
 */
package app.flow.state

import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import cards.CardRepository
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.models.api.ewa.TabaPayRsaKey
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.tabapay.model.TabaPayQueryCardRequest

class TabaPayRepository(
    private val tabaPayService: TabaPayApi,
) : CardRepository {

    /**
     * Only the card's network and last four digits are kept from the account response.
     */
    override suspend fun getCardInfo(): Either<TabaPayCardInfo.CardExist, ErrorInfo> {
        val result = tabaPayService.getAccount()
        return when (result) {
            is Success -> Success(
                TabaPayCardInfo.CardExist(
                    result.value.card.network,
                    result.value.card.last4
                )
            )
            is Failure -> result
        }
    }

    /**
     * Copies the key and its ID into the domain model.
     */
    override suspend fun getRsaKey(): Either<TabaPayRsaKey, ErrorInfo> {
        val result = tabaPayService.getRsaKey()
        return when (result) {
            is Success -> Success(
                TabaPayRsaKey(
                    result.value.rsaKey.key,
                    result.value.rsaKey.keyID
                )
            )
            is Failure -> result
        }
    }

    override suspend fun isCardEligible(
        firstName: String,
        lastName: String,
        line1: String,
        city: String,
        state: String,
        zipCode: String,
        cardData: String,
        keyID: String,
        last4: String,
    ): Either<Boolean, ErrorInfo> {

        // Builds the query body from the flat arguments. cardData and keyID form the card part,
        // and the address and name form the owner part. The zip code is passed to a field spelled
        // zipcode.
        val queryCard = TabaPayQueryCardRequest(
            TabaPayQueryCardRequest.Card(
                cardData,
                keyID
            ),
            TabaPayQueryCardRequest.Owner(
                TabaPayQueryCardRequest.Owner.Address(
                    zipcode = zipCode,
                    line1 = line1,
                    city = city,
                    state = state
                ),
                TabaPayQueryCardRequest.Owner.Name(
                    firstName,
                    lastName
                )
            )
        )

        // Checks both pull and push eligibility. For example, a card that is pull-eligible but not
        // push-eligible gives Success(false).
        val result = tabaPayService.queryCard(queryCard, last4)
        return when (result) {
            // Eligible only when the card supports both directions.
            is Success -> Success(
                (result.value.card.pull.eligible && result.value.card.push.eligible)
            )
            is Failure -> result
        }
    }
}
