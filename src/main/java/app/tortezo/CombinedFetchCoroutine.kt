/*
 * Launches the instant card fetch and the account fetch as two async children of the receiver
 * scope, then waits for both.
 */
package app.tortezo

import app.models.NTuple2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

// Runs both fetches concurrently and pairs their results.
internal suspend fun CoroutineScope.fetchCombined(services: TorteZoCoordinatorViewModel): NTuple2<Any?, Any?> {
  val instantCards: Deferred<Any?> = async {
    services.instantCardRepository.instantCardManager.fetchInstantCards()
  }

  val deferred: Deferred<Any?> = async {
    services.walletAccountRepository.walletAccountManager.fetchAccounts()
  }

  // The pair holds cards first and accounts second; if either fetch threw, its await rethrows that
  // exception.
  return NTuple2(instantCards.await(), deferred.await())
}
