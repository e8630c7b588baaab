/*
 * Says which Persona flow to run, onboarding or upgrade. Both cases expose their private view mode
 * through the shared result property, so callers can read it without matching on the case.
 */
package com.alleria.onboarding.base.api.persona

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import personaflow.ViewMode

sealed class PersonaFlowType : Parcelable {
    abstract val result: ViewMode

    @Parcelize
    data class Onboarding(
        private val viewMode: ViewMode,
        val instantCardUser: Boolean,
        val usingLocationLink: Boolean,
        val passcodeConfirmed: Boolean,
        val userToken: String?
    ) : PersonaFlowType() {
        override val result: ViewMode
            get() = viewMode
    }

    @Parcelize
    data class Upgrade(private val viewMode: ViewMode) : PersonaFlowType() {
        override val result: ViewMode
            get() = viewMode
    }
}
