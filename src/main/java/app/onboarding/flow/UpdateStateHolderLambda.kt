/*
 * A state-holder update that ignores the current holder and always returns a new one built from
 * value.
 */
package app.onboarding.flow

import com.alleria.onboarding.base.api.persona.PersonaStateHolder

class 

UpdateStateHolderLambda
(
  val value: String
) : (PersonaStateHolder) -> PersonaStateHolder {

  override fun invoke(p1: PersonaStateHolder): PersonaStateHolder {
    return PersonaStateHolder(value)
  }
}
