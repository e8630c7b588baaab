/*
 * Builds the check deposit row, which emits CheckDepositClicked and formats limit into its
 * subtitle. Unlike CashDepositRow, it passes no emptyProperty.
 */
package addfunds

import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput.CheckDepositClicked

data class CheckDepositRow(
  val limit: String
) : AddFundsRow(
  clickOutput = CheckDepositClicked,
  icon = R.drawable.a_ic_manage_funds_check_deposit,
  primaryBlock = SheetBlock(
      title = ResValue(R.string.manage_funds_favorites_paper_check_title),
      subtitle = ResValue(limit, value = R.string.manage_funds_up_to_limit)
  ),
  secondaryBlock = SheetBlock(
      subtitle = ResValue(R.string.manage_funds_apply_to_favorites)
  )
) {
  /**
   * This replaces the generated toString and prints only limit.
   */
  override fun toString() = "CheckDeposit(limit=$limit)"
}
