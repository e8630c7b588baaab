/*
 * Maps a savings navigation event onto a screen configuration by setting the fragment class, its
 * input and the animation on the passed ScreenConfig. It handles only two event kinds, and any
 * other kind throws ClassCastException. The input screen's title is resolved to text through the
 * activity, so the activity must be able to resolve resources when this runs.
 */
package app.savings.coordinator

import app.navigation.sheet.ScreenConfig
import com.alleria.confettisuccess.impl.ConfettiSuccessFragment
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.wallet.savings.impl.adjust.SavingsInputFragment
import com.alleria.wallet.savings.impl.adjust.SavingsInputInput
import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorActivity

internal class FragmentNavigationAction(
    private val destination: SavingsNavEvent,
    private val activity: SavingsCoordinatorActivity,
) : (ScreenConfig) -> Unit {
    override fun invoke(config: ScreenConfig) {
        when (destination) {
            is NavigateToInput -> {
                config.apply {
                    clazz = SavingsInputFragment::class.java
                    // The title resource becomes a string here, while the fund source icon and
                    // text pass through as resource ids.
                    input = SavingsInputInput(
                        destination.availableAmountInCents,
                        activity.getString(destination.titleRes),
                        destination.showLater,
                        destination.fundSourceIconRes,
                        destination.fundSourceTextRes,
                    )
                    coordinator = AnimationType.Present
                }
            }

            is NavigateToConfettiSuccess -> {
                // Throws if the navigator has not been injected yet.
                activity.confettiSuccessNavigator
                config.apply {
                    clazz = ConfettiSuccessFragment::class.java
                    input = destination.input
                    // Push here, unlike the Present used for the input screen.
                    coordinator = AnimationType.Push
                }
            }

            else -> throw ClassCastException()
        }
    }
}
