package com.alleria.wallet.core.impl.coordinator

import analytics.EventTracker
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.ewa.PaycardMode
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.CardState
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.networking.api.models.Either
import com.alleria.wallet.core.impl.main.WalletMainInput
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusViewState
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusViewState
import com.alleria.wallet.withdraw.api.coordinator.WithdrawCoordinatorInput
import coordination.Coordinator
import format.OrdinalFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kyc.ApprovedStatus
import app.state3.EligibleStatus
import app.state3.InReviewStatus
import kyc.ProcessingStatus
import kyc.RejectedStatus
import app.state3.SavedStateHolder
import kyc.UnderAgeStatus
import logging.Loggers
import app.models.Failure
import app.models.NTuple2
import app.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import organization.OrganizationManager
import preferences.OrganizationPreferenceHolder
import app.remoteconfig.RemoteConfigManager
import reporting.ErrorLogger
import app.repository.ValsaVexRepository
import resources.StringProvider
import app.wallet4.ClosureState

internal class WalletCoordinator(
    private val accountStore: OrganizationPreferenceHolder,
    private val analytics: EventTracker,
    private val stringProvider: StringProvider,
    private val accountRepository: ValsaVexRepository,
    private val organizationManager: OrganizationManager,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val remoteConfigManager: RemoteConfigManager,
) : BaseViewModel<WalletCoordinatorStateHolder, WalletViewAction>(), Coordinator {
    private suspend fun refreshAccountState(refreshState: RefreshState) {
        // Refreshes are ignored until the wallet main screen has been shown once, so early callers
        // get no loader and no navigation.
        if (currentState().hasShownWalletMain.not()) return

        // Full-screen loader takes precedence; when both flags are set only it is shown.
        if (refreshState.showFullScreenLoader) {
            showFullScreenLoader()
        } else if (refreshState.showOverlayLoader) {
            showLoadingWithOverlay()
        }

        val id = accountStore.orgPreferences.id

        try {
            // Both requests start before either is awaited, so total wait is roughly the slower
            // call rather than the sum; a throw from either child cancels the other and lands in
            // the catch below.
            val (accountResult, orgResult) = coroutineScope {
                // Load both requests in parallel
                val accountDeferred = async {
                    accountRepository.getAccount()
                }
                val orgDeferred = async { organizationManager.getOrganization(id) }

                NTuple2(accountDeferred.await(), orgDeferred.await())
            }
            when (accountResult) {
                is Success -> {
                    when (orgResult) {
                        is Success -> {
                            val account = accountResult.value
                            val orgSettings = orgResult.value
                            // The pair is built only for the Either result; the state update and
                            // card fetch are what callers observe.
                            val parallelInfo = NTuple2(account, orgSettings)
                            updateState { updateAccountInfo(account, orgSettings) }
                            // Card fetch runs only after account and organization state are
                            // stored, so it sees the refreshed values.
                            fetchCardSafely()
                            Either.success(parallelInfo)
                        }

                        is Failure -> {
                            val errorInfo = orgResult.error
                            ErrorLogger.logError(Loggers.ERROR_LOGGER, errorInfo)
                            emitViewAction(
                                WalletViewAction.NavigateToErrorFragment(
                                    errorInfo.dialogContent
                                )
                            )
                            // Each failure path clears the loader after navigating to the error
                            // screen, so the loader never stays up after a failed refresh.
                            showLoading()
                        }
                    }
                }

                is Failure -> {
                    val errorInfo = accountResult.error
                    ErrorLogger.logError(Loggers.ERROR_LOGGER, errorInfo)
                    emitViewAction(WalletViewAction.NavigateToErrorFragment(errorInfo.dialogContent))
                    showLoading()
                }
            }
        } catch (e: Exception) {
            // Any thrown exception, including one from either parallel request, is mapped to a
            // fixed error dialog with response code 905 rather than propagated.
            val dialogContent = DialogContent.Error(responseCode = 905)
            val exception = UnknownError(e, 905, dialogContent)
            Loggers.ERROR_LOGGER.logException(e)
            emitViewAction(
                WalletViewAction.NavigateToErrorFragment(
                    dialogContent
                )
            )
            showLoading()
            Either.failure(exception)
        }
    }

    private suspend fun handleAccountStatus() {
        val state = currentState()
        val cardAccount = state.cardAccount
        // With no card account this is false, so the inactive page cannot be chosen without
        // account data.
        val hasNoPhysicalCards =
            cardAccount != null && cardAccount.cards.none {
                it.isPhysical && it.cardState != CardState.TERMINATED
            }

        // Accounts closing or closed never get the inactive page, even when a card order is
        // required.
        val closureStateOrCancellationPending =
            cardAccount != null && (cardAccount.isPendingClosure || cardAccount.walletState == ClosureState.CLOSED)

        val shouldShowWalletPageAsInactivePI =
            state.requireCardOrder && hasNoPhysicalCards && state.doNotRequirePhysicalCardOrder.not() && closureStateOrCancellationPending.not()

        if (shouldShowWalletPageAsInactivePI) {
            val billingAddress = cardAccount?.billingAddress
            // Without a billing address the inactive page is skipped and nothing is shown, though
            // the loader is still cleared below.
            if (billingAddress != null) {
                emitViewAction(
                    WalletViewAction.NavigateToAccountActive(
                        AccountStatusViewState.Active(
                            pageIcon = R.drawable.ic_drawable_artwork_48,
                            viewHeader = StringOrResValue.ResValue(R.string.title_account_status),
                            title = stringProvider.resources.title,
                            body = null,
                            showBodyUnderTitle = true,
                            buttonCta = StringOrResValue.ResValue(R.string.wallet_custom_text_title_pending_purchase_shipping_address_label),
                            billingAddress = billingAddress,
                            showBillingAddressFragment = false
                        )
                    )
                )
            }
        } else if (cardAccount != null) {
            emitViewAction(WalletViewAction.NavigateToWalletMainFragment(WalletMainInput(cardAccount, emptyList())))
        }

        showLoading()
    }

    private suspend fun handleKycStatus(
        kycStatus: KycStatus
    ) {
        // Falls back to 18 when the status carries no minimum age; the same value feeds both the
        // plain and ordinal texts, e.g. 18 and "18" plus its ordinal suffix.
        val minimumAge = kycStatus.minimumAge ?: 18
        when (kycStatus.upgradeStatus) {
            is EligibleStatus, is ApprovedStatus, is RejectedStatus -> {
                showCardLanding()
            }

            is ProcessingStatus -> {
                analytics.trackEvent("onboardingV2:kyc|delayed:pageview")
                emitViewAction(
                    WalletViewAction.NavigateToKycStatus(
                        KycStatusViewState.StillProcessing(0)
                    )
                )
            }

            is InReviewStatus -> {
                emitViewAction(
                    WalletViewAction.NavigateToKycStatus(
                        KycStatusViewState.NeedsReview(false)
                    )
                )
            }

            is UnderAgeStatus -> {
                emitViewAction(
                    WalletViewAction.NavigateToKycStatus(
                        KycStatusViewState.UnderAge(
                            "$minimumAge",
                            false,
                            minimumAge.toString() + OrdinalFormatter.ordinalSuffix(
                                minimumAge
                            )
                        )
                    )
                )
            }

            is SavedStateHolder -> {
                // In paycard mode V2 this saved status shows the card landing like approved
                // states; in any other mode the status message is shown as a failure.
                when (currentState().paycardMode == PaycardMode.V2) {
                    true -> showCardLanding()
                    false -> emitViewAction(
                        WalletViewAction.NavigateToKycStatus(
                            KycStatusViewState.Failed(kycStatus.message)
                        )
                    )
                }
            }
        }
        // Runs after every branch, so the loader is cleared whichever KYC screen is chosen.
        showLoading()
    }

    private suspend fun navigateToWithdraw(
        transferTypes: TransferTypes,
        cardAccount: CardAccount,
        transferType: TransferType
    ) {
        // Zero or negative availability blocks the withdraw flow and shows the transfer type's
        // label as the dialog message instead.
        if (transferTypes.infoFor(transferType).available <= 0) {
            emitViewAction(
                WalletViewAction.ShowErrorDialog(
                    DialogContent.Error(
                        title = StringOrResValue.ResValue(R.string.wallet_withdraw_unavailable_title),
                        message = StringOrResValue.StringValue(value = transferTypes.infoFor(transferType).label)
                    )
                )
            )
        } else {
            emitViewAction(
                WalletViewAction.NavigateToWithdraw(
                    WithdrawCoordinatorInput(
                        cardAccount = cardAccount,
                        availableBalance = cardAccount.availableBalance,
                        isTriggeredOnInternalWallet = false,
                        selectedTransferType = transferType,
                        availableTransferTypes = transferTypes
                    )
                )
            )
        }
    }

}
