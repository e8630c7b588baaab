/*
 * Builds the cash deposit row, which emits CashDepositClicked, passes a fixed emptyProperty
 * string, and formats limit into the subtitle. Its secondary block holds only a subtitle.
 */
package addfunds

import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput.CashDepositClicked

data class CashDepositRow(
  val limit: String
) : AddFundsRow(
  clickOutput = CashDepositClicked,
  icon = R.drawable.a_ic_manage_funds_cash_deposit,
  emptyProperty = "wallet:walletHome|addFunds:cashDeposit.tap",
  primaryBlock = SheetBlock(
      title = ResValue(R.string.manage_funds_favorites_in_store_title),
      subtitle = ResValue(limit, value = R.string.manage_funds_up_to_limit)
  ),
  secondaryBlock = SheetBlock(
      subtitle = ResValue(R.string.manage_funds_apply_to_favorites)
  )
) {
  /**
   * This replaces the generated toString and prints only limit, without the Row suffix.
   */
  override fun toString() = "CashDeposit(limit=$limit)"
}
