package com.alleria.account.core.impl.main

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.UserDetailsProvider
import app.logging.Logger
import app.mvi.BaseViewModel
import app.repository.LocationPreferencesStore
import app.repository.WalletAccountRepository
import auth.AuthHandler
import com.alleria.account.core.impl.R
import com.alleria.models.api.wallet.CardAccount
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import config.BranchBuildConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The Account tab's landing screen: the user's name and email, their workplaces (switching
 * location), and one row per account screen; each row tap becomes an [AccountMainOutput] for the
 * account coordinator. Signing out clears the session and restarts the app.
 */
class AccountMainViewModel(
    private val userDetailsProvider: UserDetailsProvider,
    val authHandler: AuthHandler,
    private val locationRepository: LocationPreferencesStore,
    val analytics: EventTracker,
    private val buildConfig: BranchBuildConfig,
    private val ioDispatcher: CoroutineDispatcher,
    private val walletAccountRepository: WalletAccountRepository,
    savedStateHandle: SavedStateHandle = SavedStateHandle(),
) : BaseViewModel<AccountMainStateHolder, AccountMainViewState>(savedStateHandle) {

    init {
        initialize()
    }

    override fun createInitialState(): AccountMainStateHolder = AccountMainStateHolder()

    override fun toViewState(state: AccountMainStateHolder): AccountMainViewState = AccountMainViewState(
        elements = elements(state),
        versionName = buildConfig.versionName,
        goToWallet = state.goToWallet,
        isEmailVerified = state.email.isNotEmpty(),
        hasSupportNotifications = state.hasSupportNotifications,
        showAccountTypeBottomSheet = state.showAccountTypeBottomSheet,
        accountTypeBottomSheetViewState = null,
        orgName = state.orgName,
        isUpdateAvailable = false,
    )

    /** The screen loads once when first shown; later starts read the account type again (an upgrade changes it). */
    override fun load(isFirstLoad: Boolean) {
        if (isFirstLoad) handleAction(Initialize(false)) else viewModelScope.launch(ioDispatcher) { loadAccountType() }
    }

    /** The upgrade is offered to a paycard account only (the account-type sheet's upgrade acts for Paycard alone). */
    private suspend fun loadAccountType() {
        val account = walletAccountRepository.getDefaultCardAccount()
        if (account is Success<*>) updateState { copy(isPaycard = (account.value as CardAccount).isPaycard()) }
    }

    /** Runs [event] off the main thread. */
    fun handleAction(event: MainViewEvent) {
        viewModelScope.launch(ioDispatcher) { AccountMainInputHandler(event, this@AccountMainViewModel).handle() }
    }

    /** Reloads the user and their workplaces; [goToWallet] when a deep link asked to add a workplace. */
    suspend fun refresh(forceReload: Boolean, goToWallet: Boolean) {
        val preferences = locationRepository.getPreferences()
        updateState {
            copy(
                allLocations = preferences.locations,
                currentLocationId = preferences.locationId,
                orgName = preferences.locationName,
                goToWallet = goToWallet,
            )
        }
        when (val details = userDetailsProvider.fetchUserDetails(authHandler.getUserId())) {
            is Success -> updateState { copy(userName = details.value.name, email = details.value.email) }
            is Failure -> Logger.logError(details.error)
        }
        loadAccountType()
        val state = currentState()
        sendEffect(HideFullScreenLoaderAndRefreshNotifications(state.hasSupportNotifications))
        if (goToWallet) sendEffect(NavigateToAddWorkplace(!state.hasSpecifiedLocation))
        if (forceReload) Logger.info("Account main reloaded")
    }

    /** Switches to the tapped workplace. */
    fun handleLocationClick(event: HandleLocationClick) {
        val location = currentState().allLocations.find { it.id == event.locationId } ?: return
        if (location.id != currentState().currentLocationId) sendEffect(ChangeLocationOnFinish(location))
    }

    /** Ends the session and starts the app over from its launcher. */
    suspend fun signOut() {
        authHandler.logout()
        sendEffect(RestartApp)
    }

    private fun elements(state: AccountMainStateHolder): List<AccountMainPresentationElement> = buildList {
        add(AccountMainPresentationElement.Header(state.userName, state.email))
        state.allLocations.forEach { add(AccountMainPresentationElement.Workplace(it, it.id == state.currentLocationId)) }
        add(AccountMainPresentationElement.Row(R.string.account_main_workplaces, WorkplacesRowClicked))
        add(AccountMainPresentationElement.Row(R.string.account_main_statements, StatementsRowClicked))
        add(AccountMainPresentationElement.Row(R.string.account_main_connected_accounts, ConnectedAccountsRowClicked))
        add(AccountMainPresentationElement.Row(R.string.account_main_passcode, PasscodeRowClicked))
        add(AccountMainPresentationElement.Row(R.string.account_main_notifications, NotificationsRowClicked))
        add(AccountMainPresentationElement.Row(R.string.account_main_appearance, AppearanceRowClicked))
        if (state.isPaycard) add(AccountMainPresentationElement.Row(R.string.account_main_upgrade, UpgradeRowClicked))
        add(AccountMainPresentationElement.Row(R.string.account_main_disputes, DisputesRowClicked))
        add(AccountMainPresentationElement.Row(R.string.account_main_support, SupportRowClicked, state.hasSupportNotifications))
        add(AccountMainPresentationElement.Row(R.string.account_main_legal, LegalRowClicked))
        add(AccountMainPresentationElement.Row(R.string.sign_out, HandleSignOutClick.INSTANCE))
    }
}
