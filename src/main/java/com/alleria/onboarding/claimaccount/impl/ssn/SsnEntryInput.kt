/*
 * Parcelable input holding the account reference token for this screen.
 */
package com.alleria.onboarding.claimaccount.impl.ssn

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class SsnEntryInput(val accountReferenceToken: String) : ParcelableState
