/*
 * Parcelable bundle of terms, their screen inputs and the index of the one currently shown.
 */
package com.alleria.onboarding.base.api.terms

import android.os.Parcelable
import com.alleria.models.api.terms.Term
import kotlinx.parcelize.Parcelize

@Parcelize
data class TermsData(
    val terms: List<Term>,
    val inputs: List<TermsInput>,
    val currentIndex: Int
) : Parcelable
