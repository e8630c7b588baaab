/*
 * Screen state for the PIN widget: the card, an optional URL and a loading flag.
 */
package app.compose.screens2

import app.dialog.state.ViewState
import com.alleria.models.api.wallet.Card

data class SetPinViewState(
    val card: Card,
    val url: String?,
    val isLoading: Boolean
) : ViewState
