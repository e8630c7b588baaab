/*
 * Shows the instant-card name-entry screen and turns each user action into an
 * InstantCardNameEntryOutput sent under INSTANT_CARD_NAME_ENTRY_KEY, where the coordinator
 * activity maps it to a view-model intent.
 */
package com.alleria.wallet.cardactivation.impl.instantcard.nameentry

import androidx.compose.runtime.Composable
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.cardactivation.impl.instantcard.nameentry.InstantCardNameEntryOutput.BackClicked
import com.alleria.wallet.cardactivation.impl.instantcard.nameentry.InstantCardNameEntryOutput.CloseClicked
import com.alleria.wallet.cardactivation.impl.instantcard.nameentry.InstantCardNameEntryOutput.Continue
import cardactivationscreens.InstantCardNameEntryScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
public class InstantCardNameEntryFragment : Hilt_InstantCardNameEntryFragment<NoInput, InstantCardNameEntryOutput>(
  INSTANT_CARD_NAME_ENTRY_KEY,
) {
  @Composable
  override fun ScreenContent() {
    InstantCardNameEntryScreen(
      onContinue = { name -> sendOutput(Continue(name)) },
      onBack = { sendOutput(BackClicked) },
      onClose = { sendOutput(CloseClicked) },
    )
  }

  /**
   * System back sends the same output as the screen's back action.
   */
  override fun onSystemBackClick() {
    sendOutput(BackClicked)
  }

  public companion object {
    /**
     * Both this fragment and the coordinator's handler use this constant, so their keys stay
     * matched.
     */
    public const val INSTANT_CARD_NAME_ENTRY_KEY: String = "instant_card_name_entry_key"
  }
}
