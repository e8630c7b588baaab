/*
 * Renders the shared shipping-estimate screen from the input's estimate and turns each user choice
 * into a ReplacementCardOutput for the caller: order, activation or close. The close button and
 * system back both send CloseClicked, so the caller gets the same event for either.
 */
package com.alleria.wallet.card.impl.reissue.replacementcard

import androidx.compose.runtime.Composable
import com.alleria.wallet.card.impl.shared.ShippingEstimateScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ReplacementCardFragment :
  Hilt_ReplacementCardFragment<ReplacementCardInput, ReplacementCardOutput>(REPLACEMENT_CARD_KEY) {

  @Composable
  override fun ScreenContent() = ShippingEstimateScreen(
    shippingEstimate = input.shippingEstimate, onClose = { sendOutput(output = ReplacementCardOutput.CloseClicked) },
    onActivation = { sendOutput(output = ReplacementCardOutput.ContinueWithCardActivation) },
    onOrder = { sendOutput(output = ReplacementCardOutput.ContinueWithCardOrder) }
  )

  override fun onSystemBackClick() {
    sendOutput(output = ReplacementCardOutput.CloseClicked)
  }

  companion object {
    const val REPLACEMENT_CARD_KEY = "replacement_card_key"
  }
}
