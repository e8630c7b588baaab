/*
 * Parcelable holder for an optional business type, null by default, exposed through the DialogType
 * interface under the alias Holder.
 */
package com.alleria.wallet.onboarding.impl.signup.businesstypeselection

import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType as Holder
import app.wallet4.BusinessType

@Parcelize
data class BusinessTypeSelectionStateHolder(
	val selectedBusinessType: BusinessType? = null,
) : Holder
