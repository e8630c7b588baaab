package app.cardentry

import app.dialog.state.ViewStateMarker
import com.alleria.wallet.card.impl.welravo.PaymentCardFormEntry
import com.alleria.wallet.card.impl.welravo.entry.CardEntryOutput

/** What the card entry form asks its view model to do. */
sealed interface CardEntryAction {
    /** Empties the card number field (after a card of this bank was entered). */
    data class ClearCardNumber(val clear: Boolean) : CardEntryAction

    data object CloseClicked : CardEntryAction
}

/** The continue button, with every field of the form. */
data class ContinueClickEvent(val formEntries: List<PaymentCardFormEntry>) : CardEntryAction

/** What the card entry view model asks its screen to do once. */
internal sealed interface CardEntryEffect : ViewStateMarker {
    /** Ends the screen with [output]. */
    data class SendOutput(val output: CardEntryOutput) : CardEntryEffect

    /** The card number belongs to this bank's own cards, which can't be added as a debit card. */
    data object BranchBinDetected : CardEntryEffect
}
