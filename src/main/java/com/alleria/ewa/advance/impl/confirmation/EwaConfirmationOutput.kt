/*
 * Lists the parcelable events the confirmation screen hands back to its caller: back, close, or a
 * confirmed advance carrying its value and the resulting payout status.
 */
package com.alleria.ewa.advance.impl.confirmation

import android.os.Parcelable
import app.dialog.state.ParcelableEvent
import com.alleria.models.api.ewa.PayoutStatus
import kotlinx.parcelize.Parcelize

internal sealed interface EwaConfirmationOutput : ParcelableEvent {

    @Parcelize
    data object BackClicked : EwaConfirmationOutput

    @Parcelize
    data object CloseClicked : EwaConfirmationOutput

    @Parcelize
    data class AdvanceConfirmed(
        val value: Int,
        val status: PayoutStatus,
    ) : EwaConfirmationOutput
}
