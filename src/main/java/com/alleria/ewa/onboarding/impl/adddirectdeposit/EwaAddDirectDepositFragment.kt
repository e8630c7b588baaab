/*
 * Shows the add-direct-deposit onboarding screen and reports user actions back as output events.
 * Title, message and icon come from input, while the header and button text are fixed strings.
 * Tapping the primary button sends AddDirectDepositClicked and system back sends BackClicked, so
 * the host receiving these outputs decides the next step.
 */
package com.alleria.ewa.onboarding.impl.adddirectdeposit

import androidx.compose.runtime.Composable
import com.alleria.ewa.onboarding.api.adddirectdeposit.EwaAddDirectDepositInput
import com.alleria.ewa.onboarding.api.adddirectdeposit.EwaAddDirectDepositOutput
import components.GenericScreen
import components.ScreenHeader
import app.confetti.AccountStatusType

internal class EwaAddDirectDepositFragment :
  Hilt_EwaAddDirectDepositFragment<EwaAddDirectDepositInput, EwaAddDirectDepositOutput>(EWA_ADD_DIRECT_DEPOSIT_KEY) {

  companion object {
    const val EWA_ADD_DIRECT_DEPOSIT_KEY = "ewa_add_direct_deposit_key"
  }

  @Composable
  override fun ScreenContent() {
    GenericScreen(
      title = input.title,
      message = input.message,
    ) {
      setHeaderInfo {
        ScreenHeader(
          titleRes = R.string.ewa_onboarding_add_direct_deposit_header_title
        )
      }
      setInsetPadding(AccountStatusType.StatusBar)
      iconRes = input.imageRes
      // The button label reuses the header title string, so changing that string changes both.
      setPrimaryButton(
        text = getString(R.string.ewa_onboarding_add_direct_deposit_header_title),
      ) {
        sendOutput(EwaAddDirectDepositOutput.AddDirectDepositClicked)
      }
    }
  }

  override fun onSystemBackClick() {
    sendOutput(EwaAddDirectDepositOutput.BackClicked)
  }
}
