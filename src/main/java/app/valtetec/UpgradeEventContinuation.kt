/*
 * Dispatches each UpgradeEvent the upgrade view model receives to a loader, a navigation effect or
 * a finish. Persona, landing and feature-list results are matched by output subtype, and any
 * output not listed goes to handleUnexpectedOutput. A finished persona flow yields a
 * CheckKycUpgradeStatus value that is sent as an effect.
 */
package app.valtetec

import com.alleria.account.core.impl.upgrade.landing.UpgradeLandingFragment.Companion.UpgradeLandingOutput
import com.alleria.onboarding.base.api.persona.PersonaFlowType
import com.alleria.onboarding.base.api.persona.PersonaInput
import com.alleria.onboarding.base.api.persona.PersonaOutput
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListOutput
import personaflow.ViewMode

internal suspend fun ValteTecViewModel.handleUpgradeEvent(action: UpgradeEvent) {
    when (action) {
        is CheckKycUpgradeStatus -> loadAccountUpgrade(action)
        is UpgradeLandingEvent -> when (action.listener) {
            is UpgradeLandingOutput.CloseClicked -> emitEffect(FinishStep.INSTANCE)
            is UpgradeLandingOutput.ContinueClicked -> {
                // Starts persona in the Upgrade flow type with the standard view mode.
                emitEffect(NavigateToPersona(PersonaInput(PersonaFlowType.Upgrade(ViewMode.STANDARD))))
            }
            else -> handleUnexpectedOutput()
        }
        is PersonaResultEvent -> when (val output = action.output) {
            is PersonaOutput.Finished -> {
              // Unlike the other branches, this one uses sendEffect, passing finishOnError true
              // and the persona inquiry id.
              sendEffect(CheckKycUpgradeStatus(true, output.inquiryId))
            }
            is PersonaOutput.Canceled -> emitEffect(FinishStep.INSTANCE)
            else -> handleUnexpectedOutput()
        }
        is ValnoDexClicked -> loadTerms()
        is TermsOutputEvent -> handleTermsOutput(action.output)
        is HandleAccountFeatureListOutput -> when (val output = action.output) {
            is AccountFeatureListOutput.ContinueClicked -> {
                // The success analytics event is tracked before the finish effect is emitted.
                analyticsTracker.trackEvent("account:essentialToPremierUpgrade|success:primary.tap")
                emitEffect(FinishStep.INSTANCE)
            }
            else -> handleUnexpectedOutput()
        }
        is UpgradeAccountAction -> upgradeAccount()
        is DialogOutputEvent -> handleDialogOutput(action.output)
    }
}
