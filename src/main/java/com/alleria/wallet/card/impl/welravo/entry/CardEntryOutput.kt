/*
 * Results the card entry screen sends back: CloseClicked on close or system back, or
 * ContinueClicked carrying the list of entered form entries.
 */
package com.alleria.wallet.card.impl.welravo.entry

import android.os.Parcelable
import com.alleria.wallet.card.impl.welravo.PaymentCardFormEntry
import kotlinx.parcelize.Parcelize

internal sealed interface CardEntryOutput : app.dialog.state.ParcelableEvent {


    @Parcelize
    data object CloseClicked : CardEntryOutput

    @Parcelize
    data class ContinueClicked(val formEntries: List<PaymentCardFormEntry>) : CardEntryOutput
}
