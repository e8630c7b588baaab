/*
 * Defines the closed set of outputs the main screen can emit, each also usable as an EwaMainState.
 * Argumentless outputs are single objects, while navigation outputs carry what the destination
 * needs.
 */
package com.alleria.ewa.core.impl.main

import android.os.Parcelable
import com.alleria.ewa.onboarding.api.qualifications.QualificationsInput
import com.alleria.models.api.ewa.EwaTransaction
import kotlinx.parcelize.Parcelize

sealed interface EwaMainOutput : EwaMainState {

    @Parcelize
    data object NavigateToHelp : EwaMainOutput

    @Parcelize
    data object NavigateToTransactions : EwaMainOutput

    /**
     * Carries the qualifications input along with whether this navigation is added to the back
     * stack.
     */
    @Parcelize
    data class NavigateToQualifications(
        val input: QualificationsInput,
        val addToBackstack: Boolean,
    ) : EwaMainOutput

    @Parcelize
    data class NavigateToTransactionDetails(val transaction: EwaTransaction) : EwaMainOutput

    @Parcelize
    data object BackClicked : EwaMainOutput
}
