package addfunds

import androidx.annotation.DrawableRes
import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput.AccountUpgradeClicked

/**
 * When onClick is null, no AccountUpgradeClicked is attached to this section.
 */
data class InfoSection(
  val isDismissable: Boolean,
  val hasChevron: Boolean,
  @DrawableRes val icon: Int,
  val title: ResValue,
  val content: ResValue,
  val onClick: AccountUpgradeClicked?
) : InfoContent
