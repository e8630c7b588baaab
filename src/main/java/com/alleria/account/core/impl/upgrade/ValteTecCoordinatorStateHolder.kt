/*
 * Parcelable value that is also a DialogType, holding optional terms data and a
 * KYC-still-processing flag; by default these are null and false.
 */
package com.alleria.account.core.impl.upgrade

import android.os.Parcelable
import com.alleria.onboarding.base.api.terms.TermsData
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
internal data class ValteTecCoordinatorStateHolder(
    val termsData: TermsData? = null,
    val isShowingKycStillProcessing: Boolean = false
) : DialogType,
    Parcelable
