/*
 * Runs file saving and a LocationLookup at the same time and returns both results together as one
 * pair.
 */
package app.directdeposit.share2

import app.ui5.LocationLookup
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareStateHolder
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.models.NTuple2
import java.io.File

private suspend fun DirectDepositShareViewModel.prepareShare2(
    cacheDir: File, bitmap: DirectDepositShareStateHolder,
    input: String
): NTuple2<Any, Any> = coroutineScope {
    // Both async blocks start before either await, so the save and the lookup overlap; if one
    // fails, coroutineScope cancels the other and rethrows.
    val deferredFilePath =
        async { ShareFileSaveCoroutine(this@prepareShare2, cacheDir, bitmap).invoke(this) }

    val deferredSignature = async { LocationLookup.lookup(payRepository, input) }

    val slot0 = deferredFilePath.await()
    val slot1 = deferredSignature.await()
    return@coroutineScope NTuple2(slot0, slot1)
}
