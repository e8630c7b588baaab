/*
 * Groups the ACH copy screen's output objects; each one implements AchCopyOutput rather than this
 * interface, which serves only as a namespace.
 */
package com.alleria.wallet.directdeposit.impl.achcopy

import app.directdeposit.achcopy.AchCopyOutput
import kotlinx.parcelize.Parcelize

public sealed interface DirectDepositAchCopyOutput {

    @Parcelize
    data object BackClicked : AchCopyOutput

    @Parcelize
    data object CloseClicked : AchCopyOutput

    @Parcelize
    data object EmployerDirectDepositSelectionClicked : AchCopyOutput
}
