package app.onboarding.flow

import com.alleria.onboarding.base.api.persona.PersonaFlowType

/** Start of flow. */
data class Initialize(val flowType: PersonaFlowType) : FlowEvent
