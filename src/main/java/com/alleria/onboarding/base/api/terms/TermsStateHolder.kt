/*
 * Parcelable dialog state for one terms page: flow, term, its position out of termsSize, visible
 * back and close buttons, and loading and error flags.
 */
package com.alleria.onboarding.base.api.terms

import com.alleria.models.api.terms.Term
import kotlinx.parcelize.Parcelize
import app.terms2.TermsType
import app.dialog.state.DialogType

@Parcelize
data class TermsStateHolder(
    val flow: TermsType,
    val term: Term,
    val position: Int,
    val termsSize: Int,
    val showBack: Boolean,
    val showClose: Boolean,
    val isLoading: Boolean,
    val hasError: Boolean
) : DialogType
