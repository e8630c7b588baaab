package com.alleria.onboarding.base.impl.terms

import com.alleria.onboarding.base.api.terms.TermsData
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

/**
 * This is the list of terms the coordinator works through, kept parcelable so it survives process
 * death.
 */
@Parcelize
data class UnacceptedTermsCoordinatorInput(val terms: List<TermsData>) : ParcelableState
