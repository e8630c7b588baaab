package com.alleria.wallet.managefunds.api.movefunds

import kotlinx.collections.immutable.ImmutableList
import java.time.ZonedDateTime
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.collections.immutable.toImmutableList
import movefundsoptions.AccountType
import movefundsoptions.BlockerAction
import movefundsoptions.CardEntryEvent
import movefundsoptions.CardFetchedAction
import movefundsoptions.CardLockStateAction
import movefundsoptions.MoveFundsOption
import movefundsoptions.accountOption
import movefundsoptions.OpenValnoDexAction
import movefundsoptions.RetryAction

sealed interface MoveFundsBottomSheetInput : app.dialog.state.ParcelableState {
  fun buildOptions(): ImmutableList<MoveFundsOption>

  /**
   * Bottom-sheet input for a minor account; parcelable so it can be passed across process or
   * saved-state boundaries.
   */
  @Parcelize
  data class Minor(
      val achSpeed: String,
      val achLimit: String,
      val debitLimit: String,
      val isAccountPartiallyClosed: Boolean,
      val otcWithdrawalEnabled: Boolean,
      val withdrawalsRemaining: Int,
      val withdrawalResetTime: ZonedDateTime?,
  ) : MoveFundsBottomSheetInput {
      /**
       * Blocker and card-lock entries appear only while the account is not partially closed; the
       * ATM-limits entry only when OTC withdrawal is enabled. The account row is added last, and
       * listOfNotNull drops it if it returns null.
       */
      override fun buildOptions(): ImmutableList<MoveFundsOption> =
          listOfNotNull(
              if (!isAccountPartiallyClosed) BlockerAction else null,
              if (!isAccountPartiallyClosed) CardLockStateAction else null,
              if (otcWithdrawalEnabled) OpenValnoDexAction(withdrawalsRemaining, withdrawalResetTime) else null,
              accountOption(isAccountPartiallyClosed, AccountType.MINOR, null),
          ).toImmutableList()
  }

  /**
   * Bottom-sheet input for a paycard account, parcelable like the other inputs.
   */
  @Parcelize
  data class Paycard(
      val isAccountPartiallyClosed: Boolean,
      val otcWithdrawalEnabled: Boolean,
      val withdrawalsRemaining: Int,
      val withdrawalResetTime: ZonedDateTime?,
  ) : MoveFundsBottomSheetInput {
      /**
       * Order here differs from Minor: ATM limits comes before card lock. takeIf yields null when
       * its condition fails, so listOfNotNull omits that entry.
       */
      override fun buildOptions(): ImmutableList<MoveFundsOption> =
          listOfNotNull(
              if (!isAccountPartiallyClosed) BlockerAction else null,
              OpenValnoDexAction(withdrawalsRemaining, withdrawalResetTime).takeIf { otcWithdrawalEnabled },
              CardLockStateAction.takeIf { !isAccountPartiallyClosed },
              accountOption(isAccountPartiallyClosed, AccountType.PAYCARD, null),
          ).toImmutableList()
  }

  /**
   * Bottom-sheet input for a standard account; isRestricted picks between two separate option lists.
   */
  @Parcelize
  data class Standard(
      val achSpeed: String,
      val achLimit: String,
      val debitLimit: String,
      val isAccountPartiallyClosed: Boolean,
      val billPayEnabled: Boolean,
      val otcWithdrawalEnabled: Boolean,
      val withdrawalsRemaining: Int,
      val withdrawalResetTime: ZonedDateTime?,
      val isRestricted: Boolean,
      val orgName: String,
  ) : MoveFundsBottomSheetInput {
      /**
       * orgName is used only on the restricted path; the unrestricted path never reads it.
       */
      override fun buildOptions(): ImmutableList<MoveFundsOption> =
          if (isRestricted) {
              // Restricted accounts get no transfer, ATM-limits or bill-pay entries, only blocker,
              // card lock and the account row.
              listOfNotNull(
                  if (!isAccountPartiallyClosed) BlockerAction else null,
                  CardLockStateAction.takeIf { !isAccountPartiallyClosed },
                  accountOption(isAccountPartiallyClosed, AccountType.STANDARD, orgName),
              ).toImmutableList()
          } else {
              // RetryAction and CardEntryEvent are always present here, whatever the flags; the
              // other entries depend on partial closure, OTC withdrawal or bill pay.
              listOfNotNull(
                  RetryAction(debitLimit),
                  CardEntryEvent(achLimit, achSpeed),
                  if (!isAccountPartiallyClosed) BlockerAction else null,
                  OpenValnoDexAction(withdrawalsRemaining, withdrawalResetTime).takeIf { otcWithdrawalEnabled },
                  CardFetchedAction.takeIf { billPayEnabled },
                  CardLockStateAction.takeIf { !isAccountPartiallyClosed },
              ).toImmutableList()
          }
  }
}
