package com.alleria.wallet.deposit.impl.checkdeposit

import checkdepositflow.CheckDepositOutput
import kotlinx.parcelize.Parcelize

/**
 * Output sent when the user continues from the check deposit screen.
 */
@Parcelize
data object ContinueClicked : CheckDepositOutput
