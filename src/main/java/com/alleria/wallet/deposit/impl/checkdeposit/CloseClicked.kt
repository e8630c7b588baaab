package com.alleria.wallet.deposit.impl.checkdeposit

import checkdepositflow.CheckDepositOutput
import kotlinx.parcelize.Parcelize

/**
 * Output sent when the user closes the check deposit screen or presses back.
 */
@Parcelize
data object CloseClicked : CheckDepositOutput
