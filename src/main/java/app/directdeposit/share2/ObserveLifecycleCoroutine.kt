/*
 * Keeps the share form refreshed while the fragment's view is started.
 */
package app.directdeposit.share2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareFragment

private suspend fun DirectDepositShareFragment.observeLifecycle1() {
    // Runs the block on each entry to STARTED and cancels it below STARTED, so each return to the
    // screen re-sends the current percent and amount.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        val cacheDir = requireContext().cacheDir
        viewModel.onEvent(RefreshFormWithUpdatedValues(cacheDir, input.percent, input.amount))
    }
}
