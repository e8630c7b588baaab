/*
 * Captures a view model, a file and a state snapshot, and when invoked saves the file through the
 * repository's service using the snapshot's account and routing numbers.
 */
package app.directdeposit.share2

import app.repository.impl.WalletAccountRepositoryImpl
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareStateHolder
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Saves the shared direct deposit file through the wallet account repository.
 */
class ShareFileSaveCoroutine(
    @JvmField val viewModel: DirectDepositShareViewModel,
    @JvmField val file: File,
    @JvmField val holder: DirectDepositShareStateHolder,
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope argument is not read. The repository must be a WalletAccountRepositoryImpl or the
     * cast throws, and the call returns whatever saveFile returns.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val repository = viewModel.repository
        val state = holder
        return (repository as WalletAccountRepositoryImpl).service.saveFile(file, state.accountNumber, state.routingNumber)
    }
}
