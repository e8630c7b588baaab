/*
 * Emitted after landing Continue; FragmentNavigationAction pushes PersonaFragment with this input.
 */
package app.valtetec

import com.alleria.onboarding.base.api.persona.PersonaInput

data class NavigateToPersona(val input: PersonaInput): UpgradeScreen
