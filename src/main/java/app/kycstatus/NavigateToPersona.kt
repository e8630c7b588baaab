/*
 * Navigation action to the persona step, carrying its input.
 */
package app.kycstatus

import com.alleria.onboarding.base.api.persona.PersonaInput

data class NavigateToPersona(
    val personaInput: PersonaInput,
) : NavigationAction
