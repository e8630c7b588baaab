package app.valtetec

import app.onboarding.flow.AccountTier
import app.onboarding.flow.PermissionEvent
import com.alleria.account.core.impl.upgrade.landing.UpgradeLandingFragment.Companion.UpgradeLandingOutput
import com.alleria.onboarding.base.api.persona.PersonaFlowType
import com.alleria.onboarding.base.api.persona.PersonaInput
import com.alleria.onboarding.base.api.persona.PersonaOutput
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListOutput

/**
 * Routes each upgrade event; listener or output types not listed fall through to
 * handleUnexpectedOutput.
 */
internal suspend fun ValteTecViewModel.handleUpgradeEvent(action: UpgradeEvent) {
    when (action) {
        is CheckKycUpgradeStatus -> loadAccountUpgrade(action)
        is UpgradeLandingEvent -> when (action.listener) {
            is UpgradeLandingOutput.CloseClicked -> emitEffect(FinishStep)
            is UpgradeLandingOutput.ContinueClicked -> {
                // Landing continue always starts Persona verification for the STANDARD tier.
                emitEffect(NavigateToPersona(PersonaInput(PersonaFlowType.Upgrade(AccountTier.STANDARD))))
            }
            else -> handleUnexpectedOutput()
        }
        is PersonaResultEvent -> when (val output: PermissionEvent = action.output) {
            is PersonaOutput.Finished -> {
              // A finished Persona inquiry re-checks KYC status with finishOnError true, passing
              // the inquiry id along.
              sendEffect(CheckKycUpgradeStatus(true, output.inquiryId))
            }
            is PersonaOutput.Canceled -> emitEffect(UpgradeCanceled)
            else -> handleUnexpectedOutput()
        }
        is ValnoDexClicked -> loadTerms()
        is TermsOutputEvent -> handleTermsOutput(action.output)
        is HandleAccountFeatureListOutput -> when (val output = action.output) {
            is AccountFeatureListOutput.ContinueClicked -> {
                // Tracked before FinishStep so the success tap is recorded before the step closes.
                analyticsTracker.track("account:essentialToPremierUpgrade|success:primary.tap")
                emitEffect(FinishStep)
            }
            else -> handleUnexpectedOutput()
        }
        is UpgradeAccountAction -> upgradeAccount()
        is DialogOutputEvent -> handleDialogOutput(action.output)
    }
}
