/*
 * Parcelable state carrying the list of terms handed to this coordinator flow.
 */
package com.alleria.onboarding.base.impl.terms

import com.alleria.models.api.terms.Term
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class UnacceptedTermsCoordinatorInput(val terms: List<Term>) : ParcelableState
