package com.alleria.wallet.core.impl.coordinator

import account.AccountStore
import androidx.lifecycle.Z_2
import base.BaseCoordinator
import app.wallet4.ClosureReason
import app.wallet4.ClosureState
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.AccountState
import com.alleria.networking.api.models.Either
import com.alleria.wallet.core.impl.main.WalletMainInput
import eo.s_2
import app.logging.logError
import extensions.plus
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.logging.Logger
import navigation.Coordinator
import repository.WalletRepository
import app.models.Failure
import app.models.NTuple2
import app.models.NTuple4
import app.models.Success
import app.models.UnknownError

internal class WalletCoordinator(
    private val accountStore: AccountStore,
    private val walletRepository: WalletRepository,
    private val dispatcher: s_2,
    private val savedState: Z_2,
) : BaseCoordinator<WalletCoordinatorStateHolder>(), Coordinator {

    suspend fun refreshWalletState() {
        showLoading()

        val accountId = accountStore.currentAccount().id
        // Errors met while loading the wallet are always reported.
        val logErrors = true
        try {
            // The four loads run concurrently inside one scope, so a thrown exception in any of
            // them cancels the others and reaches the catch below; a returned Failure does not.
            val (accountStateResult, settingsResult, ebtAccountResult, organizationResult) = coroutineScope {
                val accountState = async { walletRepository.getAccountState(accountId) }
                val settings = async { walletRepository.getOrganizationSettings(accountId) }
                val ebtAccount = async { walletRepository.getEbtCardAccount() }
                val organization = async { walletRepository.getOrganization() }
                NTuple4(accountState.await(), settings.await(), ebtAccount.await(), organization.await())
            }

            // Results are checked in a fixed order: account state, settings, EBT account,
            // organization. The first Failure alone is logged and navigated to, even when later
            // ones failed too.
            val accountState = when (accountStateResult) {
                is Success -> accountStateResult.value
                is Failure -> {
                    if (logErrors) Logger.logError(accountStateResult.error)
                    navigate(NavigateToErrorFragment(accountStateResult.error.toGenericException()))
                    showErrorState()
                    // Returning here leaves state untouched, so no partial wallet data is
                    // dispatched.
                    return
                }
            }

            val settings = when (settingsResult) {
                is Success -> settingsResult.value
                is Failure -> {
                    if (logErrors) Logger.logError(settingsResult.error)
                    navigate(NavigateToErrorFragment(settingsResult.error.toGenericException()))
                    showErrorState()
                    return
                }
            }

            val ebtAccount = when (ebtAccountResult) {
                is Success -> ebtAccountResult.value
                is Failure -> {
                    if (logErrors) Logger.logError(ebtAccountResult.error)
                    navigate(NavigateToErrorFragment(ebtAccountResult.error.toGenericException()))
                    showErrorState()
                    return
                }
            }

            val organization = when (organizationResult) {
                is Success -> organizationResult.value
                is Failure -> {
                    if (logErrors) Logger.logError(organizationResult.error)
                    navigate(NavigateToErrorFragment(organizationResult.error.toGenericException()))
                    showErrorState()
                    return
                }
            }

            // Rebuilds the four loaded values into one tuple so they can be stored together in a
            // single dispatch.
            val walletData = NTuple2(accountState, settings) + ebtAccount + organization
            val (loadedAccountState, loadedSettings, loadedEbtAccount, loadedOrganization) = walletData
            // All four values land in one state update, so observers never see a mix of old and
            // new wallet data.
            dispatch {
                it.copy(
                    accountState = loadedAccountState,
                    organizationSettings = loadedSettings,
                    ebtCardAccount = loadedEbtAccount,
                    organization = loadedOrganization,
                )
            }

            when (loadedAccountState) {
                is AccountState.HasAccount -> {
                    dispatch { it.copy(cardAccount = loadedAccountState.cardAccount) }

                    val cardAccount = loadedAccountState.cardAccount
                    // A card counts as closed by the user only when both the status and the reason
                    // match; a closed card with any other reason falls through to the activation
                    // check.
                    val closedByUser = cardAccount.status == ClosureState.CLOSED &&
                        cardAccount.closedReason == ClosureReason.USER_REQUESTED
                    if (closedByUser) {
                        navigate(NavigateToWalletMainFragment(WalletMainInput(loadedAccountState.cardAccount, emptyList())))
                        showErrorState()
                    } else if (cardAccount.activationState != "ACTIVE" && !cardAccount.isActivated()) {
                        // With no status message the inactive branch shows nothing.
                        cardAccount.statusMessage?.let { showStatusMessage(it) }
                    } else {
                        handleActiveCard()
                    }
                }

                is AccountState.NoAccount -> handleKycStatus(loadedAccountState.kycStatus)
            }

            // A deep link that arrived while loading is handled once the wallet is ready.
            val pendingDeepLink = currentState().pendingDeepLink
            if (pendingDeepLink != null) {
                sendEvent(HandleDeepLink(pendingDeepLink, false))
                // Clearing the pending link after sending it stops it from being handled again on
                // the next refresh.
                dispatch { it.copy(pendingDeepLink = null) }
            }
            Either.success(walletData)
        } catch (e: Exception) {
            // Any exception, from the loads or the handling after them, ends in the same error
            // screen with code 905.
            val dialogContent = DialogContent.Error(responseCode = 905)
            val error = UnknownError(e, 905, dialogContent)
            if (logErrors) Logger.error(e)
            navigate(NavigateToErrorFragment(dialogContent))
            showErrorState()
            Either.failure(error)
        }
    }
}
