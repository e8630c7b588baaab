/*
 * Coordinates a multi-screen card reorder or card upgrade flow: it picks one of three flows from
 * the launch input, chooses each next screen and turns child screen results into further actions.
 * Every public entry point launches a coroutine on the injected dispatcher, and steps chain by
 * calling onAction again, so each step runs in its own coroutine rather than inline. Shared data
 * lives in the saved state holder. shippingEstimate must be filled by the options step or the
 * address step before the order confirmation or success screens can show, since those return
 * silently without it. The stored reorder reason and flow select which backend call is made and
 * which resource strings are used.
 */
package app.tortezo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.EventTracker
import app.auth.SmartyStreetsAddressValidator
import config.AppConfiguration
import app.config.AppFlavor
import app.config.flavor
import app.logging.Logger
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.InstantCardRepository
import app.repository.WalletAccountRepository
import app.wallet4.ReissueReason
import reissuecoordinator.ReissueSource
import com.alleria.account.updateaddress.api.selmezo.SelmeZoInput
import com.alleria.account.updateaddress.api.selmezo.SelmeZoOutput
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.ShippingInfo
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorInput
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorOutput
import com.alleria.wallet.card.api.reissue.TorteZoFlowType
import com.alleria.wallet.card.api.reissue.UpgradeCardLandingOutput
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationOutput
import com.alleria.wallet.card.api.shared.landing.CardLandingOutput
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonOutput
import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorStateHolder
import com.alleria.wallet.card.impl.reissue.replacementcard.ReplacementCardOutput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * All mutable flow data lives in TorteZoCoordinatorStateHolder through the base class; this class
 * keeps no state of its own beyond the injected collaborators.
 */
class TorteZoCoordinatorViewModel(
    private val appConfiguration: AppConfiguration,
    private val instantCardRepository: InstantCardRepository,
    private val walletAccountRepository: WalletAccountRepository,
    val getUsDeliverableAddress: SmartyStreetsAddressValidator,
    private val analytics: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel<TorteZoCoordinatorStateHolder, TorteZoCoordinatorViewState>(savedStateHandle) {

    init {
        // A saved state holder means the flow was restored and keeps its current screen.
        val isNewInstance = savedStateHandle.get<TorteZoCoordinatorStateHolder>(STATE_HOLDER_KEY) == null
        initialize()
        onInitialized(isNewInstance)
    }

    private fun onInitialized(isNewInstance: Boolean) {
        // Only a fresh flow dispatches Start; a restored one waits for child output or an address
        // result instead of re-running the first step and its network calls.
        if (isNewInstance) {
            onAction(Start)
        }
    }

    override fun createInitialState(): TorteZoCoordinatorStateHolder {
        // The cast throws ClassCastException if the input is not a TorteZoCoordinatorInput, and
        // any other flow type reaches the else branch and throws IllegalArgumentException.
        val input = input as TorteZoCoordinatorInput
        // Both upgrade flows set lastFour to "", which makes buildAddressSubtitle return null for
        // them. The digital upgrade starts with a null reorderReason and a null activeCardId, and
        // its hasUpdatedAddress copies forSignUp.
        return when (val flowType = input.flowType) {
            is TorteZoFlowType.ReorderCard -> TorteZoCoordinatorStateHolder(
                fullName = flowType.billingAddress.fullName,
                reorderReason = flowType.reorderReason,
                billingAddress = flowType.billingAddress,
                activeCardId = flowType.activeCardId,
                hasUpdatedAddress = false,
                fromDeeplink = flowType.fromDeepLink,
                isBusiness = input.isBusiness,
                lastFour = flowType.lastFour,
                flow = ReissueSource.REORDER,
            )
            is TorteZoFlowType.UpgradeToPersonalizedCardFromDigitalCard -> TorteZoCoordinatorStateHolder(
                fullName = flowType.billingAddress.fullName,
                reorderReason = null,
                billingAddress = flowType.billingAddress,
                activeCardId = null,
                hasUpdatedAddress = flowType.forSignUp,
                forSignUp = flowType.forSignUp,
                fromDeeplink = false,
                isBusiness = input.isBusiness,
                lastFour = "",
                flow = ReissueSource.UPGRADE_FROM_DIGITAL,
            )
            is TorteZoFlowType.UpgradeToPersonalizedCardFromInstantCard -> TorteZoCoordinatorStateHolder(
                fullName = flowType.billingAddress.fullName,
                reorderReason = ReissueReason.DAMAGED,
                billingAddress = flowType.billingAddress,
                activeCardId = flowType.activeCardId,
                hasUpdatedAddress = false,
                fromDeeplink = false,
                isBusiness = input.isBusiness,
                lastFour = "",
                flow = ReissueSource.UPGRADE_FROM_INSTANT,
            )
            else -> throw IllegalArgumentException("Unknown reissue flow $flowType")
        }
    }

    override fun toViewState(state: TorteZoCoordinatorStateHolder): TorteZoCoordinatorViewState {
        // The view state never depends on the holder. This mapping always shows content with no
        // overlay or loader, while showLoadingState and confirmAddress replace it directly through
        // updateViewState.
        return TorteZoCoordinatorViewState(
            /* isContentVisible = */ true,
            /* isOverlayVisible = */ false,
            /* showInterimLoader = */ false,
        )
    }

    fun onAction(action: TorteZoCoordinatorAction) {
        // Each call launches a separate coroutine. An action dispatched from inside another step,
        // as start and submitOrder do, therefore runs independently of the calling step rather
        // than within it, and several actions may be in flight at once. Actions with no branch are
        // ignored.
        viewModelScope.launch(dispatcher) {
            when (action) {
                Start -> start()
                LoadReplacementOptions -> loadReplacementOptions()
                is ConfirmAddress -> confirmAddress(action.isFirstScreen)
                AddressConfirmed -> showOrderConfirmation()
                SubmitOrder -> submitOrder()
                OrderCard -> orderCard()
                ConfirmUpgradeOrder -> confirmUpgradeOrder()
                OrderSucceeded -> showOrderSuccess()
                else -> Unit
            }
        }
    }

    suspend fun onAddressUpdated(address: Address) {
        // State is updated before the early return, so hasUpdatedAddress is true, and later finish
        // outputs report it, even when no shipping estimate exists and nothing is navigated.
        updateState { copy(billingAddress = address, hasUpdatedAddress = true) }
        val shippingRange = currentState().shippingEstimate ?: return
        val fullName = currentState().fullName
        // Returns null for the upgrade flows, where lastFour is empty, and when no reorder reason
        // is set.
        val addressSubtitle = buildAddressSubtitle(shippingRange)
        navigate(
            UpdateAddressAndNavigateToOrderConfirmation(
                fullName,
                address,
                shippingRange,
                addressSubtitle,
                !currentState().isBusiness,
            )
        )
    }

    /** A child screen's output, as the activity receives it under that screen's result key. */
    fun onChildOutput(output: Any?) {
        // Unrecognized types, including null, end the whole flow through handleUnexpectedOutput.
        viewModelScope.launch(dispatcher) {
            when (output) {
                is ConfettiSuccessOutput -> onConfettiSuccessOutput(output)
                is ReplacementCardOutput -> onReplacementCardOutput(output)
                is SelmeZoOutput -> onSelmeZoOutput(output)
                is CardLandingOutput -> onCardLandingOutput(output)
                is CardOrderConfirmationOutput -> onCardOrderConfirmationOutput(output)
                is CardReorderReasonOutput -> onCardReorderReasonOutput(output)
                is UpgradeCardLandingOutput -> onUpgradeCardLandingOutput(output)
                else -> handleUnexpectedOutput()
            }
        }
    }

    /** The address update flow's new address, when it returns one. */
    fun onUpdatedAddress(address: Address) {
        viewModelScope.launch(dispatcher) { onAddressUpdated(address) }
    }

    private suspend fun start() {
        val state = currentState()
        // A reorder opened by deep link that already carries a reason goes straight to address
        // confirmation, and other reorders first load replacement options. Digital upgrades also
        // go straight to the address, while instant upgrades show the upgrade landing first.
        when (state.flow) {
            ReissueSource.REORDER -> {
                if (state.fromDeeplink && state.reorderReason != null) {
                    // Passing true makes confirmAddress skip its overlay view state.
                    onAction(ConfirmAddress(true))
                } else {
                    onAction(LoadReplacementOptions)
                }
            }
            ReissueSource.UPGRADE_FROM_DIGITAL -> onAction(ConfirmAddress(true))
            ReissueSource.UPGRADE_FROM_INSTANT -> {
                // Content is hidden and the loader shown just before navigating away, here and in
                // most other steps.
                showLoadingState()
                navigate(NavigateToUpgradeLanding)
            }
        }
    }

    private suspend fun loadReplacementOptions() {
        try {
            // Both requests run in parallel inside coroutineScope. If either throws, the other is
            // cancelled and the exception reaches the catch below.
            val (eligibilityResult, shippingResult) = coroutineScope {
                val eligibility = async { instantCardRepository.isEligibleForReplacement() }
                val shipping = async { walletAccountRepository.getShippingInfo() }
                Pair(eligibility.await(), shipping.await())
            }
            // The shipping estimate is stored and the eligibility value consulted only when both
            // calls succeed. Any failure or exception ends on the reorder reason screen with false
            // and stores no estimate. For example, eligibility Success(true) plus a shipping
            // Success leads to the replacement card screen with the reissue range.
            when (eligibilityResult) {
                is Success -> when (shippingResult) {
                    is Success -> {
                        val canReplace = eligibilityResult.value
                        val shippingRange = shippingResult.value.reissue.shippingTimeBusinessDayRange
                        updateState { copy(shippingEstimate = shippingRange) }
                        showLoadingState()
                        // When replacement is not possible, the user picks a reason directly. The
                        // true variant of that screen is sent only from the replacement card
                        // screen.
                        if (canReplace) {
                            navigate(NavigateToReplacementCard(shippingRange))
                        } else {
                            navigate(NavigateToCardReorderReason(false))
                        }
                    }
                    is Failure -> {
                        Logger.logErrorInfo(shippingResult.error)
                        showLoadingState()
                        navigate(NavigateToCardReorderReason(false))
                    }
                }
                is Failure -> {
                    Logger.logErrorInfo(eligibilityResult.error)
                    showLoadingState()
                    navigate(NavigateToCardReorderReason(false))
                }
            }
        } catch (e: Exception) {
            Logger.error(e)
            showLoadingState()
            navigate(NavigateToCardReorderReason(false))
        }
    }

    private suspend fun confirmAddress(isFirstScreen: Boolean) {
        if (!isFirstScreen) {
            // Later screens keep content visible and add the overlay. showInterimLoader is carried
            // over from the lambda's receiver.
            updateViewState { TorteZoCoordinatorViewState(/* isContentVisible = */ true, /* isOverlayVisible = */ true, showInterimLoader) }
        }
        val address = currentState().billingAddress
        try {
            // Shipping info and address validation run in parallel. An exception from either
            // cancels the other and is caught below.
            val (shippingResult, addressResult) = coroutineScope {
                val shipping = async { walletAccountRepository.getShippingInfo() }
                val deliverableAddress = async { getUsDeliverableAddress.validate(address) }
                Pair(shipping.await(), deliverableAddress.await())
            }
            when (shippingResult) {
                is Success -> when (addressResult) {
                    is Success -> {
                        val shippingInfo = shippingResult.value
                        // No match from the validator keeps the address as entered.
                        val deliverableAddress = addressResult.value ?: address.copy(isDeliverable = false)
                        val source = currentState().flow
                        // Only the digital upgrade reads the initial shipping range; reorder and
                        // instant upgrade read the reissue range.
                        val shippingRange = when (source) {
                            ReissueSource.REORDER -> shippingInfo.reissue.shippingTimeBusinessDayRange
                            ReissueSource.UPGRADE_FROM_DIGITAL -> shippingInfo.initial.shippingTimeBusinessDayRange
                            ReissueSource.UPGRADE_FROM_INSTANT -> shippingInfo.reissue.shippingTimeBusinessDayRange
                        }
                        updateState { copy(shippingEstimate = shippingRange) }
                        showLoadingState()
                        if (source == ReissueSource.UPGRADE_FROM_DIGITAL) {
                            analytics.trackEvent("physicalCard:upgrade|addressVerification:pageview")
                        }
                        // This is the validated address's isDeliverable, or false when the
                        // validator returned null, and it is passed to the address screen as the
                        // verified flag.
                        val isVerified = deliverableAddress.isDeliverable
                        navigate(
                            NavigateToSelmeZo(
                                SelmeZoInput.CardReorder(
                                    deliverableAddress,
                                    isVerified,
                                    !currentState().isBusiness,
                                    !isFirstScreen,
                                )
                            )
                        )
                    }
                    is Failure -> {
                        // A validation Failure shows its error's dialog content and stores no
                        // shipping estimate, so the flow does not advance.
                        Logger.logErrorInfo(addressResult.error)
                        val error = addressResult.error
                        showLoadingState()
                        navigate(ShowErrorDialog(error.dialogContent))
                    }
                }
                is Failure -> {
                    Logger.logErrorInfo(shippingResult.error)
                    val error = shippingResult.error
                    showLoadingState()
                    navigate(ShowErrorDialog(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Unexpected exceptions are wrapped into a generic error carrying a fixed response
            // code, so they reach the same dialog path as the Failure branches.
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.error(e)
            showLoadingState()
            navigate(ShowErrorDialog(error.dialogContent))
        }
    }

    private suspend fun showOrderConfirmation() {
        // Without a shipping estimate this returns without navigating, leaving the user on the
        // current screen. The address shown is billingAddress from state, which onAddressUpdated
        // sets. The address in a SelmeZo primary-button output is not stored.
        val shippingRange = currentState().shippingEstimate ?: return
        val fullName = currentState().fullName
        val address = currentState().billingAddress
        val addressSubtitle = buildAddressSubtitle(shippingRange)
        navigate(
            NavigateToOrderConfirmation(
                fullName,
                shippingRange,
                address,
                addressSubtitle,
                !currentState().isBusiness,
            )
        )
    }

    private suspend fun submitOrder() {
        // Reorder and instant upgrade both place the order through orderCard; only the digital
        // upgrade uses the upgrade endpoint.
        when (currentState().flow) {
            ReissueSource.REORDER -> onAction(OrderCard)
            ReissueSource.UPGRADE_FROM_DIGITAL -> {
                analytics.trackEvent("physicalCard:upgrade|confirmation:submit.swipe")
                onAction(ConfirmUpgradeOrder)
            }
            ReissueSource.UPGRADE_FROM_INSTANT -> onAction(OrderCard)
        }
    }

    private suspend fun orderCard() {
        // Either missing value returns with no navigation or error. The digital upgrade starts
        // with both values null, but submitOrder never routes it here.
        val reorderReason = currentState().reorderReason ?: return
        val activeCardId = currentState().activeCardId ?: return
        try {
            // Reasons are matched by their declaration position
            val result = when (reorderReason.ordinal) {
                0, 1, 4 -> walletAccountRepository.reorderCard(activeCardId)
                2, 3 -> walletAccountRepository.replaceCard(activeCardId)
                else -> throw NoWhenBranchMatchedException()
            }
            // Unlike the earlier steps, neither branch calls showLoadingState before navigating.
            when (result) {
                is Success -> onAction(OrderSucceeded)
                is Failure -> {
                    Logger.logErrorInfo(result.error)
                    val error = result.error
                    navigate(ShowErrorDialog(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Uses the same fixed response code as confirmAddress, but without an UnknownError
            // wrapper.
            val dialogContent = DialogContent.Error(responseCode = 905)
            Logger.error(e)
            navigate(ShowErrorDialog(dialogContent))
        }
    }

    private suspend fun confirmUpgradeOrder() {
        try {
            // The upgrade call takes no card id. Both failure paths record the same error
            // analytics event before showing the dialog.
            when (val result = walletAccountRepository.upgradeToPersonalizedCard()) {
                is Success -> onAction(OrderSucceeded)
                is Failure -> {
                    Logger.logErrorInfo(result.error)
                    val error = result.error
                    analytics.trackEvent("physicalCard:upgrade|confirmation:error.show")
                    navigate(ShowErrorDialog(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            val dialogContent = DialogContent.Error(responseCode = 905)
            Logger.error(e)
            analytics.trackEvent("physicalCard:upgrade|confirmation:error.show")
            navigate(ShowErrorDialog(dialogContent))
        }
    }

    private suspend fun showOrderSuccess() {
        // Returns silently when no shipping estimate is stored. The title and button text are
        // fixed, and only the message pair varies with reason and flow.
        val (subtitle, body) = buildTitleAndSubtitle() ?: return
        val title = StringOrResValue.ResValue(2131951964)
        val buttonText = StringOrResValue.ResValue(2131952125)
        // Reorder always tracks its own event. For the other flows, trackPageView fires only in
        // the digital upgrade, so an instant upgrade records no success event.
        if (currentState().flow == ReissueSource.REORDER) {
            analytics.trackEvent("physicalCard:reorder|success:pageview")
        } else {
            trackPageView("physicalCard:upgrade|success:pageview")
        }
        navigate(
            NavigateToConfettiSuccess(
                ConfettiSuccessInput(
                    title = title,
                    message = subtitle,
                    message2 = body,
                    buttonText = buttonText,
                )
            )
        )
    }

    private suspend fun onConfettiSuccessOutput(output: ConfettiSuccessOutput) {
        if (output is ConfettiSuccessOutput.ContinueClicked) {
            // Continue finishes with -1 as the second output value, whereas every close or
            // unexpected path passes 0. Both carry hasUpdatedAddress.
            navigate(FinishWithOutput(TorteZoCoordinatorOutput(currentState().hasUpdatedAddress, -1)))
        } else {
            handleUnexpectedOutput()
        }
    }

    private suspend fun onReplacementCardOutput(output: ReplacementCardOutput) {
        // Close ends the flow, card order moves to the reason screen with true, and activation
        // navigates to card activation. Any other output ends the flow as unexpected.
        when (output) {
            ReplacementCardOutput.CloseClicked ->
                navigate(FinishWithOutput(TorteZoCoordinatorOutput(currentState().hasUpdatedAddress, 0)))
            ReplacementCardOutput.ContinueWithCardOrder -> navigate(NavigateToCardReorderReason(true))
            ReplacementCardOutput.ContinueWithCardActivation -> navigate(NavigateToCardActivation)
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun onSelmeZoOutput(output: SelmeZoOutput) {
        when (output) {
            is SelmeZoOutput.PrimaryButtonClicked -> {
                // trackPageView records these taps only in the digital upgrade flow, although all
                // three flows reach this screen.
                trackPageView("physicalCard:upgrade|addressVerification:primary.tap")
                val address = output.address
                // An address lacking secondary information is sent to the update screen along with
                // that address. Otherwise AddressConfirmed leads to the order confirmation screen.
                if (address.isMissingSecondaryInfo) {
                    navigate(NavigateToUpdateAddress(address))
                } else {
                    onAction(AddressConfirmed)
                }
            }
            is SelmeZoOutput.SecondaryButtonClicked -> {
                trackPageView("physicalCard:upgrade|addressVerification:secondary.tap")
                // Passes no address to the update screen, unlike the primary path.
                navigate(NavigateToUpdateAddress(null))
            }
            is SelmeZoOutput.BackClicked -> navigate(NavigateBack)
            is SelmeZoOutput.CloseClicked ->
                navigate(FinishWithOutput(TorteZoCoordinatorOutput(currentState().hasUpdatedAddress, 0)))
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun onCardLandingOutput(output: CardLandingOutput) {
        // Both landing screens continue with ConfirmAddress(false), so the address step shows its
        // overlay on top of the landing content.
        when (output) {
            is CardLandingOutput.ButtonClicked -> onAction(ConfirmAddress(false))
            is CardLandingOutput.CloseClicked ->
                navigate(FinishWithOutput(TorteZoCoordinatorOutput(currentState().hasUpdatedAddress, 0)))
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun onCardOrderConfirmationOutput(output: CardOrderConfirmationOutput) {
        when (output) {
            is CardOrderConfirmationOutput.Submit -> onAction(SubmitOrder)
            is CardOrderConfirmationOutput.BackClicked -> navigate(NavigateBack)
            is CardOrderConfirmationOutput.CloseClicked ->
                navigate(FinishWithOutput(TorteZoCoordinatorOutput(currentState().hasUpdatedAddress, 0)))
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun onCardReorderReasonOutput(output: CardReorderReasonOutput) {
        when (output) {
            is CardReorderReasonOutput.BackClicked -> navigate(NavigateBack)
            is CardReorderReasonOutput.CloseClicked ->
                navigate(FinishWithOutput(TorteZoCoordinatorOutput(currentState().hasUpdatedAddress, 0)))
            is CardReorderReasonOutput.Continue -> {
                // The chosen reason is stored before address confirmation because orderCard and
                // both subtitle builders read it later. A deep-link reorder that already had a
                // reason never passes here.
                updateState { copy(reorderReason = output.reason) }
                onAction(ConfirmAddress(false))
            }
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun onUpgradeCardLandingOutput(output: UpgradeCardLandingOutput) {
        // Handled the same way as the card landing output.
        when (output) {
            is UpgradeCardLandingOutput.ButtonClicked -> onAction(ConfirmAddress(false))
            is UpgradeCardLandingOutput.CloseClicked ->
                navigate(FinishWithOutput(TorteZoCoordinatorOutput(currentState().hasUpdatedAddress, 0)))
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun buildTitleAndSubtitle(): Pair<StringOrResValue.ResValue, StringOrResValue.ResValue>? {
        val state = currentState()
        // Returns null without a shipping estimate, which makes showOrderSuccess skip the success
        // screen.
        val shippingRange = state.shippingEstimate ?: return null
        // Reasons are matched by their declaration position
        val reasonPosition = state.reorderReason?.ordinal
        val subtitle = when {
            // Ordinals 0, 1 and 4 use the last four digits plus the range. One flavor takes plain
            // string arguments, and every other flavor takes a list with a nested resource between
            // lastFour and the range. In every branch the range end is passed before the start.
            reasonPosition == 0 || reasonPosition == 1 || reasonPosition == 4 -> {
                if (appConfiguration.flavor == AppFlavor.Branch) {
                    StringOrResValue.ResValue(
                        *arrayOf(state.lastFour, shippingRange.end.toString(), shippingRange.start.toString()),
                        value = 2131951968,
                    )
                } else {
                    StringOrResValue.ResValue(
                        2131951969,
                        listOf(
                            StringOrResValue.StringValue(state.lastFour),
                            StringOrResValue.ResValue(2131951780),
                            StringOrResValue.StringValue(shippingRange.end.toString()),
                            StringOrResValue.StringValue(shippingRange.start.toString()),
                        ),
                    )
                }
            }
            // Ordinal 2 gets the last-four message except in the instant upgrade flow, where it
            // falls to the else branch. Ordinal 3 also falls there.
            reasonPosition == 2 && currentState().flow != ReissueSource.UPGRADE_FROM_INSTANT -> {
                StringOrResValue.ResValue(
                    *arrayOf(state.lastFour, shippingRange.end.toString(), shippingRange.start.toString()),
                    value = 2131951965,
                )
            }
            else -> {
                // The else branch omits lastFour. For example, a digital upgrade with start 3 and
                // end 5 formats its resource with "5" and then "3".
                val messageRes = if (currentState().flow == ReissueSource.UPGRADE_FROM_DIGITAL) 2131951967 else 2131951966
                StringOrResValue.ResValue(
                    *arrayOf(shippingRange.end.toString(), shippingRange.start.toString()),
                    value = messageRes,
                )
            }
        }
        // The body always formats only the range start.
        val body = StringOrResValue.ResValue(shippingRange.start.toString(), value = 2131951970)
        return Pair(subtitle, body)
    }

    private suspend fun buildAddressSubtitle(
        shippingTimeBusinessDayRange: ShippingInfo.ShippingTimeBusinessDayRange,
    ): StringOrResValue.ResValue? {
        val lastFour = currentState().lastFour
        val reorderReason = currentState().reorderReason
        // Both upgrade flows start with an empty lastFour, so they never get an address subtitle.
        // A reorder with no reason likewise returns null.
        if (lastFour.isBlank() || reorderReason == null) {
            return null
        }
        // Reasons are matched by their declaration position
        return when (reorderReason.ordinal) {
            2 -> StringOrResValue.ResValue(
                *arrayOf(
                    lastFour,
                    shippingTimeBusinessDayRange.end.toString(),
                    shippingTimeBusinessDayRange.start.toString(),
                ),
                value = 2131953171,
            )
            0, 1, 4 -> {
                if (appConfiguration.flavor == AppFlavor.UberProCard) {
                    StringOrResValue.ResValue(
                        2131953173,
                        listOf(
                            StringOrResValue.StringValue(lastFour),
                            StringOrResValue.ResValue(2131951780),
                            StringOrResValue.StringValue(shippingTimeBusinessDayRange.end.toString()),
                            StringOrResValue.StringValue(shippingTimeBusinessDayRange.start.toString()),
                        ),
                    )
                } else {
                    StringOrResValue.ResValue(
                        2131953172,
                        listOf(
                            StringOrResValue.StringValue(lastFour),
                            StringOrResValue.StringValue(shippingTimeBusinessDayRange.end.toString()),
                            StringOrResValue.StringValue(shippingTimeBusinessDayRange.start.toString()),
                        ),
                    )
                }
            }
            else -> null
        }
    }

    private suspend fun handleUnexpectedOutput() {
        Logger.warning("Unexpected output")
        // Any output this coordinator does not expect ends the flow with the same output as a
        // close.
        navigate(FinishWithOutput(TorteZoCoordinatorOutput(currentState().hasUpdatedAddress, 0)))
    }

    private suspend fun showLoadingState() {
        // Hides content and shows only the loader, replacing whatever view state was set before.
        updateViewState {
            TorteZoCoordinatorViewState(
                /* isContentVisible = */ false,
                /* isOverlayVisible = */ false,
                /* showInterimLoader = */ true,
            )
        }
    }

    private suspend fun trackPageView(event: String) {
        // Events routed here are dropped in the reorder and instant upgrade flows.
        if (currentState().flow == ReissueSource.UPGRADE_FROM_DIGITAL) {
            analytics.trackEvent(event)
        }
    }
}
