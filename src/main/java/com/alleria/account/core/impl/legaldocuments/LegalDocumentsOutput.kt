/*
 * Declares the outputs the legal documents screen sends to its caller as parcelable events.
 */
package com.alleria.account.core.impl.legaldocuments

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableEvent

// Output sent when the legal documents screen is closed.
sealed interface LegalDocumentsOutput : ParcelableEvent {

@Parcelize
object CloseClicked : LegalDocumentsOutput {

    /**
     * Any CloseClicked instance counts as equal to this one, and hashCode is fixed to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CloseClicked
    }

    override fun hashCode(): Int = 1360184842

    override fun toString(): String = "CloseClicked"
}
}
