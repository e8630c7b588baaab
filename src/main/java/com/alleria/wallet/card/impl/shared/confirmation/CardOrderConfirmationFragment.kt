/*
 * Confirms a card order by showing the name, address, disclaimer and an expected delivery date,
 * and forwards back, close and submit as CardOrderConfirmationOutput events. Submit sets isLoading
 * before it sends Submit. Only resetSlidingContent clears that flag, so the host must call it for
 * the screen to leave the loading state.
 */
package com.alleria.wallet.card.impl.shared.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationInput
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationOutput
import dagger.hilt.android.AndroidEntryPoint
import com.alleria.wallet.card.impl.shared.CardOrderConfirmationScreen
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@AndroidEntryPoint
internal class CardOrderConfirmationFragment :
  Hilt_CardOrderConfirmationFragment<CardOrderConfirmationInput, CardOrderConfirmationOutput>(
    CARD_ORDER_CONFIRMATION_KEY
  ) {

  /**
   * Compose state, so setting it recomposes ScreenContent; as a plain field it is not saved and
   * starts as false again if the fragment is recreated.
   */
  private var isLoading by mutableStateOf(value = false)

  override fun onSystemBackClick() {
    sendOutput(output = CardOrderConfirmationOutput.BackClicked)
  }

  @Composable
  override fun ScreenContent() {
    // Expected delivery date: today plus the shipping estimate in days
    val today = LocalDate.now()
    // Uses the range's upper bound, the latest estimate; plusDays counts calendar days, so an end
    // of 5 gives the date five days after today.
    val shipping = (input.shippingEstimate.end)
    val formatter = DateTimeFormatter.ofPattern("EEE, MMM d, yyyy")
    val dateString = today.plusDays(shipping.toLong()).format(formatter)

    CardOrderConfirmationScreen(
      isLoading = isLoading, name = input.name, address = input.address,
      shippingDate = dateString, disclaimerText = input.disclaimerText, showClose = input.showClose,
      onBack = { sendOutput(output = CardOrderConfirmationOutput.BackClicked) },
      onClose = { sendOutput(output = CardOrderConfirmationOutput.CloseClicked) },
      onSubmit = {
        isLoading = true
        sendOutput(output = CardOrderConfirmationOutput.Submit)
      }
    )
  }

  fun resetSlidingContent() {
    isLoading = false
  }

  companion object {
    const val CARD_ORDER_CONFIRMATION_KEY = "card_order_confirmation_key"
  }
}
