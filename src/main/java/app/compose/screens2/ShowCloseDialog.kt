/*
 * Output effect that asks the screen to confirm closing while the card has no PIN.
 */
package app.compose.screens2

import com.alleria.models.api.wallet.Card

data class ShowCloseDialog(
    val card: Card
) : SendOutputAction
