/*
 * Bridges wallet data-change callbacks into a producer channel, keeping a listener registered on
 * the shared client for as long as the channel stays open.
 */
package app.galvelia.ids

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import listeners.WalletDataChangedListener

class RegisterDigitalWalletListener(
    private val walletClientHolder: WalletClientHolder,
) {
    suspend fun registerDigitalWalletListener(scope: ProducerScope<Boolean>) {
        val listener = WalletDataChangedListener(scope)
        // False is sent before registering, so collectors get an initial value first; send
        // suspends until the channel accepts it.
        scope.send(false)
        walletClientHolder.galveLiaClient
            .registerDataChangedListener(
                listener
            )
        // Suspends until the channel closes or is cancelled, then removes the same listener
        // instance that was registered.
        scope.awaitClose {
            walletClientHolder.galveLiaClient
                .removeDataChangedListener(
                    listener
                )
        }
    }
}
