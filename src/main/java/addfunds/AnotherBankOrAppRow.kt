/*
 * Builds the add-funds row for another bank or app, which emits BankOrOtherAppClicked on tap and
 * formats achLimit into the subtitle resource.
 */
package addfunds

import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput.BankOrOtherAppClicked

data class AnotherBankOrAppRow(
  val achLimit: String
) : AddFundsRow(
  clickOutput = BankOrOtherAppClicked,
  icon = R.drawable.a_ic_direct_deposit,
  primaryBlock = SheetBlock(
      title = ResValue(R.string.manage_funds_upgrade_finish_linking_favorites_title),
      subtitle = ResValue(achLimit, value = R.string.manage_funds_upgrade_finish_linking_favorites_subtitle)
  )
) {
  /**
   * This replaces the data class default and shows only achLimit under a name without the Row
   * suffix.
   */
  override fun toString() = "AnotherBankOrApp(achLimit=$achLimit)"
}
