/*
 * Hosts the organization search screen: it renders the view model's state with Compose, forwards
 * UI actions to the view model, and turns the view model's effects into caller outputs or an SSO
 * logout dialog. Confirming that dialog logs the user out, then restarts organization search for
 * the same organization through a deep link. System back is reported to the caller as an output
 * instead of being handled here.
 */
package com.alleria.onboarding.signup.impl.orgsearch

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import auth.AuthHandler
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchInput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput
import com.alleria.onboarding.signup.impl.R
import dagger.hilt.android.AndroidEntryPoint
import app.deeplinkapi.DeepLinkDispatcher
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.sheet.ScreenContract
import app.onboarding.GalriViaAction
import app.onboarding.ShowLogoutForSsoDialog
import app.onboarding.OrganizationSearchViewModel
import app.onboarding.SendOutput
import app.onboarding.OrganizationSearchViewState

/**
 * The base class receives ORGANIZATION_SEARCH_KEY, and the view model type here must match the one
 * named in ScreenContract.
 */
@AndroidEntryPoint
class OrganizationSearchFragment :
    Hilt_OrganizationSearchFragment<OrganizationSearchInput, OrganizationSearchOutput>(ORGANIZATION_SEARCH_KEY),
    ScreenContract<GalriViaAction, OrganizationSearchViewModel> {

    /**
     * Injected by Hilt; used only to end the session before the deep link relaunch.
     */
    @Inject
    lateinit var authHandler: AuthHandler

    @Inject
    lateinit var deepLinkDispatcher: DeepLinkDispatcher

    /**
     * Scoped to this fragment, so it survives configuration changes but not removal of the
     * fragment.
     */
    override val viewModel: OrganizationSearchViewModel by viewModels()

    override fun handleEffect(effect: GalriViaAction) {
        // Effects other than SendOutput and ShowLogoutForSsoDialog are ignored.
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
            is ShowLogoutForSsoDialog -> showLogoutForSsoDialog(effect.orgId)
            else -> Unit
        }
    }

    private fun showLogoutForSsoDialog(orgId: String) {
        // No cancel callback is passed, and the dialog lives in childFragmentManager, so it is
        // tied to this fragment.
        SimpleDialog.showActionDialog(
            title = getString(R.string.sso_logoutForSSODialogTitle),
            message = getString(R.string.sso_logoutForSSODialogMsg),
            actionText = getString(R.string.shared_okay),
            cancelText = getString(R.string.shared_cancel),
            onActionClicked = {
                // Logs out, then reopens the organization search through its deep link
                viewLifecycleOwner.lifecycleScope.launch {
                    authHandler.logout()
                }.invokeOnCompletion {
                    // If the fragment is no longer attached, activity is null and no deep link is
                    // started.
                    activity?.let { activity ->
                        val deepLink = appConfiguration.deepLinkScheme + "screens/org-search" + "?id=" + orgId
                        val deepLinkIntent = deepLinkDispatcher.createIntent(activity, deepLink)
                        startActivity(deepLinkIntent)
                    }
                }
            },
            fragmentManager = childFragmentManager
        )
    }

    @Composable
    override fun ScreenContent() {
        // Recomposes each time the view model emits a new state.
        val viewState by viewModel.viewState.collectAsState()
        // The cast expects only OrganizationSearchViewState; any other state type throws
        // ClassCastException.
        OrganizationSearchScreen(
            viewState = viewState as OrganizationSearchViewState,
            actionHandler = viewModel::handleAction
        )
    }

    override fun onSystemBackClick() {
        // The host receives BackClicked and decides where to navigate.
        sendOutput(OrganizationSearchOutput.BackClicked)
    }

    companion object {
        const val ORGANIZATION_SEARCH_KEY = "organization_search_key"
    }
}
