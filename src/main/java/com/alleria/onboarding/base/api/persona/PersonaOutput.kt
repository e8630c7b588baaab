package com.alleria.onboarding.base.api.persona

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface PersonaOutput : Parcelable {
    @Parcelize
    data object Canceled : PersonaOutput

    /**
     * inquiryId may be null, so callers must handle a finished flow without an id.
     */
    @Parcelize
    data class Finished(val inquiryId: String?) : PersonaOutput
}
