/*
 * Parcelable screen input carrying an optional passcode that defaults to null.
 */
package com.alleria.account.core.impl.profile

import app.dialog.state.ParcelableState
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditProfileInput(
    val passcode: String? = null
) : ParcelableState
