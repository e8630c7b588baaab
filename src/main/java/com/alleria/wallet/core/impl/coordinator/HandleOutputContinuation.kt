/*
 * Turns each WalletCoordinatorState the coordinator receives into work: a suspend call on the
 * coordinator, a state update, a one-off action through sendAction, or a follow-up event through
 * sendEvent. Results from child screens arrive wrapped in Handle…Output states and are unpacked
 * here by subtype. Follow-up events such as CheckKycStatus, RefreshWalletState,
 * CompleteRequirements, RefreshState and CardActivationRequest are themselves states this
 * dispatcher handles, so one screen result can chain into further steps. Child results that match
 * no expected subtype mostly go to handleUnexpectedOutput, though some branches ignore them.
 */
package com.alleria.wallet.core.impl.coordinator

import auth.initiateAuthentication
import app.theme.CardType
import com.alleria.generic.api.error.GenericErrorOutput
import com.alleria.wallet.card.api.shared.landing.CardLandingOutput
import com.alleria.wallet.card.api.shared.setpin.SetPinOutput
import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput
import com.alleria.wallet.core.impl.accountclosed.AccountClosedOutput
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorOutput
import com.alleria.wallet.managefunds.api.accountnumbers.AccountNumbersOutput
import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideOutput
import com.alleria.wallet.managefunds.api.otcwithdrawal.OtcWithdrawalOutput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusOutput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusViewState
import com.alleria.wallet.onboarding.api.signup.walletrequirements.WalletRequirementsCoordinatorOutput

/**
 * Extension on WalletCoordinator, so each branch calls the coordinator's own members, and being
 * suspend it can call the suspending handlers directly.
 */
internal suspend fun WalletCoordinator.handleOutput(output: WalletCoordinatorState) {
    // Several states share one handler: RefreshWalletState and LoadWallet both refresh,
    // OpenCardSettings and ShowCardFreezeClicked both load card controls, a TorteZo coordinator
    // result is wrapped in ReissueRequest and takes the card status update path, and
    // HandleCardControlsOutput is wrapped so it reaches onCardControlsOutput like the action it
    // becomes. A null add-funds output does nothing.
    when (output) {
        is CheckKycStatus -> checkKycStatus()
        // The wallet's requirements met, its account is set up (the wallet onboarding opens it).
        is CompleteRequirements -> sendAction(NavigateToWalletOnboarding)
        is CheckCardActivation -> checkCardActivation()
        is ActivateStandardCard -> activateCard(output)
        is CardActivationRequest -> handleCardActivation(output)
        is ReissueRequest -> handleCardStatusUpdate(output)
        is RequestAuthentication -> authHandler.initiateAuthentication()

        is RefreshWalletState -> refreshWalletState()
        is LoadWallet -> refreshWalletState()
        is HandleAccountStatusOutput -> startTorteZo(output.output)
        is UpdateConnectedAccounts -> updateState {
            // Only sets isLoading on the current state via copy; no other call is made in this
            // branch.
            copy(isLoading = true)
        }
        is HandleActivityCardClicked -> with(WalletCoordinator) { onActivityCardTapped(output) }
        is HandleWalletMainOutput -> handleMainOutput(output.output)
        is HandleCardLandingOutput -> when (output.output) {
            is CardLandingOutput.ButtonClicked -> sendAction(NavigateToWalletOnboarding)
            else -> handleUnexpectedOutput()
        }
        is OpenCardSettings -> loadCardControls()
        is HandleDirectDepositCoordinatorOutput -> when (output.output) {
            is DirectDepositCoordinatorOutput.Submitted -> sendEvent(RefreshState(false))
            else -> {
            }
        }
        is HandleGroupedDepositTransactionsOutput -> handleGroupedDepositOutput(output.output)
        is HandleKycStatusOutput -> when (val result = output.output) {
            is KycStatusOutput.ContinueClicked -> {
                // A status still processing triggers another KYC check; any other status reloads
                // the whole wallet state.
                when (result.status) {
                    is KycStatusViewState.StillProcessing -> sendEvent(CheckKycStatus)
                    else -> sendEvent(RefreshWalletState)
                }
            }
            else -> handleUnexpectedOutput()
        }
        is HandleWalletRequirementsCoordinatorOutput -> {
            // Only Success moves on to CompleteRequirements; any other output is dropped without
            // calling handleUnexpectedOutput.
            if (output.output is WalletRequirementsCoordinatorOutput.Success) {
                sendEvent(CompleteRequirements)
            }
        }
        is HandleAccountClosedOutput -> when (val result = output.output) {
            is AccountClosedOutput.ButtonClicked -> {
                // Both conditions must hold: the brand must match that card type and the partner
                // app must be installed; otherwise authentication is started instead.
                if (accountProvider.brand == CardType.UberProCard && result.isPartnerAppInstalled) {
                    sendAction(UberDriverIntent)
                } else {
                    authHandler.initiateAuthentication()
                }
            }
            else -> handleUnexpectedOutput()
        }
        is HandleCardActivationCoordinatorOutput -> when (val result = output.output) {
            is CardActivationCoordinatorOutput.ContinueWithCardOrder -> sendEvent(
                CardActivationRequest(
                    result.selection
                )
            )
            else -> {
                // Every output other than ContinueWithCardOrder ends the flow with a state refresh
                // rather than handleUnexpectedOutput.
                sendEvent(RefreshState(2))
            }
        }
        is HandleSetPinOutput -> when (output.output) {
            is SetPinOutput.Failure -> sendAction(PopBackStackEffect)
            is SetPinOutput.Success -> sendAction(PopBackStackEffect)
            else -> handleUnexpectedOutput()
        }
        is LaunchSupport -> currentState().let { sendAction(NavigateToSupportIntent(it.supportEmail, it.supportPhone)) }
        is RefreshState -> refreshAccountState(output)
        is HandleGenericSimpleOutput -> handleSimpleOutput(output.output)
        is HandleGenericErrorOutput -> when (output.output) {
            is GenericErrorOutput.TryAgainClicked -> {
                // Try again retries by refreshing account state; other error outputs go to
                // handleUnexpectedOutput.
                sendEvent(RefreshState(3))
            }
            else -> handleUnexpectedOutput()
        }
        is HandleMoveFundsOutput -> handleMoveFundsOutput(output.output)
        is AddCardToGooglePay -> addCardToGooglePay()
        is HandleDeepLink -> handleDeepLink(output)

        is HandleAccountNumbersOutput -> when (output.output) {
            is AccountNumbersOutput.CloseClicked -> {
                sendAction(PopBackStackEffect)
            }
            // A null output, with no close event, is treated as unexpected.
            null -> handleUnexpectedOutput()
        }
        is HandleOtcWithdrawalOutput -> when (output.output) {
            is OtcWithdrawalOutput.CloseClicked -> {
                sendAction(PopBackStackEffect)
            }
            is OtcWithdrawalOutput.LaunchOtcWithdrawalLearnMoreUrl -> {
                // output.output is smart-cast here, so its url is read directly for the browser
                // action.
                sendAction(LaunchBrowserIntent(output.output.url))
            }
            else -> handleUnexpectedOutput()
        }
        is HandleBillPayOutput -> when (output.output) {
            // CloseClicked is matched with equality rather than a type check, unlike the sibling
            // branches.
            BillPayGuideOutput.CloseClicked -> {
                sendAction(PopBackStackEffect)
            }
            else -> handleUnexpectedOutput()
        }
        is HandleTorteZoCoordinatorOutput -> handleCardStatusUpdate(ReissueRequest(output.output))
        is WalletMainStateChanged -> updateState { copy(hasShownWalletMain = true) }
        is HandleCardActivationWarningAction -> {
            // Only the confirmation continues: the standard activation, past the instant-card check.
            if (output.confirmed) activateCard(ActivateStandardCard(fromDialog = true, barcode = output.barcode))
        }
        is HandleAddFundsOutput -> output.output?.let { with(WalletCoordinator) { onAddFundsOptionSelected(it) } }
        is HandleCardControlsOutput -> onCardControlsOutput(GalriViaAction.OnCardControlsOutputAction(output.output))
        is GalriViaAction.OnCardControlsOutputAction -> onCardControlsOutput(output)
        is Input.AddFundsClicked -> loadAddFundsState()
        is Input.MoveFundsClicked -> runMoveFunds()
        is Input.ShowCardFreezeClicked -> loadCardControls()
        is OpenMoveFundsBank -> handleWithdraw(output.forAddBank)
        is CardLockStateAction -> updateCardLock(output)
    }
}
