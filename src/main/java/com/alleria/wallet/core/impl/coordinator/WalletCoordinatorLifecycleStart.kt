/*
 * Runs EventHandlerCoroutine whenever the view lifecycle reaches STARTED, cancelling it on stop,
 * until the view is destroyed.
 */
package com.alleria.wallet.core.impl.coordinator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun WalletCoordinatorLifecycleStart(fragment: WalletCoordinatorFragment) {
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, EventHandlerCoroutine(fragment))
}
