/*
 * Builds the EWA row, whose title resource comes from the caller while other rows fix theirs. The
 * payoutLimit fills the same subtitle resource that AnotherBankOrAppRow uses.
 */
package addfunds

import androidx.annotation.StringRes
import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput.EwaClicked

data class EwaRow(
  @StringRes val titleRes: Int,
  val payoutLimit: String
) : AddFundsRow(
  clickOutput = EwaClicked,
  icon = R.drawable.a_ic_ewa_arrow,
  emptyProperty = "wallet:walletHome|addFunds:ewa.tap",
  primaryBlock = SheetBlock(
      title = ResValue(titleRes),
      subtitle = ResValue(payoutLimit, value = R.string.manage_funds_upgrade_finish_linking_favorites_subtitle)
  ),
  secondaryBlock = SheetBlock(
      title = ResValue(R.string.ewa_sheet_title),
      subtitle = ResValue(R.string.ewa_sheet_description)
  )
) {
  /**
   * This prints both constructor values under a name without the Row suffix.
   */
  override fun toString() = "Ewa(titleRes=$titleRes, payoutLimit=$payoutLimit)"
}
