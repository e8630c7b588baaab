/*
 * Defines three parcelable input variants for the add-funds sheet, and each one builds its own
 * list of rows from its flags, limits and balance. In every variant the EWA row depends on
 * isEwaAvailable, shows the daily limit as whole dollars and carries ewaRowValue through
 * unchanged. listOfNotNull drops rows whose condition failed before the list is made immutable.
 */
package com.alleria.wallet.managefunds.api.addfunds

import addfundsrows.AddFundsRowsSource
import addfunds.AnotherBankOrAppRow
import addfunds.CashDepositRow
import addfunds.CheckDepositRow
import addfundsrows.DividerRow
import addfunds.ValsaVexRow
import addfunds.EwaRow
import addfunds.InfoContent
import addfunds.InfoSection
import addfundsrows.isEwaAvailable
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.ewa.PayoutLimits
import conditions.rowIf
import app.text3.CurrencyFormat
import kotlin.math.max
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.parcelize.Parcelize

public sealed interface AddFundsBottomSheetInput : AddFundsRowsSource {

  /**
   * Variant whose EWA row also needs isEwaEnabledForMinors.
   */
  @Parcelize
  public data class Minor(
    val payoutLimits: PayoutLimits,
    val hasEwaTab: Boolean,
    val availableBalanceInCents: Int,
    public val isEwaEnabledForMinors: Boolean,
    val showCheckDeposit: Boolean,
    val showValsaVex: Boolean,
  ) : AddFundsBottomSheetInput {
    /**
     * Builds the optional EWA row, then a divider, then an info section that cannot be dismissed,
     * has no chevron and has no click handler.
     */
    override fun buildRows(ewaRowValue: Int): ImmutableList<InfoContent> =
      listOfNotNull(
        rowIf(
          condition = isEwaAvailable(hasEwaTab, payoutLimits) && isEwaEnabledForMinors,
          ifTrue = EwaRow(ewaRowValue, CurrencyFormat.formatDollars(amount = payoutLimits.dailyLimit.toDouble(), includesCents = false)),
        ),
        DividerRow,
        InfoSection(
          isDismissable = false,
          hasChevron = false,
          icon = 2131231105,
          title = StringOrResValue.ResValue(2131952785),
          content = StringOrResValue.ResValue(2131952783),
          onClick = null,
        ),
      ).toImmutableList()
  }

  /**
   * Variant whose EWA row also needs isEwaEnabledForPaycard.
   */
  @Parcelize
  public data class Paycard(
    val payoutLimits: PayoutLimits,
    val hasEwaTab: Boolean,
    val availableBalanceInCents: Int,
    public val isEwaEnabledForPaycard: Boolean,
  ) : AddFundsBottomSheetInput {
    /**
     * Builds the same three rows as Minor, but this info section can be dismissed, shows a chevron
     * and emits AccountUpgradeClicked when tapped.
     */
    override fun buildRows(ewaRowValue: Int): ImmutableList<InfoContent> =
      listOfNotNull(
        rowIf(
          condition = isEwaAvailable(hasEwaTab, payoutLimits) && isEwaEnabledForPaycard,
          ifTrue = EwaRow(ewaRowValue, CurrencyFormat.formatDollars(amount = payoutLimits.dailyLimit.toDouble(), includesCents = false)),
        ),
        DividerRow,
        InfoSection(
          isDismissable = true,
          hasChevron = true,
          icon = 2131231021,
          title = StringOrResValue.ResValue(2131952397),
          content = StringOrResValue.ResValue(2131952395),
          onClick = AddFundsBottomSheetOutput.AccountUpgradeClicked,
        ),
      ).toImmutableList()
  }

  /**
   * The only variant with a restricted mode and optional ValsaVex and check-deposit rows.
   */
  @Parcelize
  public data class Standard(
    val payoutLimits: PayoutLimits,
    val hasEwaTab: Boolean,
    val availableBalanceInCents: Int,
    val showCheckDeposit: Boolean,
    val valsaVexRowValues: AddFundsRowType.AddFundsItem.ValsaVex.ValsaVexRowValues?,
    public val isRestricted: Boolean,
    public val orgName: String,
  ) : AddFundsBottomSheetInput {
    /**
     * A restricted account gets just the EWA row, checked without any extra flag, a divider and a
     * fixed section whose title is built from orgName; the full list below is skipped.
     */
    override fun buildRows(ewaRowValue: Int): ImmutableList<InfoContent> {
      if (isRestricted) {
        return listOfNotNull(
          rowIf(
            condition = isEwaAvailable(hasEwaTab, payoutLimits),
            ifTrue = EwaRow(ewaRowValue, CurrencyFormat.formatDollars(amount = payoutLimits.dailyLimit.toDouble(), includesCents = false)),
          ),
          DividerRow,
          InfoSection(
            isDismissable = false,
            hasChevron = false,
            icon = 2131231105,
            title = StringOrResValue.ResValue(orgName, value = 2131953140),
            content = StringOrResValue.ResValue(2131953137),
            onClick = null,
          ),
        ).toImmutableList()
      }
      // The first row shows the room left below 1_000_000 cents, and max keeps it from going
      // negative: a balance of 250_000 gives 750_000, while 1_200_000 gives 0. The ValsaVex row
      // appears only when its values are non-null, the check-deposit row only when
      // showCheckDeposit is set, and the divider always comes last.
      return listOfNotNull(
        AnotherBankOrAppRow(CurrencyFormat.formatCents(max(0, 1_000_000 - availableBalanceInCents))),
        rowIf(
          condition = isEwaAvailable(hasEwaTab, payoutLimits),
          ifTrue = EwaRow(ewaRowValue, CurrencyFormat.formatDollars(amount = payoutLimits.dailyLimit.toDouble(), includesCents = false)),
        ),
        valsaVexRowValues?.let(::ValsaVexRow),
        CashDepositRow(CurrencyFormat.formatAmount(1_000)),
        rowIf(showCheckDeposit, CheckDepositRow(CurrencyFormat.formatAmount(5_000))),
        DividerRow,
      ).toImmutableList()
    }
  }
}
