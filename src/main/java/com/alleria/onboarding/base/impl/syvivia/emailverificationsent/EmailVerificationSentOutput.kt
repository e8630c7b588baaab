/*
 * Outputs the email sheet can send: Finish is the only one, and it is sent from the sheet's
 * onDestroy.
 */
package com.alleria.onboarding.base.impl.syvivia.emailverificationsent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface EmailVerificationSentOutput : app.dialog.state.ParcelableEvent {
    @Parcelize
    data object Finish : EmailVerificationSentOutput
}
