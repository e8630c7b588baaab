/*
 * Results of the Persona screen: it was canceled, or it finished with an inquiry id that may be
 * null.
 */
package com.alleria.onboarding.base.api.persona

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed interface PersonaOutput : ParcelableEvent {
    @Parcelize
    data object Canceled : PersonaOutput

    @Parcelize
    data class Finished(val inquiryId: String?) : PersonaOutput
}
