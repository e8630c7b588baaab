package com.alleria.wallet.core.impl.coordinator

import analytics.EventTracker
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import auth.AuthHandler
import bottomsheet.BottomSheetOutput
import com.alleria.models.api.wallet.ActionType
import com.alleria.models.api.wallet.DepositType
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorInput
import com.alleria.wallet.card.api.reissue.TorteZoFlowType
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorInput
import app.remoteconfig.RemoteConfigManager
import app.location.EdgeMarker
import app.location.NodeMarker
import app.location.ScopeMarker
import app.auth.AccountStateProvider
import app.auth.CardAccountRepository
import app.auth.OrganizationFetcher
import app.galvelia.ids.GetAllDigitalWalletInformation
import app.ui5.ResultLoader
import onboarding.OnboardingBaseProvider
import app.passcode.PasscodeVerificationHandler
import app.wallet.payout.DeliveryDateEstimator
import app.wallet.payout.PayoutContext
import app.repository.AuthRepository
import app.repository.ValsaVexRepository
import app.repository.OtcWithdrawalRepository
import app.repository.PayoutService
import settings.AppSettings
import app.theme.ThemeMarker
import util.launchAndWait
import app.mvi.BaseViewModel

internal class WalletCoordinator(
    private val appConfiguration: ThemeMarker,
    private val walletAccountRepository: EdgeMarker,
    private val getAccountState: AccountStateProvider,
    private val payoutContext: PayoutContext,
    private val accountSource: DeliveryDateEstimator,
    private val getGooglePayData: GetAllDigitalWalletInformation,
    private val walletRepository: NodeMarker,
    private val payRepository: PayoutService,
    private val authRepository: AuthRepository,
    private val locationRepository: ScopeMarker,
    private val authHandler: AuthHandler,
    private val cardRepository: ResultLoader,
    private val resourceProvider: AppSettings,
    private val analytics: EventTracker,
    private val onboardingBaseProvider: OnboardingBaseProvider,
    private val otcWithdrawalRepository: OtcWithdrawalRepository,
    private val getCardAccountAndDisputeBalance: CardAccountRepository,
    private val valsaVexRepository: ValsaVexRepository,
    private val getOrganizationByLocationId: OrganizationFetcher,
    private val dispatcher: eo.s_2,
    private val savedStateHandle: SavedStateHandle,
    private val passcodeVerificationHandler: PasscodeVerificationHandler,
    private val featureFlagHandler: RemoteConfigManager,
) : BaseViewModel(savedStateHandle),
    PasscodeVerificationHandler by passcodeVerificationHandler {

    /**
     * initialize() runs during construction, after every constructor property is assigned, so it
     * may use any injected dependency.
     */
    init {
        initialize()
    }

    private companion object {
        /** Handles a tap on a wallet activity card. */
        suspend fun WalletCoordinator.onActivityCardTapped(event: HandleActivityCardClicked) {
            val card = event.activityCard
            val brazeCard = card.brazeCard
            if (brazeCard != null) {
                val url = brazeCard.url
                if (url != null) {
                    // The click is logged before navigating, and only when the card has a URL; a
                    // card without one is neither logged nor acted on.
                    brazeCard.logClick()
                    // Only URLs beginning with "http" (which also covers "https") open in a
                    // browser; anything else, including a relative or custom-scheme URL, is parsed
                    // and sent as a deep link.
                    if (url.startsWith("http")) {
                        navigate(LaunchBrowserIntent(url))
                    } else {
                        navigate(LaunchDeepLinkIntent(Uri.parse(url)))
                    }
                }
                // A card that has a brazeCard is fully handled here even with a null URL, so its
                // action type below is never consulted.
                return
            }
            val key = card.rawKey
            val action = card.action
            // The analytics event is sent only when the action carries a raw key; the event is
            // still dispatched below even if no analytics event was sent.
            action?.rawKey?.let { activityCardActionKey ->
                analytics.sendEvent(
                    "wallet_activity_card_tapped",
                    mapOf(
                        "key" to key,
                        "action_key" to activityCardActionKey,
                    ),
                )
            }
            // A null action or null type falls to the else branch and is only logged, with no
            // navigation.
            when (action?.type) {
                ActionType.ACTIVATE_CARD ->
                    sendEvent(WalletCoordinatorState.ActivateStandardCard())
                ActionType.ACTIVATE_INSTANT_CARD ->
                    navigate(
                        WalletCoordinatorIntent.NavigateToCardActivation(
                            CardActivationType.Instant(InstantCardFlowType.AttachToAccount(1))
                        )
                    )
                ActionType.MANAGE_CARD ->
                    sendEvent(WalletCoordinatorState.ManageCardAction(null))
                ActionType.FUND_CARD_EBT -> {
                    // The cast assumes the coordinator state is always a
                    // WalletCoordinatorStateHolder; any other state type throws
                    // ClassCastException.
                    val currentState = getState() as WalletCoordinatorStateHolder
                    // Direct deposit is skipped without feedback when there is no card account or
                    // the account is pending closure.
                    currentState
                        .cardAccount
                        ?.takeUnless { it.isPendingClosure() }
                        ?.let {
                            navigate(
                                WalletCoordinatorIntent.NavigateToDirectDeposit(
                                    it,
                                    currentState.orgHasAutoEmail,
                                )
                            )
                        }
                }
                ActionType.GOOGLE_PAY_UPGRADE_EDUCATION -> {
                    val currentState = getState() as WalletCoordinatorStateHolder
                    navigate(
                        WalletCoordinatorIntent.NavigateToGooglePay(
                            GooglePayFlowType.AddCard(currentState.tokenIdInYellowPath),
                        )
                    )
                }
                ActionType.REPLACE_REISSUE_CARD -> {
                    val currentState = getState() as WalletCoordinatorStateHolder
                    currentState.cardAccount?.let { cardAccount ->
                        val cardId = cardAccount.findUsableCard()?.id
                        val last4 = cardAccount.getCardLastFour()
                        // Reordering needs both a usable card id (used as the activation token)
                        // and the last four digits; if either is missing the whole chain yields
                        // null and nothing is navigated.
                        if (cardId != null && last4 != null) {
                            TorteZoFlowType.ReorderCard(
                                billingAddress = cardAccount.billingAddress,
                                activationToken = cardId,
                                lastFour = last4,
                            )
                        } else {
                            null
                        }
                    }?.let { flowType ->
                        navigate(
                            WalletCoordinatorIntent.NavigateToTorteZoCoordinator(
                                input =
                                TorteZoCoordinatorInput(
                                    flowType = flowType,
                                    shouldAttachToCardIfNeeded = false,
                                )
                            )
                        )
                    }
                }
                ActionType.SEE_CARD ->
                    sendEvent(WalletCoordinatorState.CardFetchedAction)
                ActionType.RETRY_DEFAULT_ACCOUNT ->
                    sendEvent(WalletCoordinatorState.RetryAction)
                // UNLOCK_CARD sends lockState = true and LOCK_CARD sends lockState = false, so the
                // flag is not the resulting lock state; keep both branches in step if its meaning
                // changes.
                ActionType.UNLOCK_CARD ->
                    sendEvent(WalletCoordinatorState.CardLockStateAction(lockState = true))
                ActionType.ADD_TRANSFER_ACCOUNT -> {
                    val plaidLinkId = card.plaidConnectionId
                    // Without a Plaid connection id the tap does nothing; toLong() throws if the
                    // id is not a whole number.
                    if (plaidLinkId != null) {
                        navigate(
                            WalletCoordinatorIntent.NavigateToPlaidCoordinator(
                                PlaidCoordinatorInput.UpdateLink(
                                    mode = null,
                                    achId = plaidLinkId.toLong(),
                                )
                            )
                        )
                    }
                }
                ActionType.LOCK_CARD ->
                    sendEvent(WalletCoordinatorState.CardLockStateAction(lockState = false))
                ActionType.UPGRADE_TO_PERSONALIZED_CARD -> {
                    val currentState = getState() as WalletCoordinatorStateHolder
                    upgradeToPersonalizedCard(currentState)
                }
                ActionType.LAUNCH_EXTERNAL_ONBOARDING ->
                    launchAndWait { launchExternalOnboardingAction() }
                else ->
                    ip.d_2.a.c("Unknown ActivityCard ActionKey: $key")
            }
        }

        /**
         * Returns without any state change when there is no card account, no usable card, or the
         * card has no id, so isLoading is set only when navigation follows.
         */
        suspend fun WalletCoordinator.upgradeToPersonalizedCard(
            currentState: WalletCoordinatorStateHolder
        ) {
            val cardAccount = currentState.cardAccount ?: return
            val card = cardAccount.findUsableCard() ?: return
            card.id?.let { activationToken ->
                updateState { it.copy(isLoading = true) }
                val flowType =
                    TorteZoFlowType.UpgradeToPersonalizedCardFromInstantCard(
                        billingAddress = cardAccount.billingAddress,
                        activationToken = activationToken,
                    )
                navigate(
                    WalletCoordinatorIntent.NavigateToTorteZoCoordinator(
                        TorteZoCoordinatorInput(
                            flowType = flowType,
                            shouldAttachToCardIfNeeded = cardAccount.isBusinessCard(),
                        )
                    )
                )
            }
        }

        /** Handles the option picked in the add-funds bottom sheet. */
        suspend fun WalletCoordinator.onAddFundsOptionSelected(event: BottomSheetOutput) {
            when (event) {
                AddFundsBottomSheetOutput.DirectDepositClicked -> {
                    val currentState = getState() as WalletCoordinatorStateHolder
                    // With no card account the tap is ignored rather than treated as a dismissal.
                    val cardAccount = currentState.cardAccount ?: return
                    navigate(
                        WalletCoordinatorIntent.NavigateToDirectDeposit(
                            cardAccount,
                            currentState.orgHasAutoEmail,
                        )
                    )
                }
                AddFundsBottomSheetOutput.BankOrOtherAppClicked -> {
                    val currentState = getState() as WalletCoordinatorStateHolder
                    // Account numbers open only when the card account exists and has ACH details;
                    // bankInfo may be passed as whatever the account holds.
                    currentState.cardAccount?.let { cardAccount ->
                        cardAccount.ach?.let {
                            navigate(
                                WalletCoordinatorIntent.NavigateToAccountNumbers(
                                    achInfo = it,
                                    bankInfo = cardAccount.bankInfo,
                                )
                            )
                        }
                    }
                }
                AddFundsBottomSheetOutput.CheckDepositClicked ->
                    navigate(WalletCoordinatorIntent.NavigateToDepositActivity(DepositType.Check))
                AddFundsBottomSheetOutput.EwaClicked ->
                    navigate(WalletCoordinatorIntent.OnEarnedWageAccessSelected)
                AddFundsBottomSheetOutput.AccountUpgradeClicked ->
                    navigate(WalletCoordinatorIntent.NavigateToCheckingAccountUpgrade)
                AddFundsBottomSheetOutput.CashDepositClicked ->
                    navigate(WalletCoordinatorIntent.NavigateToDepositActivity(DepositType.Cash))
                // EBT cash takes its own start path instead of a direct navigation, since
                // maybeStartValsaVex may decide not to proceed.
                AddFundsBottomSheetOutput.ValsaVexClicked -> maybeStartValsaVex()
                else -> onAddFundsDismissed()
            }
        }
    }
}
