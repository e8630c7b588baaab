package app.tortezo

import com.alleria.models.api.profile.Address
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorOutput

/** The steps of the reissue flow, each run by TorteZoCoordinatorViewModel.onAction. */
sealed interface TorteZoCoordinatorAction

/** The flow opens: where it starts depends on its source. */
data object Start : TorteZoCoordinatorAction

/** Loads whether an instant replacement is offered and the shipping time, then picks the next screen. */
data object LoadReplacementOptions : TorteZoCoordinatorAction

/** Validates the shipping address and shows it for confirmation. */
data class ConfirmAddress(val isFirstScreen: Boolean) : TorteZoCoordinatorAction

/** The user confirmed the address: the order summary follows. */
data object AddressConfirmed : TorteZoCoordinatorAction

/** The user swiped to order on the summary. */
data object SubmitOrder : TorteZoCoordinatorAction

/** Orders a replacement of the active card. */
data object OrderCard : TorteZoCoordinatorAction

/** Orders the personalized card of an upgrade from a digital card. */
data object ConfirmUpgradeOrder : TorteZoCoordinatorAction

/** The order went through: the success screen follows. */
data object OrderSucceeded : TorteZoCoordinatorAction

/** Shows the upgrade landing (an upgrade from an instant card). */
data object NavigateToUpgradeLanding : CoordinatorAction

/** Starts card activation (the user has an instant card to activate instead). */
data object NavigateToCardActivation : CoordinatorAction

/** Opens the address update flow, prefilled with [address] when given. */
data class NavigateToUpdateAddress(val address: Address?) : CoordinatorAction

/** One screen back. */
data object NavigateBack : CoordinatorAction

/** Ends the flow with [output]. */
@Suppress("FunctionName")
fun FinishWithOutput(output: TorteZoCoordinatorOutput): CoordinatorAction = FinishEvent(output)
