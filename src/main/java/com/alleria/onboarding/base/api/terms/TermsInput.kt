package com.alleria.onboarding.base.api.terms

import com.alleria.models.api.terms.Term
import kotlinx.parcelize.Parcelize
import app.terms2.TermsType
import app.dialog.state.ParcelableState

/**
 * This class contains all the needed data for the Terms Screen.
 */
@Parcelize
data class TermsInput(
    val term: Term,
    val flow: TermsType,
    val position: Int,
    val termsSize: Int,
    val showBack: Boolean,
    val showClose: Boolean
) : ParcelableState
