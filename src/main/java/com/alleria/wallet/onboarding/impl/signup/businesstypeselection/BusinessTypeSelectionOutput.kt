/*
 * The two results the business type selection screen can emit: going back, or continuing with a
 * chosen business type that must be non-null.
 */
package com.alleria.wallet.onboarding.impl.signup.businesstypeselection

import app.dialog.state.ParcelableEvent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.wallet4.BusinessType

sealed interface BusinessTypeSelectionOutput : ParcelableEvent {

	@Parcelize
	data object BackClicked : BusinessTypeSelectionOutput

	@Parcelize
	data class ContinueClicked(
		val selectedBusinessType: BusinessType,
	) : BusinessTypeSelectionOutput
}
