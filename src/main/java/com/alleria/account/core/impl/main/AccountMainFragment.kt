/*
 * Shows the account main screen in a fragment. The Compose content draws the state of
 * AccountMainViewModel and sends actions back to it. The view model's effects come back through
 * handleEffect, which navigates, shows the sign-out dialog, updates the host activity's Account
 * tab, starts an update check or restarts the app. Results from the add-workplace activity and
 * AuthenticatedEvent broadcasts from AppEventBus are turned into view model actions. The fragment
 * listens on the bus only while it is resumed, from onResume to onPause.
 */
package com.alleria.account.core.impl.main

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import com.alleria.account.core.impl.R
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.home.impl.HomeActivity
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import com.alleria.navigation.api.state.NoInput
import connectedaccounts.ConnectedAccountsNavigator
import eventbus.AppEventBus
import events.AppEvent
import events.AppEventListener
import events.AuthenticatedEvent
import host.AppFlagsHost
import updates.InAppUpdater as InAppUpdateHandler
import appupdate.AppUpdateObserver
import javax.inject.Inject
import onboarding.OnboardingLocationsNavigator
import app.navigation.sheet.ScreenContract
import insets.applyWindowInsets

class AccountMainFragment :
    Hilt_AccountMainFragment<NoInput, AccountMainOutput>(ACCOUNT_MAIN_KEY), AppEventListener, ScreenContract<AccountMainEffect, AccountMainViewModel> {

    override val viewModel: AccountMainViewModel by viewModels()

    @Inject
    lateinit var connectedAccountsNavigator: ConnectedAccountsNavigator

    @Inject
    lateinit var inAppUpdateHandler: InAppUpdateHandler

    @Inject
    lateinit var onboardingLocationsNavigator: OnboardingLocationsNavigator

    /**
     * Registered as a property initializer, so it happens before the fragment is started, as the
     * Activity Result API requires. Only RESULT_OK sends Refresh(true), and a cancelled
     * add-workplace flow changes nothing.
     */
    private val addWorkplaceActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        if (it.resultCode == Activity.RESULT_OK) viewModel.handleAction(Refresh(true))
    }

    override fun handleEffect(effect: AccountMainEffect) {
        when (effect) {
            is ChangeLocationOnFinish -> changeLocationAndRefresh(effect)

            is NavigateToAddWorkplace -> navigateToAddWorkplace(effect)

            is NavigateToConnectedAccounts -> navigateToConnectedAccounts()
            is SignOutRequested -> showSignOutDialog()
            is HideFullScreenLoaderAndRefreshNotifications -> {
                // The full-screen loader is hidden before the tab state is updated.
                sendOutput(AccountMainOutput.HideFullScreenLoader)
                refreshHasNotifications(effect.hasNotifications)
            }

            is SendAccountMainOutput -> sendOutput(effect.output)
            // Binding the update observer to this activity checks the store and starts a flexible
            // update when one is available (as the onboarding coordinators do).
            is CheckInAppUpdate -> (inAppUpdateHandler as AppUpdateObserver).attach(requireActivity())
            is RestartApp -> restartApp()
        }
    }

    /**
     * Nothing happens unless the host activity implements AppFlagsHost. In that case it is used as
     * HomeActivity and asked to open the coordinator for the location's id.
     */
    private fun changeLocationAndRefresh(effect: ChangeLocationOnFinish) {
        val hostActivity = activity
        if (hostActivity is AppFlagsHost) {
            (hostActivity as HomeActivity).navigateToCoordinator(effect.location.id)
        }
    }

    private fun navigateToAddWorkplace(effect: NavigateToAddWorkplace) {
        // Passing addWorkplaceActivityResult sends the finished flow's result to the callback
        // registered above, with back navigation left enabled.
        onboardingLocationsNavigator.launchAddWorkplace(
            activity = requireActivity(),
            disableBackNav = false,
            noCurrentEmployer = effect.noCurrentEmployer,
            launcher = addWorkplaceActivityResult,
        )
    }

    private fun navigateToConnectedAccounts() {
        // with puts the navigator in scope, so navigate resolves against it and is called on the
        // current activity.
        with(connectedAccountsNavigator) { requireActivity().navigate() }
    }

    private fun refreshHasNotifications(hasNotifications: Boolean) {
        val hostActivity = activity
        if (hostActivity is AppFlagsHost) {
            // enabled belongs to BottomNavigationTab.Account itself, so every reader of that tab
            // sees this value, not just this fragment.
            BottomNavigationTab.Account.enabled = hasNotifications
            (hostActivity as HomeActivity).trackTabTap(BottomNavigationTab.Account)
        }
    }

    @Composable
    override fun ScreenContent() {
        AccountMainComponent(state = viewModel.viewState.collectAsState().value, onEvent = viewModel::handleAction)
    }

    fun navigateToAddWorkplaceForDeepLink() {
        // Deep links go through the view model with AddWorkplaceRequested(true), so the navigation
        // returns here as a NavigateToAddWorkplace effect.
        viewModel.handleAction(AddWorkplaceRequested(true))
    }

    /** After signing out the app starts over from its launcher, with nothing of this session left behind. */
    private fun restartApp() {
        val context = requireContext()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // finishAffinity closes every activity in this task before the relaunch. If the package
        // has no launch intent, the app just closes.
        requireActivity().finishAffinity()
        if (launch != null) startActivity(launch)
    }

    private fun showSignOutDialog() {
        // Confirming the sign-out sends SignOutConfirmed to the view model, and cancelling does nothing.
        SimpleDialog.showActionDialog(
            title = getString(R.string.sign_out_alert_title),
            message = getString(R.string.sign_out_alert_description),
            actionText = getString(R.string.sign_out),
            cancelText = getString(android.R.string.cancel),
            onActionClicked = { viewModel.handleAction(SignOutConfirmed) },
            fragmentManager = childFragmentManager,
        )
    }

    override fun onEvent(event: AppEvent) {
        if (event is AuthenticatedEvent) {
            // Only AuthenticatedEvent is used, and its unread count is forwarded to the view
            // model. Other events are ignored.
            viewModel.handleAction(UnreadMessageCountChanged(event.unreadMessageCount))
        }
    }

    override fun onPause() {
        // The listener is removed before super.onPause, and it is added again in onResume. Events
        // sent while the fragment is paused never reach it.
        AppEventBus.getInstance().removeListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        AppEventBus.getInstance().addListener(this)
    }

    override fun onSystemBackClick() {
        sendOutput(AccountMainOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Window insets are applied to the root view once it has been created.
        applyWindowInsets(view)
    }

    companion object {
        const val ACCOUNT_MAIN_KEY = "account_main_key"
    }
}
