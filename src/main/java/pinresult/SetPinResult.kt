package pinresult

import app.dialog.state.ParcelableEvent
import com.alleria.models.api.wallet.Card

/**
 * What the set-PIN screen reports; both outcomes (SetPinOutput.Success / Failure) carry the card.
 * Not sealed: its subclasses stand in com.alleria.wallet.card.api.shared.setpin.
 */
abstract class SetPinResult : ParcelableEvent {
    abstract val card: Card
}
