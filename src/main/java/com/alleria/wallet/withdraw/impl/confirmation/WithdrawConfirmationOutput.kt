/*
 * Lists the three results the confirmation screen can report; because the interface is sealed, a
 * when over them can be exhaustive.
 */
package com.alleria.wallet.withdraw.impl.confirmation

import app.onboarding.ui.ConfirmationOutput
import kotlinx.parcelize.Parcelize

sealed interface WithdrawConfirmationOutput : ConfirmationOutput {

    @Parcelize
    data object BackClicked : WithdrawConfirmationOutput

    @Parcelize
    data object CloseClicked : WithdrawConfirmationOutput

    @Parcelize
    data object Continue : WithdrawConfirmationOutput
}
