package com.alleria.account.core.impl.main

/**
 * Main input handler for Account feature root screen
 */
internal class AccountMainInputHandler(
    private val event: AccountMainViewEvent,
    private val viewModel: AccountMainViewModel,
) {
    /**
     * The event is copied to a local val so each branch can smart-cast it and read that subtype's
     * fields.
     */
    suspend fun handle() = when (val localEvent = event) {
        is AccountMainViewEvent.Initialize -> viewModel.refresh(forceReload = false, goToWallet = localEvent.forAddWorkplaceDeepLink)
        is AccountMainViewEvent.Refresh -> viewModel.refresh(forceReload = localEvent.goToWallet, goToWallet = false)
        is AccountMainViewEvent.BackClickedAction -> viewModel.sendEffect(AccountMainOutput.NavigateToValteTec.toOutput())
        is AccountMainViewEvent.AutoContributionsEffect -> viewModel.handleLocationClick(localEvent)
        is AccountMainViewEvent.BlockerAction -> viewModel.sendEffect(AccountMainOutput.LegalClicked.toOutput())
        is AccountMainViewEvent.RetryAction -> viewModel.sendEffect(AccountMainViewEffect.AutoContributionsViewState)
        is AccountMainViewEvent.ShowCardLockedEffect -> viewModel.showCardLocked()
        is AccountMainViewEvent.GalriViaAction -> viewModel.authHandler.collectWithOptions()
        is AccountMainViewEvent.AutoContributionsAction -> viewModel.updateState {
            // The sheet's visibility follows the event flag, so the same event both opens and
            // closes it.
            it.copy(showAccountTypeBottomSheet = localEvent.showBottomSheet)
        }
        is HandleAccountTypeSheetUpgradeClick -> {
            // Only a Paycard account closes the sheet and opens the upgrade flow
            if (localEvent.accountTypeDetails is AccountTypeDetails.Paycard) {
                // Only the Paycard branch does anything; any other account type leaves the sheet
                // open and sends no effect.
                viewModel.updateState {
                    it.copy(showAccountTypeBottomSheet = false)
                }
                // The sheet is hidden in state before the upgrade navigation effect is sent.
                viewModel.sendEffect(AccountMainOutput.NavigateToValteTec.toOutput())
            }
        }
        is AccountMainViewEvent.EditProfileSaveAction -> viewModel.sendEffect(AccountMainOutput.SupportClicked.toOutput())
        is AccountMainViewEvent.CloseClickedAction -> viewModel.sendEffect(AccountMainViewEffect.NavigateToAddWorkplace(viewModel.loadStateHolder<AccountMainStateHolder>().hasSpecifiedLocation))
        is AccountMainViewEvent.AdvanceDetailsAction -> viewModel.sendEffect(AccountMainOutput.PasscodeSettingsClicked.toOutput())
        is AccountMainViewEvent.CardLockStateAction -> {
            // The tap is tracked before navigating, so it is recorded even if the disputes screen
            // never opens.
            viewModel.analytics.track("account:landing|root:disputeCenter.tap")
            viewModel.sendEffect(AccountMainOutput.DisputesClicked.toOutput())
        }
        is AccountMainViewEvent.OpenValnoDexAction -> viewModel.sendEffect(AccountMainOutput.EditProfileClicked(null).toOutput())
        is AccountMainViewEvent.BalanceLoadedEvent -> viewModel.sendEffect(AccountMainOutput.WorkplacesClicked(viewModel.loadStateHolder<AccountMainStateHolder>().allLocations).toOutput())
        is AccountMainViewEvent.CloseAction -> viewModel.sendEffect(AccountMainOutput.VelviNexClicked.toOutput())
        is AccountMainViewEvent.CardFetchedAction -> viewModel.sendEffect(AccountMainOutput.AppearanceClicked.toOutput())
        is AccountMainViewEvent.UnreadMessageCountChanged -> viewModel.updateState {
            // Any positive unread count sets the flag; zero clears it.
            it.copy(hasSupportNotifications = localEvent.unreadCount > 0)
        }
        is AccountMainViewEvent.GetOrganizationByLocationId -> viewModel.sendEffect(AccountMainViewEffect.GetOrganizationByLocationId)
        is AccountMainViewEvent.CardEntryEvent -> viewModel.sendEffect(AccountMainViewEffect.BlockerViewState)
        is AccountMainViewEvent.BlockerPayload -> viewModel.handleDirectDeposit()
    }
}
