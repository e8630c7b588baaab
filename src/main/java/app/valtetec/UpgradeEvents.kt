package app.valtetec

import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.onboarding.base.api.persona.PersonaOutput
import com.alleria.onboarding.base.api.terms.TermsOutput

/** An input of the account-type upgrade flow, handled by ValteTecViewModel.handleUpgradeEvent. */
interface UpgradeEvent

/** An output of the upgrade landing screen (null when none came). */
data class UpgradeLandingEvent(val listener: Any?) : UpgradeEvent

/** The result of the Persona verification. */
data class PersonaResultEvent(val output: PersonaOutput?) : UpgradeEvent

/** KYC passed: the terms of the upgraded account are loaded next. */
object ValnoDexClicked : UpgradeEvent

/** An output of the terms screen. */
data class TermsOutputEvent(val output: TermsOutput) : UpgradeEvent

/** Every term is accepted: the account is upgraded. */
object UpgradeAccountAction : UpgradeEvent

/** A button of one of the flow's generic screens (still processing, in review, failed, terms primer). */
data class DialogOutputEvent(val output: GenericSimpleOutput) : UpgradeEvent
