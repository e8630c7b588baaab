package com.alleria.wallet.core.impl.coordinator

import androidx.lifecycle.SavedStateHandle
import app.auth.OrganizationFetcher
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.wallet.CardState
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.networking.api.models.Either
import com.alleria.wallet.core.impl.R
import digitalcard.DigitalCardStore
import dispatchers.DispatcherProvider
import extensions.addValue
import flow.startFlowCoroutine
import kyc.checkKycForPinReset
import app.logging.Logger
import app.mvi.BaseViewModel
import app.passcode.PasscodeVerificationHandler
import paycard.PaycardMode
import app.wallet.payout.DeliveryDateEstimator
import app.repository.AuthRepository
import app.models.Failure
import app.models.Success
import app.models.UnknownError
import com.alleria.networking.api.models.failure
import app.theme.CardType
import app.theme.ThemeMarker
import theme2.AppThemeProvider

/**
 * Coordinates wallet card activation and KYC checks, choosing navigation from the loaded card
 * account.
 */
class WalletCoordinator(
    private val accountProvider: ThemeMarker,
    private val accountSource: DeliveryDateEstimator,
    private val digitalCardStore: DigitalCardStore,
    private val authRepository: AuthRepository,
    private val analytics2: OrganizationFetcher,
    private val dispatcher: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<WalletCoordinatorState, WalletCoordinatorEvent, WalletCoordinatorNavigation>(), PasscodeVerificationHandler {
    companion object {
        private val ACTIVATION_REQUIRED_TITLE = R.string.banking_product_activation_required
        private val ACTIVATION_REQUIRED_MESSAGE = R.string.banking_product_activation_required_message
        private val IN_SHOP_ACTIVATION_MESSAGE = R.string.banking_product_in_shop_activation_required
        /**
         * Response code used for both the error record and the dialog when a fetch throws instead
         * of returning a result.
         */
        private const val STALE_ACCESS_TOKEN_ERROR_CODE = 905
    }

    private suspend fun activateCard(activateActionStandardCard: ActivateStandardCard) {
        val stateHolder = loadState()
        val cardAccount = stateHolder.cardAccount
            ?: run {
                sendEvent(WalletCoordinatorEvent.RefreshState())
                return
            }

        val cardToActivate = cardAccount.findUsableCard()
        // An instant-product card goes to the instant activation screen unless the request came
        // from the dialog; with fromDialog set, it falls through to the standard activation flow
        // below.
        if (PaycardMode.parseEnvironment(cardToActivate?.cardProductString) == PaycardMode.INSTANT && !activateActionStandardCard.fromDialog) {
            navigate(
                WalletCoordinatorNavigation.ActivateInstantCard(
                    barcode = activateActionStandardCard.barcode
                )
            )
            return
        }

        // A delivery date is only estimated when no barcode was supplied and the brand is
        // UberProCard; in every other case estimatedDeliveryDate stays null.
        val estimatedDeliveryDate = if (activateActionStandardCard.barcode == null &&
            (accountProvider as AppThemeProvider).brand == CardType.UberProCard
        ) {
            showError()
            val estDate = accountSource.estimateDeliveryDate(cardAccount)
            showLoading()
            estDate
        } else null

        navigate(
            WalletCoordinatorNavigation.NavigateToCardActivation(
                CardActivationType.Standard(
                    barcode = activateActionStandardCard.barcode,
                    estimatedDeliveryDate = estimatedDeliveryDate,
                    isInstant = false,
                    hasActiveVT = cardAccount.hasActiveVirtualCard()
                )
            )
        )
    }

    private suspend fun checkCardActivation() {
        val cardAccount = loadState().cardAccount

        // KYC is checked only once a usable card exists; otherwise the user gets an
        // activation-required dialog and no flow is started.
        if (cardAccount?.findUsableCard() != null) {
            startFlowCoroutine { checkKycStatus() }
        } else {
            // The message picks the in-app activation text only when some physical card is still
            // UNACTIVATED; a null account, no cards, or only virtual cards fall back to the
            // in-shop message.
            val message = if (cardAccount?.cards?.any {
                    it.isPhysical && it.cardState == CardState.UNACTIVATED
                } == true) {
                ACTIVATION_REQUIRED_MESSAGE
            } else {
                IN_SHOP_ACTIVATION_MESSAGE
            }

            navigate(
                WalletCoordinatorNavigation.ShowErrorDialog(
                    DialogContent.Error(
                        title = StringOrResValue.ResValue(ACTIVATION_REQUIRED_TITLE),
                        message = StringOrResValue.ResValue(message)
                    )
                )
            )
        }
    }

    private suspend fun fetchCardSafely() {
        try {
            when (val response = authRepository.authManager.fetchAuthState()) {
                is Success -> when {
                    // A true auth state continues to account routing; false dismisses the current
                    // action instead.
                    response.value -> routeAccountState()
                    else -> {
                        navigate(WalletCoordinatorNavigation.DismissAction)
                        showLoading()
                    }
                }

                is Failure -> {
                    // A failed auth fetch is logged but still routes by account state, so a fetch
                    // error doesn't block the user.
                    Logger.ErrorLogger.addValue(response.error)
                    routeAccountState()
                }
            }
        } catch (exception: Exception) {
            // A thrown exception is reported with code 905 and, like a Failure, still continues to
            // account routing.
            val unknownError = UnknownError(
                originalException = exception,
                errorCode = STALE_ACCESS_TOKEN_ERROR_CODE,
                dialogContent = DialogContent.Error(responseCode = STALE_ACCESS_TOKEN_ERROR_CODE)
            )
            Logger.ErrorLogger.log(exception)
            routeAccountState()
            Either.failure(unknownError)
        }
    }

    // Check KYC status
    private suspend fun checkKycStatus() {
        showError()
        try {
            // Success hands the KYC result on; Failure opens the error screen with the dialog
            // content carried by that error.
            when (val result = digitalCardStore.checkKycForPinReset()) {
                is Success -> handleKycStatus(result.value)

                is Failure -> {
                    Logger.ErrorLogger.addValue(result.error)
                    navigate(WalletCoordinatorNavigation.NavigateToErrorFragment(result.error.dialogContent))
                    showLoading()
                }
            }
        } catch (exception: Exception) {
            // Thrown exceptions get a generic dialog built from code 905, since there is no
            // server-supplied dialog content.
            val errorDialog = DialogContent.Error(responseCode = STALE_ACCESS_TOKEN_ERROR_CODE)
            val unknownError = UnknownError(
                originalException = exception,
                errorCode = STALE_ACCESS_TOKEN_ERROR_CODE,
                dialogContent = errorDialog
            )
            Logger.ErrorLogger.log(exception)
            navigate(WalletCoordinatorNavigation.NavigateToErrorFragment(errorDialog))
            showLoading()
            Either.failure(unknownError)
        }
    }

}
