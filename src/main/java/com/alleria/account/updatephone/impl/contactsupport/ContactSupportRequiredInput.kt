/*
 * Parcelable screen input whose no-argument constructor sets showBack to true.
 */
package com.alleria.account.updatephone.impl.contactsupport

import app.dialog.state.ParcelableState
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactSupportRequiredInput(
    val showBack: Boolean,
) : ParcelableState {
    constructor() : this(showBack = true)
}
