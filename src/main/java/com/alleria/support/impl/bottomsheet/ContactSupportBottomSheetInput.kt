/*
 * Parcelable flags that the contact-support sheet passes to its content for chat and TorreDor
 * availability.
 */
package com.alleria.support.impl.bottomsheet

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class ContactSupportBottomSheetInput(
    val isChatSupportAvailable: Boolean,
    val isTorreDorAvailable: Boolean
) : ParcelableState
