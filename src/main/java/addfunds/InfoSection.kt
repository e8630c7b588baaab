package addfunds

import androidx.annotation.DrawableRes
import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput.AccountUpgradeClicked

/**
 * When output is null, no AccountUpgradeClicked is attached to this section.
 */
data class InfoSection(
  val isEnabled: Boolean,
  val showDisclaimer: Boolean,
  @DrawableRes val iconRes: Int,
  val titleText: ResValue,
  val bodyText: ResValue,
  val output: AccountUpgradeClicked?
) : InfoContent
