package com.alleria.wallet.managefunds.api.movefunds

import app.dialog.state.ParcelableEvent
import java.time.ZonedDateTime
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface MoveFundsBottomSheetOutput : ParcelableEvent {
  /**
   * Emitted when the account-upgrade option is chosen; carries no data.
   */
  @Parcelize
  data object AccountUpgradeClicked : MoveFundsBottomSheetOutput

  /**
   * Emitted when the ACH option is chosen; carries no data.
   */
  @Parcelize
  data object AchClicked : MoveFundsBottomSheetOutput

  /**
   * Emitted when the bill-pay option is chosen; carries no data.
   */
  @Parcelize
  data object BillPayClicked : MoveFundsBottomSheetOutput

  /**
   * Emitted when the debit-card option is chosen; carries no data.
   */
  @Parcelize
  data object DebitCardClicked : MoveFundsBottomSheetOutput

  /**
   * Carries the withdrawal count and next reset time; nextReset may be null.
   */
  @Parcelize
  data class OtcWithdrawalClicked(
      val withdrawalsRemaining: Int,
      val nextReset: ZonedDateTime?,
  ) : MoveFundsBottomSheetOutput

  /**
   * Emitted when the savings option is chosen; carries no data.
   */
  @Parcelize
  data object SavingsClicked : MoveFundsBottomSheetOutput

  /**
   * Emitted when the ATM locator option is chosen; carries no data.
   */
  @Parcelize
  data object ZalroTecClicked : MoveFundsBottomSheetOutput
}
