package com.alleria.ewa.manualpayback.impl.confirmation

import app.dialog.state.ParcelableEvent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Results sent to the owner of the screen. They must be Parcelable so they can travel as a
 * fragment result.
 */
internal sealed interface ManualPaybackConfirmationOutput : ParcelableEvent {

    /**
     * Output to inform fragment owner that the screen should be closed
     * i.e. on close clicked.
     * */
    @Parcelize
    data object CloseClicked : ManualPaybackConfirmationOutput

    /**
     * Output to inform fragment owner that the screen should navigate to next step i.e. confetti.
     * [paybackAmount] Previously selected amount to pay.
     * [previousOutstandingAmount] Previuos outstanding amount, before payback process.
     * */
    @Parcelize
    data class ContinueClicked(
        val paybackAmount: Int,
        val previousOutstandingAmount: Int
    ) : ManualPaybackConfirmationOutput
}
