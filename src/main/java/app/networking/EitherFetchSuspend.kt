/*
 * Returns sensitive card data as an Either: Either.of(null) when skipNetwork is true, otherwise
 * the service's response for token.
 */
package app.networking

import app.results.of
import app.wallet.CardTokenProvider
import com.alleria.networking.api.models.Either

internal suspend fun fetchEither(
    skipNetwork: Boolean, cardTokenProvider: CardTokenProvider, token: String
) = when {
    skipNetwork -> Either.of(null)
    else -> cardTokenProvider.content.service.getSensitiveData(token)
}
