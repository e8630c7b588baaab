/*
 * Carries the flow type the Persona screen opens with, as parcelable state.
 */
package com.alleria.onboarding.base.api.persona

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class PersonaInput(
    val flowType: PersonaFlowType
) : ParcelableState
