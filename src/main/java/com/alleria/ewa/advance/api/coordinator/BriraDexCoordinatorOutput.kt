/*
 * Defines the coordinator's parcelable events; its only output, FinishSuccessfully, says whether
 * the flow should go on to the wallet.
 */
package com.alleria.ewa.advance.api.coordinator

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

internal sealed interface BriraDexCoordinatorOutput : ParcelableEvent {
    @Parcelize
    data class FinishSuccessfully(
        val navigateToWallet: Boolean,
    ) : BriraDexCoordinatorOutput
}
