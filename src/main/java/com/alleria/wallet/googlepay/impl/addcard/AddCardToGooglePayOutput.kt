package com.alleria.wallet.googlepay.impl.addcard

import app.dialog.state.ParcelableEvent
import com.alleria.models.api.wallet.CardAccount
import kotlinx.parcelize.Parcelize

/** What the add-card-to-Google-Pay screen reports to its coordinator. */
sealed interface AddCardToGooglePayOutput : ParcelableEvent {

    /** The user left without adding the card (or the wallet app did not confirm it). */
    @Parcelize
    data object Canceled : AddCardToGooglePayOutput

    /** The card was added; [cardAccount] is the account it belongs to, when it was loaded. */
    @Parcelize
    data class Finished(val cardAccount: CardAccount?) : AddCardToGooglePayOutput
}
