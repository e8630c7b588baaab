/*
 * Reads and creates the user's TabaPay account through the TabaPay service. A card lookup turns
 * the account into its card network and last four digits. A 404 or 410 failure becomes a
 * successful CardMissing, so callers treat "no card" as a normal state. Account creation builds
 * the nested request from flat form fields.
 */
package app.repository

import app.models.ErrorInfo
import app.location.BoundMarker
import app.flow.state.TabaPayApi as TabaPayService
import com.alleria.networking.api.models.map
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.tabapay.model.TabaPayCreateAccountRequest
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success

class TabaPayRepository(val tabaPayManager: TabaPayService): BoundMarker {
    companion object {
        /**
         * Response codes read as "no account" rather than as an error.
         */
        private val passthroughStatusCodes = listOf(404, 410)
    }

    /**
     * Fetches card info; a failure with a 404 or 410 code means the card is missing.
     */
    suspend fun getTabaPayCardInfo(): Either<Any, ErrorInfo> {
        val either = tabaPayManager.getAccount().map { TabaPayCardInfo.CardExist(it.card.network, it.card.last4) }
        val extra = TabaPayCardInfo.CardMissing
        return when (either) {
            is Success -> either
            is Failure -> if (passthroughStatusCodes.contains(either.error.responseCode)) {
                // A 404 or 410 becomes Success(CardMissing), while any other code, e.g. 500, is
                // returned as the original Failure.
                Success(extra)
            } else {
                either
            }
        }
    }

    /**
     * The request types take positional values, so the order matters. Card takes country and
     * postal code, and Address takes state, street1, street2 and city. The trailing 2 is passed to
     * createAccount unchanged.
     */
    suspend fun createTabaPayAccount(
        firstName: String,
        lastName: String,
        businessName: String,
        street1: String,
        street2: String,
        city: String,
        state: String,
        country: String,
        postalCode: String,
        phone: String,
        cardNumberBin: String,
        expirationDate: String
    ): Any = tabaPayManager.createAccount(
        TabaPayCreateAccountRequest(
            TabaPayCreateAccountRequest.Card(
                country,
                postalCode
            ),
            TabaPayCreateAccountRequest.Owner(
                TabaPayCreateAccountRequest.Owner.Name(
                    firstName,
                    lastName
                ),
                TabaPayCreateAccountRequest.Owner.Address(
                    state,
                    street1,
                    street2,
                    city
                ),
            ),
            businessName,
            phone,
            cardNumberBin,
            expirationDate
        ),
        2
    )
}
