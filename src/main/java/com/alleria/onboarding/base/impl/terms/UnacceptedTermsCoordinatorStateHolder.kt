/*
 * Parcelable dialog type that wraps one TermsData value for the coordinator.
 */
package com.alleria.onboarding.base.impl.terms

import com.alleria.onboarding.base.api.terms.TermsData
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
data class UnacceptedTermsCoordinatorStateHolder(val termsData: TermsData) : DialogType
