/*
 * Routes reissue coordinator callbacks for one activity. Kind 0 fills a ScreenConfig for the
 * upgrade card landing screen. Every other kind wraps its input in a matching action and
 * dispatches it to the activity's view model. An input of the wrong type for the kind throws
 * ClassCastException at the cast.
 */
package app.tortezo

import app.fenroria.FenroRiaEvent
import app.navigation.sheet.ScreenConfig
import app.parcel6.AddressOptionsProvider
import app.reissue.WalletEffect
import app.reissuestep.ReissueStepOutput
import com.alleria.confettisuccess.api.ConfettiSuccessOutput.ContinueClicked
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorActivity
import com.alleria.wallet.card.impl.reissue.upgradecard.UpgradeCardLandingFragment
import retry.Retryable
import ui.cardlanding.CardLandingOutput

class ReissueLambda(
    val activity: TorteZoCoordinatorActivity,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val nav = input as ScreenConfig
                // The activity call runs before the config is filled. The landing screen takes
                // NoInput and is marked cancelable.
                activity.prepareForConfirmation()
                nav.clazz = UpgradeCardLandingFragment::class.java
                nav.input = NoInput
                nav.cancelable = true
                return Unit
            }
            1 -> {
                val options = input as AddressOptionsProvider
                // Kinds 1 to 6 only wrap and dispatch, so what happens next is decided by the view
                // model, not here.
                activity.viewModel.dispatch(HandleAddressOptionsOutput(options))
                return Unit
            }
            2 -> {
                val output = input as CardLandingOutput
                activity.viewModel.dispatch(HandleCardLandingOutput(output))
                return Unit
            }
            3 -> {
                val action = input as WalletEffect
                activity.viewModel.dispatch(HandleWalletEffect(action))
                return Unit
            }
            4 -> {
                val output = input as ContinueClicked
                activity.viewModel.dispatch(HandleConfettiContinue(output))
                return Unit
            }
            5 -> {
                val action = input as ReissueStepOutput
                activity.viewModel.dispatch(HandleReissueStepOutput(action))
                return Unit
            }
            6 -> {
                val event = input as FenroRiaEvent
                // A FenroRiaEvent is wrapped as a close action rather than handled any further
                // here.
                activity.viewModel.dispatch(CloseAction(event))
                return Unit
            }
            else -> {
                // Any kind other than 0 to 6 ends up here, and its input must be a Retryable.
                val action = input as Retryable
                activity.viewModel.dispatch(HandleRetry(action))
                return Unit
            }
        }
    }
}
