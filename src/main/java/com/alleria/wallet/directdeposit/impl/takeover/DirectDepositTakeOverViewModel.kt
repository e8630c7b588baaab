/*
 * Drives the direct deposit takeover screen. It seeds its state holder from the
 * DirectDepositTakeOverInput held by the base class. loadOrganizationSettings then fetches
 * settings for the stored location id and shows a loading view state for the length of the call.
 * On success it works out a login flag and a submission flag from the settings and the card
 * account, saves the login flag in state and navigates to the direct deposit form with both flags.
 * Failures are logged.
 */
package com.alleria.wallet.directdeposit.impl.takeover

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.repository.LocationPreferencesStore
import app.logging.Logger
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.PayoutService as PayRepository
import app.wallet4.AccountKind as CardAccountType
import com.alleria.networking.api.models.failure
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.alleria.wallet.directdeposit.api.DirectDepositTakeOverInput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class DirectDepositTakeOverViewModel(
    private val locationRepository: LocationPreferencesStore,
    private val payRepository: PayRepository,
    override val savedStateHandle: SavedStateHandle,
    private val coordinatorCoroutineScope: CoroutineDispatcher
) : BaseViewModel<DirectDepositTakeOverStateHolder, DirectDepositTakeoverViewState>(
    savedStateHandle
) {

    init {
        initialize()
    }

    override fun createInitialState(): DirectDepositTakeOverStateHolder {
        // The cast throws ClassCastException if the screen was opened with any other input type;
        // orgHasLogin starts false until settings load.
        val input = input as DirectDepositTakeOverInput
        return DirectDepositTakeOverStateHolder(false, input.cardAccount)
    }

    /**
     * Every state holder maps to a non-loading view state; loading is set directly through
     * updateViewState in loadOrganizationSettings.
     */
    override fun toViewState(state: DirectDepositTakeOverStateHolder): DirectDepositTakeoverViewState =
        DirectDepositTakeoverViewState(false)

    fun handleEvent(tag: BlockerPayload) {
        // Runs the effect handler on the injected dispatcher inside viewModelScope, so the work is
        // cancelled when the view model is cleared.
        viewModelScope.launch(coordinatorCoroutineScope) {
            EffectHandlerCoroutine(tag)
        }
    }

    suspend fun loadOrganizationSettings() {
        // Loading is switched on before the location lookup; each branch of the try below switches
        // it off again.
        updateViewState { DirectDepositTakeoverViewState(true) }

        val organizationUid = locationRepository.getPreferences().locationId
        try {
            when (val result = payRepository.fetchOrganizationSettings(organizationUid)) {
                is Success -> {
                    val orgSettings = result.value
                    updateViewState { DirectDepositTakeoverViewState(false) }
                    val cardAccount = loadState().cardAccount
                    // Login is offered only if the organization allows it and the card is neither
                    // a MINOR account nor a paycard; for example, hasLogin true on a paycard gives
                    // false.
                    val orgHasLogin =
                        orgSettings.hasLogin && cardAccount.walletAccountType != CardAccountType.MINOR && !cardAccount.isPaycard()
                    updateState { copy(orgHasLogin = orgHasLogin) }
                    val orgHasAutoEmail = orgSettings.directDepositFormAutoEmail
                    // Submission is included only when onboarding asks for it and direct deposit
                    // is not preconfigured; true and true gives false.
                    val includeSubmission =
                        orgSettings.onboardingIncludeDirectDepositSubmission && !orgSettings.preconfiguredDD
                    navigate(
                        NavigateToDirectDepositForm(
                            cardAccount = cardAccount,
                            orgHasLogin = orgHasLogin,
                            orgHasAutoEmail = orgHasAutoEmail,
                            onboardingIncludeDirectDepositSubmission = includeSubmission
                        )
                    )
                }
                is Failure -> {
                    updateViewState { DirectDepositTakeoverViewState(false) }
                    Logger.logError(result.error)
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are wrapped as an unknown error with code 905
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.logException(e)
            updateViewState { DirectDepositTakeoverViewState(false) }
            Either.failure(error)
        }
    }
}
