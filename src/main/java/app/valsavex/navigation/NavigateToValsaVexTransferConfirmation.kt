package app.valsavex.navigation

import com.alleria.navigation.api.configuration.AnimationType as NavigationAnimation
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationInput

/**
 * Event for navigating to the EBT Transfer Confirmation Screen.
 */
internal data class NavigateToValsaVexTransferConfirmation(
    val input: ValsaVexTransferConfirmationInput,
    val animationType: NavigationAnimation,
) : ValsaVexEffect
