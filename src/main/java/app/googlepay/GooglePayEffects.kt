package app.googlepay

import com.alleria.wallet.card.api.shared.setpin.SetPinInput
import com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayInput

/** Open the set PIN screen for the card in [input]. */
data class NavigateToSetPin(val input: SetPinInput) : GooglePayNavigation

/** Open the add-card-to-Google-Pay screen with [input]. */
data class NavigateToAddCardToGooglePay(val input: AddCardToGooglePayInput) : GooglePayNavigation

/** Open the prompt offering to add the new card to the phone wallet. */
data object NavigateToGooglePayPrompt : GooglePayNavigation

/** End the Google Pay flow. */
data object BlockerAction : GooglePayNavigation
