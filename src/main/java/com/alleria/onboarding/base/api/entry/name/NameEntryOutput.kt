/*
 * Defines the two parcelable events the name entry screen emits: going back, or continuing with
 * both entered names.
 */
package com.alleria.onboarding.base.api.entry.name

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableEvent

internal sealed interface NameEntryOutput : ParcelableEvent {

    @Parcelize
    data object BackClicked : NameEntryOutput

    @Parcelize
    data class ContinueClicked(
        val firstName: String,
        val lastName: String,
    ) : NameEntryOutput
}
