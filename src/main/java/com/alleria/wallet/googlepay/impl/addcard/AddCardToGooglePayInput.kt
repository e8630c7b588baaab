package com.alleria.wallet.googlepay.impl.addcard

import app.dialog.state.ParcelableState
import kotlinx.parcelize.Parcelize

/**
 * Input of the add-card-to-Google-Pay screen: the name the card gets in the phone wallet and the
 * token found on the yellow path (a card already pushed to the wallet that needs resuming), if any.
 */
@Parcelize
data class AddCardToGooglePayInput(
    val cardName: String,
    val tokenIdInYellowPath: String?,
) : ParcelableState
