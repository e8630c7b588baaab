/*
 * Routes landing-screen callbacks into WhiteLabelLandingViewModel, choosing its behaviour by kind.
 * Kinds 0 and 1 wrap the incoming value in a CoordinatorOutput and pass it to handleOutput. Any
 * other kind fills in a ScreenConfig so the landing fragment can be shown with input taken from
 * the view model's coordinator input.
 */
package coordinator

import app.navigation.sheet.ScreenConfig
import app.ui.searchrow.RedirectEffect
import com.alleria.onboarding.whitelabel.impl.coordinator.WhiteLabelOnboardingCoordinatorActivity
import com.alleria.onboarding.whitelabel.impl.coordinator.WhiteLabelOnboardingCoordinatorInput
import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingFragment
import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingInput
import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingViewState

class CoordinatorNavigationLambda(val activity: WhiteLabelOnboardingCoordinatorActivity, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when(kind) {
            0 -> {
                // The value must be a WhiteLabelLandingViewState or the cast throws; handleOutput
                // then sends it on to its landing handler.
                val output = value as WhiteLabelLandingViewState
                val id = WhiteLabelOnboardingCoordinatorActivity.STABLE_FLAG
                val viewModel = activity.viewModelProvider.value as WhiteLabelLandingViewModel
                viewModel.handleOutput(HandleWhiteLabelLandingOutput(output))
            }
            1 -> {
                // A RedirectEffect is wrapped in ValnoDexClickedAction, which handleOutput routes
                // to its sign-up redirect handling.
                val output = value as RedirectEffect
                val id = WhiteLabelOnboardingCoordinatorActivity.STABLE_FLAG
                val viewModel = activity.viewModelProvider.value as WhiteLabelLandingViewModel
                viewModel.handleOutput(ValnoDexClickedAction(output))
            }
            else -> {
                val config = value as ScreenConfig
                val id = WhiteLabelOnboardingCoordinatorActivity.STABLE_FLAG
                config.clazz = WhiteLabelLandingFragment::class.java
                config.cancelable = true
                val viewModel = activity.viewModelProvider.value as WhiteLabelLandingViewModel
                // The view model's input must be a WhiteLabelOnboardingCoordinatorInput, and only
                // its landingContent reaches the fragment.
                config.input = WhiteLabelLandingInput((viewModel.input as WhiteLabelOnboardingCoordinatorInput).landingContent)
            }
        }
    }
}
