package app.loading

import app.dialog.state.ViewStateMarker
import com.alleria.models.api.wallet.Card

/** Asks the set-PIN screen to open the PIN widget for this card with the one-time token. */
data class RedirectEffect(val token: String, val card: Card) : ViewStateMarker
