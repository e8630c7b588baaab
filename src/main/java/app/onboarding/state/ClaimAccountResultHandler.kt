/*
 * Turns an untyped screen result into a view-model action chosen by requestCode: the value is cast
 * to the output type tied to that code and wrapped in the matching action, which is one of the
 * types routeOutput matches on. Code 3 differs: it fills in a passed ScreenConfig instead of
 * dispatching. Code 10 dispatches AlreadyActiveState without reading the value.
 */
package app.onboarding.state

import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput
import com.alleria.onboarding.base.api.entry.email.EmailEntryOutput
import app.dispatch9.PhoneCodeHost
import app.navigation.sheet.ScreenConfig
import app.reservedaccount.ReservedAccountLoadedOutput
import app.screen.ScreenResult
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetOutput
import com.alleria.onboarding.base.impl.appintroduction.AppIntroductionFragment
import com.alleria.onboarding.claimaccount.impl.alreadyactive.AccountAlreadyActiveFragment.Companion.AccountAlreadyActiveOutput
import com.alleria.onboarding.claimaccount.impl.coordinator.ClaimAccountCoordinatorActivity
import com.alleria.onboarding.claimaccount.impl.ssn.SsnEntryEvent
import com.alleria.onboarding.claimaccount.impl.welcome.ClaimAccountWelcomeFragment.Companion.ClaimAccountWelcomeOutput

class ClaimAccountResultHandler(
    private val activity: ClaimAccountCoordinatorActivity,
    private val requestCode: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Codes 0 to 10 match exactly, and any other code, including negatives, falls to the email
        // entry case. So requestCode 9 with a ReservedAccountLoadedOutput dispatches
        // BalanceLoadedEvent, while 42 expects an EmailEntryOutput.
        when (requestCode) {
            // Each cast throws if p1 is null or of another type, so nothing is dispatched for a
            // mismatched result.
            0 -> activity.viewModel.dispatch(HandleClaimAccountWelcomeOutput(p1 as ClaimAccountWelcomeOutput))
            1 -> activity.viewModel.dispatch(CardLockStateAction(p1 as PhoneCodeHost))
            2 -> activity.viewModel.dispatch(BlockerAction(p1 as DuplicateEmailBottomSheetOutput))
            // The config is changed in place through apply, and nothing reaches the view model.
            3 -> (p1 as ScreenConfig).apply {
                // Fails if the navigator has not been injected yet.
                activity.onboardingBaseNavigator
                fragmentClass = AppIntroductionFragment::class.java
                fragmentInput = NoInput
                preferredAnimationType = AnimationType.Push
            }
            4 -> activity.viewModel.dispatch(OpenValnoDexAction(p1 as ScreenResult))
            5 -> activity.viewModel.dispatch(HandleAppIntroductionOutput(p1 as AppIntroductionOutput))
            6 -> activity.viewModel.dispatch(AutoContributionsAction(p1 as SsnEntryEvent))
            7 -> activity.viewModel.dispatch(HandleAccountAlreadyActiveOutput(p1 as AccountAlreadyActiveOutput))
            8 -> activity.viewModel.dispatch(CloseAction(p1 as TermsOutput))
            9 -> activity.viewModel.dispatch(BalanceLoadedEvent(p1 as ReservedAccountLoadedOutput))
            10 -> activity.viewModel.dispatch(AlreadyActiveState)
            else -> activity.viewModel.dispatch(AutoContributionsEffect(p1 as EmailEntryOutput))
        }
    }
}
