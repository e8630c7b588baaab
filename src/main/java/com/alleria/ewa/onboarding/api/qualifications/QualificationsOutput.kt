package com.alleria.ewa.onboarding.api.qualifications

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Close and help are the only results this screen emits. Both are payload-free data objects.
 */
sealed interface QualificationsOutput : Parcelable {

    @Parcelize
    data object CloseClicked : QualificationsOutput

    @Parcelize
    data object HelpClicked : QualificationsOutput
}
