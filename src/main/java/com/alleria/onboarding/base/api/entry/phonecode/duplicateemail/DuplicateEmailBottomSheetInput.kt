package com.alleria.onboarding.base.api.entry.phonecode.duplicateemail

import app.dialog.state.ParcelableState
import kotlinx.parcelize.Parcelize

/**
 * The email that is already taken and the hint of the phone number of the account that holds it.
 */
@Parcelize
data class DuplicateEmailBottomSheetInput(
    val emailAddress: String?,
    val phoneNumber: String?,
) : ParcelableState
