/*
 * Shows the order-card onboarding screen and reports user actions back as output events. Title and
 * message come from input, while the icon, header and button text are fixed. The primary button
 * can be disabled through input.
 */
package com.alleria.ewa.onboarding.impl.ordercard

import androidx.compose.runtime.Composable
import com.alleria.ewa.onboarding.api.ordercard.EwaOrderCardInput
import com.alleria.ewa.onboarding.api.ordercard.EwaOrderCardOutput
import components.GenericScreen
import components.ScreenHeader
import app.confetti.AccountStatusType

internal class EwaOrderCardFragment : Hilt_EwaOrderCardFragment<EwaOrderCardInput, EwaOrderCardOutput>(
  EWA_ORDER_CARD_KEY,
) {

  companion object {
    const val EWA_ORDER_CARD_KEY = "ewa_order_card_key"
  }

  @Composable
  override fun ScreenContent() {
    GenericScreen(
      title = input.title,
      message = input.message,
    ) {
      setInsetPadding(insetType = AccountStatusType.StatusBar)

      setHeaderInfo {
        ScreenHeader(titleRes = R.string.ewa_onboarding_order_card_screen_header)
      }
      // Unlike title and message, the icon is fixed and does not come from input.
      iconRes = R.drawable.ewa_onboarding_order_card

      // The button is enabled only when input.enableButton is true. The trailing lambda sends
      // OrderCardClicked, and no handler is passed for the secondary label.
      setPrimaryButton(
        text = getString(R.string.ewa_onboarding_order_card_screen_button_default),
        secondaryButtonText = getString(R.string.only_now),
        enable = input.enableButton
      ) { sendOutput(EwaOrderCardOutput.OrderCardClicked) }
    }
  }

  override fun onSystemBackClick() {
    sendOutput(EwaOrderCardOutput.BackClicked)
  }
}
