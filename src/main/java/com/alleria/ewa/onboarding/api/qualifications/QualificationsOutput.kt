/*
 * Declares the close and help click events the qualifications screen emits, as Parcelize data
 * objects.
 */
package com.alleria.ewa.onboarding.api.qualifications

import android.os.Parcelable
import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed interface QualificationsOutput : ParcelableEvent {

    @Parcelize
    data object CloseClicked : QualificationsOutput

    @Parcelize
    data object HelpClicked : QualificationsOutput
}
