package app.onboarding.flow

import com.alleria.onboarding.base.api.persona.PersonaOutput

/** End of flow. */
data class SendOutput(val output: PersonaOutput) : PermissionCallback
