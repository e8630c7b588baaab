/*
 * Starts the sensitive-data and wallet-information requests as async children of the caller's
 * scope and returns their results as an NTuple2, with sensitive data first.
 */
package app.networking

import app.models.NTuple2
import app.wallet.CardTokenProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs both requests at the same time and pairs their results
internal suspend fun CoroutineScope.parallelFetch(
    skipNetwork: Boolean, cardTokenProvider: CardTokenProvider, token: String, cardToken: String
): NTuple2<*, *> {
    val sensitiveData = async { fetchEither(skipNetwork = skipNetwork, cardTokenProvider = cardTokenProvider, token = token) }
    // Both async calls start before either await, so the two requests overlap.
    val walletInformation = async { wrapEither(cardTokenProvider, cardToken) }
    val first = sensitiveData.await()
    return NTuple2(first, walletInformation.await())
}
