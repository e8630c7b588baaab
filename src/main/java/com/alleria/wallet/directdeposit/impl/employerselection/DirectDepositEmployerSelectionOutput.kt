package com.alleria.wallet.directdeposit.impl.employerselection

import kotlinx.parcelize.Parcelize

/**
 * Both outputs are Parcelize types implementing EmployerSelectionViewState.
 */
internal sealed class DirectDepositEmployerSelectionOutput {
    @Parcelize
    data object CloseClicked: EmployerSelectionViewState

    @Parcelize
    data class ContinueFromEmployerSelection(val isLocationlessFlow: Boolean) : EmployerSelectionViewState
}
