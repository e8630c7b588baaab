/*
 * Turns one view event, fixed at construction, into view model calls. Each branch does one of
 * three things: starts a refresh, changes screen state through a copy of the current state, or
 * sends a navigation or dialog effect. Some effects take arguments read from the current state at
 * the moment of handling.
 */
package com.alleria.account.core.impl.main

/**
 * Main input handler for Account feature root screen
 */
internal class AccountMainInputHandler(
    private val event: AccountMainViewEvent,
    private val viewModel: AccountMainViewModel,
) {
    /**
     * Each branch makes one view model call, except disputes, which makes two. Where a navigation
     * argument depends on state, it is read through currentState() at this point, for example the
     * workplace list or whether a location is set.
     */
    suspend fun handle() {
        // The event is bound to a local value so each branch can read its subtype's fields after
        // the type check, such as forAddWorkplaceDeepLink, showBottomSheet or unreadCount.
        when (val localEvent = event) {
            is Initialize -> viewModel.refresh(forceReload = false, goToWallet = localEvent.forAddWorkplaceDeepLink)
            is Refresh -> viewModel.refresh(forceReload = localEvent.goToWallet, goToWallet = false)
            is UpgradeRowClicked -> viewModel.sendEffect(AccountMainOutput.NavigateToValteTec.toOutput())
            is HandleLocationClick -> viewModel.handleLocationClick(localEvent)
            is LegalRowClicked -> viewModel.sendEffect(AccountMainOutput.LegalClicked.toOutput())
            is HandleSignOutClick -> viewModel.sendEffect(SignOutRequested)
            is SignOutConfirmed -> viewModel.signOut()
            is HandleAccountTypeBottomSheet -> viewModel.updateState { copy(showAccountTypeBottomSheet = localEvent.showBottomSheet) }
            is SupportRowClicked -> viewModel.sendEffect(AccountMainOutput.SupportClicked.toOutput())
            is AddWorkplaceRequested -> viewModel.sendEffect(NavigateToAddWorkplace(!viewModel.currentState().hasSpecifiedLocation))
            is PasscodeRowClicked -> viewModel.sendEffect(AccountMainOutput.PasscodeSettingsClicked.toOutput())
            is DisputesRowClicked -> {
                // This is the only branch that records an analytics event, and it records it
                // before the navigation effect is sent.
                viewModel.analytics.trackEvent("account:landing|root:disputeCenter.tap")
                viewModel.sendEffect(AccountMainOutput.DisputesClicked.toOutput())
            }
            is ProfileClicked -> viewModel.sendEffect(AccountMainOutput.EditProfileClicked(null).toOutput())
            is WorkplacesRowClicked -> viewModel.sendEffect(AccountMainOutput.WorkplacesClicked(viewModel.currentState().allLocations).toOutput())
            is NotificationsRowClicked -> viewModel.sendEffect(AccountMainOutput.VelviNexClicked.toOutput())
            is AppearanceRowClicked -> viewModel.sendEffect(AccountMainOutput.AppearanceClicked.toOutput())
            is UnreadMessageCountChanged -> viewModel.updateState { copy(hasSupportNotifications = localEvent.unreadCount > 0) }
            is StatementsRowClicked -> viewModel.sendEffect(AccountMainOutput.StatementsClicked().toOutput())
            is ConnectedAccountsRowClicked -> viewModel.sendEffect(NavigateToConnectedAccounts)
        }
    }
}
