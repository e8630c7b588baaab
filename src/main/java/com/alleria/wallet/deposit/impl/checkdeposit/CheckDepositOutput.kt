package com.alleria.wallet.deposit.impl.checkdeposit

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed interface CheckDepositOutput : ParcelableEvent {
  /**
   * Output sent when the user closes the check deposit screen or presses back.
   */
  @Parcelize
  data object CloseClicked : CheckDepositOutput

  /**
   * Output sent when the user continues from the check deposit screen.
   */
  @Parcelize
  data object ContinueClicked : CheckDepositOutput
}
