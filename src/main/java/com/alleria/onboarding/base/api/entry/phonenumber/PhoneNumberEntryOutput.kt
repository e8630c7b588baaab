/*
 * Lists the results the phone number entry screen can hand back as parcelable events, including a
 * continue result that carries the number both formatted and stripped, plus a tag.
 */
package com.alleria.onboarding.base.api.entry.phonenumber

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed interface PhoneNumberEntryOutput : ParcelableEvent {
    @Parcelize
    data class ContinueClicked(
        val formattedPhoneNumber: String,
        val strippedPhoneNumber: String,
        val tag: String
    ) : PhoneNumberEntryOutput

    @Parcelize
    data object FindAccountClicked : PhoneNumberEntryOutput

    @Parcelize
    data object BackClicked : PhoneNumberEntryOutput
}
