package com.alleria.ewa.advance.api.coordinator

import contributions.AutoContributionsAction
import kotlinx.parcelize.Parcelize

/**
 * The single success case reports whether the flow should end on the wallet screen.
 */
internal sealed class BriraDexCoordinatorOutput {
    @Parcelize
    data class FinishSuccessfully(
        val navigateToWallet: Boolean,
    ) : AutoContributionsAction
}
