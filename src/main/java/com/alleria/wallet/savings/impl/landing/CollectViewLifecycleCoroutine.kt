/*
 * Runs savingsLandingInputCoroutine whenever the fragment's view lifecycle is at least STARTED,
 * cancelling it when the lifecycle drops below STARTED and restarting it on the next start.
 */
package com.alleria.wallet.savings.impl.landing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun collectViewLifecycleCoroutine(
    fragment: SavingsLandingFragment,
) {
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
        state = Lifecycle.State.STARTED,
    ) {
        savingsLandingInputCoroutine(fragment)
    }
}
