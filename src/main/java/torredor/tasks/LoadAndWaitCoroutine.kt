/*
 * Starts the wallet fetch for phoneNumber and the payout-limit load concurrently in the receiver
 * scope. It waits for both and returns them as a pair, fetch result first. A failure in either
 * load is thrown from its await.
 */
package torredor.tasks

import app.ui5.ResultLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import location.CardFetchedAction
import app.wallet.payout.PayoutContext
import app.models.NTuple2

internal suspend fun CoroutineScope.loadAndWaitCoroutine(repositoryComponent: ResultLoader, phoneNumber: String,): NTuple2<Any?, Any?> {
    val fetchAddress = async { (repositoryComponent.content as CardFetchedAction).walletManager.fetch(phoneNumber) }
    val fetchAddressLimits = async { (repositoryComponent.delegate as PayoutContext).loadPayoutLimits() }

    return NTuple2(
        fetchAddress.await(),
        fetchAddressLimits.await(),
    )
}
