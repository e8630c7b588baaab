/*
 * Acts as a (Any?) -> Unit callback whose behaviour is picked by the integer action given at
 * construction. Actions 0, 9 and 10 treat the argument as a ScreenConfig and fill in its fragment
 * class, input and animation for the signature, generic and GarreVo pad screens. Actions 1 to 8,
 * and any other value, cast the argument to one screen's output type. They then wrap it in a
 * CoordinatorEvent and hand it to viewModel.launchOutput, which CoordinatorEventHandler then
 * routes. Every branch casts without checking, so an argument whose type does not match the action
 * throws.
 */
package app.directdeposit.coordinator

import app.directdeposit.achcopy.AchCopyOutput
import app.directdeposit.share.ComposeScope
import app.directdeposit.sharing.ShareOutput
import app.events.PaymentHandler
import app.navigation.sheet.ScreenConfig
import app.pricing.PricePresets
import app.navigation.sheet.ScreenContract
import app.signature.SignatureOutput
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.garrevo.api.FundSourceValues
import com.alleria.garrevo.api.GarreVoPadInput
import com.alleria.garrevo.impl.GarreVoPadFragment
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.signature.api.SignatureInput
import com.alleria.signature.impl.SignatureFragment
import com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorActivity
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryOutput
import com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionOutput
import com.alleria.wallet.directdeposit.impl.primer.DirectDepositPrimerOutput

/** Screen configurations and output callbacks of [DirectDepositCoordinatorActivity], selected by [action]. */
class CoordinatorNavigationAction(
    private val activity: DirectDepositCoordinatorActivity,
    private val action: Int,
) : (Any?) -> Unit {

    /**
     * Returns Unit; the config branches change the passed ScreenConfig in place instead of
     * returning anything.
     */
    override fun invoke(screenInputResult: Any?) {
        // Any action outside 0 to 10 falls to the employer-selection branch; for example, 11 or -1
        // both expect a DirectDepositEmployerSelectionOutput.
        when (action) {
            // Prepares the signature screen.
            0 -> {
                val config = screenInputResult as ScreenConfig
                // Read so that a navigator that was never injected fails here.
                activity.signatureNavigator
                config.fragmentClass = SignatureFragment::class.java
                config.input = SignatureInput(0)
                config.animationType = AnimationType.Push
            }

            // The ACH copy output becomes InitialStateEvent, which the handler passes to
            // handleAchCopyOutput.
            1 -> activity.viewModel.launchOutput(
                InitialStateEvent(
                    screenInputResult as AchCopyOutput
                )
            )

            // A ShareOutput becomes ContinueEvent, which the handler passes to handleShareOutput.
            2 -> activity.viewModel.launchOutput(
                ContinueEvent(
                    screenInputResult as ShareOutput
                )
            )

            3 -> {
                // The email-entry output is split by the handler into back, close, file submission
                // or fallback.
                activity.viewModel.launchOutput(
                    HandleDirectDepositEmailEntryOutput(
                        screenInputResult as DirectDepositEmailEntryOutput
                    )
                )
            }

            // A ComposeScope becomes SubmitEvent, which the handler passes to
            // handlePercentSelectionOutput.
            4 -> activity.viewModel.launchOutput(
                SubmitEvent(screenInputResult as ComposeScope)
            )

            // A PaymentHandler becomes ReviewEvent, which the handler passes to
            // handleGarreVoOutput.
            5 -> activity.viewModel.launchOutput(
                ReviewEvent(
                    screenInputResult as PaymentHandler
                )
            )

            // The signature screen's output, which action 0 sets up, comes back here.
            6 -> activity.viewModel.launchOutput(
                HandleSignatureOutput(
                    screenInputResult as SignatureOutput
                )
            )

            7 -> {
                // The handler maps the primer's back, close and continue outputs to navigation.
                activity.viewModel.launchOutput(
                    PrimerOutputEvent(
                        screenInputResult as DirectDepositPrimerOutput
                    )
                )
            }

            8 -> {
                // The generic screen's output, which action 9 sets up, returns here. The handler
                // submits the file only for PrimaryButtonClicked.
                activity.viewModel.launchOutput(
                    GenericOutputEvent(
                        screenInputResult as ScreenContract
                    )
                )
            }

            9 -> {
                val config = screenInputResult as ScreenConfig
                // Read so that a navigator that was never injected fails here.
                activity.genericNavigator
                config.fragmentClass = GenericSimpleFragment::class.java
                // Only this config sets replaceCurrent; actions 0 and 10 leave it untouched.
                config.replaceCurrent = true
                val title = StringOrResValue.ResValue(2131952180, 6, null, null)
                // Both message strings are resolved through activity.getString when invoke runs,
                // not when the screen later reads the input.
                val message = StringOrResValue.ResValue(
                    arrayOf(activity.getString(2131951780), activity.getString(2131951792)),
                    2131952179
                )
                val button = StringOrResValue.ResValue(2131952125, 6, null, null)
                // The arguments are positional, so their order must match GenericSimpleInput's
                // constructor.
                config.input = GenericSimpleInput(null, title, 2131231202, message, null, button, false, 561)
                config.animationType = AnimationType.Push
            }

            10 -> {
                val config = screenInputResult as ScreenConfig
                // Read so that a navigator that was never injected fails here.
                activity.garreVoPadNavigator
                config.fragmentClass = GarreVoPadFragment::class.java
                val title = StringOrResValue.ResValue(2131953051, 6, null, null)
                // The preset amounts come from PricePresets.amounts and are read each time this
                // branch runs.
                val presets = PricePresets.amounts
                val values = FundSourceValues()
                // Arguments are positional; their order must match GarreVoPadInput.Default.
                config.input = GarreVoPadInput.Default(true, true, title, null, null, values, presets)
                config.animationType = AnimationType.Push
            }

            else -> {
                // This is the fallback for every unlisted action, so a wrong action number shows
                // up as a failed cast here.
                activity.viewModel.launchOutput(
                    HandleDirectDepositEmployerSelectionOutput(
                        screenInputResult as DirectDepositEmployerSelectionOutput
                    )
                )
            }
        }
    }
}
