package com.alleria.wallet.directdeposit.impl.takeover

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.repository.LocationPreferencesStore
import app.logging.Logger
import app.logging.logError
import app.models.Failure
import app.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.PayRepository
import app.wallet.CardAccountType
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.alleria.wallet.directdeposit.api.DirectDepositTakeOverInput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Loads organization settings for the card account passed in as input, then sends the user to the
 * direct deposit form with flags derived from those settings.
 */
class DirectDepositTakeOverViewModel(
    private val locationRepository: LocationPreferencesStore,
    private val payRepository: PayRepository,
    override val savedStateHandle: SavedStateHandle,
    private val coordinatorCoroutineScope: CoroutineDispatcher
) : BaseViewModel<DirectDepositTakeOverStateHolder, DirectDepositTakeoverViewState, DirectDepositTakeoverTag, ActionTag>(
    savedStateHandle
) {

    init {
        initialize()
    }

    override fun createInitialState(): DirectDepositTakeOverStateHolder {
        val input = getInput<DirectDepositTakeOverInput>()
        // Organization settings start out absent; the boolean argument is false until the settings
        // request succeeds.
        return DirectDepositTakeOverStateHolder(input.cardAccount, false)
    }

    /**
     * Builds a view state that is never loading; the loading flag is driven only through
     * updateViewState while settings are being fetched.
     */
    override fun toViewState(state: DirectDepositTakeOverStateHolder): DirectDepositTakeoverViewState =
        DirectDepositTakeoverViewState(isLoading = false)

    /**
     * Every tag starts the same settings fetch, so repeated events launch overlapping requests.
     */
    fun handleEvent(tag: DirectDepositTakeoverTag) {
        viewModelScope.launch(coordinatorCoroutineScope) {
            loadOrganizationSettings()
        }
    }

    private suspend fun loadOrganizationSettings() {
        updateViewState { DirectDepositTakeoverViewState(isLoading = true) }

        // The stored location id is the organization id sent in the settings request.
        val organizationUid = locationRepository.getPreferences().locationId
        try {
            when (val result = payRepository.getOrganizationSettings(organizationId = organizationUid)) {
                is Success -> {
                    val orgSettings = result.value
                    updateViewState { DirectDepositTakeoverViewState(isLoading = false) }
                    updateState { copy(organizationSettings = orgSettings) }
                    // The state is read back after updateState so the card account comes from
                    // current state rather than the initial input.
                    val state = loadStateHolder()
                    val cardAccount = state.cardAccount
                    // Login is offered only when the organization supports it and the account is
                    // neither a minor account nor a paycard.
                    val orgHasLogin =
                        orgSettings.hasLogin && cardAccount.walletAccountType != CardAccountType.MINOR && !cardAccount.isPaycard()
                    val orgHasAutoEmail = orgSettings.directDepositFormAutoEmail
                    // Submission is included only for onboarding setups that are not already
                    // preconfigured for direct deposit.
                    val includeSubmission =
                        orgSettings.onboardingIncludeDirectDepositSubmission && !orgSettings.preconfiguredDD
                    navigate(
                        NavigateToDirectDepositForm(
                            account = cardAccount,
                            orgHasLogin,
                            orgHasAutoEmail,
                            includeSubmission = includeSubmission
                        )
                    )
                }
                is Failure -> Logger.logError(result.error)
            }
        } catch (e: Exception) {
            // Unexpected failures are wrapped as an unknown error with code 905
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            Logger.logException(e)
            Either.failure(error)
        }
    }
}
