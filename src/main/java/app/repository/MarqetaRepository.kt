/*
 * Holds the Marqeta token repository as one shared injectable dependency.
 */
package app.repository

import app.coroutine.continuation.MarqetaTokenRepository

class MarqetaRepository(
    val walletMarqetaManager: MarqetaTokenRepository,
)
