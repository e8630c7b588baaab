/*
 * Fetches all digital wallet information for cardToken from the provider's delegate and wraps it
 * with Either.of.
 */
package app.networking

import app.results.of
import app.wallet.CardTokenProvider
import com.alleria.networking.api.models.Either

internal suspend fun wrapEither(cardTokenProvider: CardTokenProvider, cardToken: String) = Either.of(
    cardTokenProvider.delegate.getAllDigitalWalletInformation(cardToken)
)
