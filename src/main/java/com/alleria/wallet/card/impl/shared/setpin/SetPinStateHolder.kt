/*
 * Parcelable dialog state pairing a card with whether the close dialog shows.
 */
package com.alleria.wallet.card.impl.shared.setpin

import com.alleria.models.api.wallet.Card
import app.dialog.state.DialogType
import kotlinx.parcelize.Parcelize

@Parcelize
data class SetPinStateHolder(
    val card: Card,
    val showCloseDialog: Boolean
) : DialogType
