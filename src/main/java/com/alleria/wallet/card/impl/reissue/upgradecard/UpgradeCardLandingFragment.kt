/*
 * Shows the upgrade-card landing page, which takes no input. The main button is reported as
 * ButtonClicked, and the close button and system back both report CloseClicked. The base class
 * gets CARD_ORDER_LIST_LANDING_KEY as its key.
 */
package com.alleria.wallet.card.impl.reissue.upgradecard

import androidx.compose.runtime.Composable
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.card.api.reissue.UpgradeCardLandingOutput
import dagger.hilt.android.AndroidEntryPoint
import com.alleria.wallet.card.impl.shared.UpgradeCardLandingPage

@AndroidEntryPoint
internal class UpgradeCardLandingFragment :
  Hilt_UpgradeCardLandingFragment<NoInput, UpgradeCardLandingOutput>(CARD_ORDER_LIST_LANDING_KEY) {

  /**
   * Set to true here alongside the onSystemBackClick override; the other fragments shown leave
   * this flag at its base value.
   */
  override val handlesSystemBackClick: Boolean = true

  override fun onSystemBackClick() {
    sendOutput(output = UpgradeCardLandingOutput.CloseClicked)
  }

  @Composable
  override fun ScreenContent() = UpgradeCardLandingPage(
    onButton = { sendOutput(output = UpgradeCardLandingOutput.ButtonClicked) },
    onClose = { sendOutput(output = UpgradeCardLandingOutput.CloseClicked) }
  )

  companion object {
    const val CARD_ORDER_LIST_LANDING_KEY = "card_order_list_landing_key"
  }
}
