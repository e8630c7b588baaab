package com.alleria.wallet.directdeposit.impl.employerselection

import kotlinx.parcelize.Parcelize

/** Results of the employer selection screen, sent to the direct deposit coordinator. */
sealed class DirectDepositEmployerSelectionOutput : EmployerSelectionViewState {
    @Parcelize
    data object CloseClicked : DirectDepositEmployerSelectionOutput()

    @Parcelize
    data class ContinueFromEmployerSelection(val isLocationlessFlow: Boolean) : DirectDepositEmployerSelectionOutput()
}
