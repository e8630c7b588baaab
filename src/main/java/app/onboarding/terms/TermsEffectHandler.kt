/*
 * Dispatches one stored action to the view model by its runtime type: a CardFetchedAction becomes
 * a primer navigation effect built from TermsDefaults.primer, and other matched types forward
 * their payload or trigger terms acceptance.
 */
package app.onboarding.terms

import app.terms.TermsDefaults
import com.alleria.generic.api.GenericSimpleInput

internal class TermsEffectHandler(
    effect : RetryAction,
    viewModel: UnacceptedTermsViewModel
) {
    private val effect = effect
    private val viewModel = viewModel
    suspend fun handle() {
        // Branches are tested in order, so an action matching several listed types takes the first
        // branch; unmatched types throw.
        when (effect) {
            is CardFetchedAction -> {
                viewModel.sendEffect(
                    NavigateToTermsPrimer(
                        GenericSimpleInput.create(
                            TermsDefaults.primer,
                            false,
                            false
                        )
                    )
                )
            }

            is CloseClickedAction -> viewModel.processOutput(effect.output)
            is CardEntryEvent -> viewModel.handleTermsOutput(effect.termsOutput)
            is BlockerPayload -> viewModel.acceptTerms()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
