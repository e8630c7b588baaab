package app.wrapper

import net.SocketClient
import session.SessionRegistry

/**
 * Wraps a single object; [kind] selects which of the implemented roles the instance plays. Its
 * roles that copy library internals stand in TypedHolderLibraryCopies.kt, which stays out of the build.
 */
class TypedHolder(@JvmField var value: Any?, @JvmField val kind: Int) {

    /**
     * Both conditions must hold: the socket reports ready and at least one channel is active in
     * the shared registry.
     */
    suspend fun isEnabled(): kotlin.Boolean {
        val isReady: kotlin.Boolean = (value as SocketClient).isReady()
        if (isReady) {
            return SessionRegistry.getInstance().activeChannels.size() > 0
        } else return false
    }
}
