/*
 * Hosts the location search screen: it renders the view model's state with Compose and carries out
 * the view model's effects, which need Android APIs. The permission state is pushed to the view
 * model when the view is created, on every resume, and after a permission request or a cancelled
 * rationale dialog. Confirming the SSO warning logs out, opens the org-search deep link in a new
 * activity and finishes this one.
 */
package com.alleria.onboarding.signup.impl.locationsearch

import auth.AuthHandler
import app.contract.SharedContract
import app.deeplinkapi.DeepLinkDispatcher
import util.KeyboardUtils
import app.permissions.PermissionHandler
import app.navigation.sheet.ScreenContract
import settings.openAppSettings
import app.locationsearch.LocationSearchAction
import app.locationsearch.LocationSearchEffect
import app.locationsearch.LocationSearchViewModel
import app.locationsearch.PermissionRequestEffect
import app.locationsearch.SendOutput
import app.locationsearch.ShowSsoLogoutDialog
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchInput
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput
import com.alleria.onboarding.signup.impl.R
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class LocationSearchFragment :
    Hilt_LocationSearchFragment<LocationSearchInput, SharedContract>(LOCATION_SEARCH_KEY),
    ScreenContract<LocationSearchEffect, LocationSearchViewModel> {

    @Inject lateinit var authHandler: AuthHandler
    @Inject lateinit var deepLinkDispatcher: DeepLinkDispatcher
    /**
     * Attached in onCreate; every permission check and request below goes through it.
     */
    @Inject lateinit var permissionHandler: PermissionHandler

    override val viewModel: LocationSearchViewModel by viewModels()

    /**
     * Routes each effect type from the view model; dialogs use childFragmentManager so they belong
     * to this fragment, and outputs leave through sendOutput.
     */
    override fun handleEffect(effect: LocationSearchEffect) {
        when (effect) {
            is PermissionRequestEffect -> checkAndRequestLocationPermissions()
            is ShowSsoLogoutDialog -> showSsoLogoutDialog(effect)
            is SendOutput -> sendOutput(effect.output)
        }
    }

    private fun checkAndRequestLocationPermissions() {
        // Launched in the view lifecycle scope, so the request stops being awaited once the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // On a result, dispatchCurrentPermission re-reads the permission rather than trusting
            // a value from the callback, while onDenied shows the rationale dialog.
            permissionHandler.checkAndRequestLocationPermissions(
                onPermissionResult = ::dispatchCurrentPermission,
                onDenied = { showLocationRationaleDialog() }
            )
        }
    }

    fun showLocationRationaleDialog() {
        SimpleDialog.showCustomDialog(
            title = getString(R.string.location_permission_dialog_title),
            message = getString(R.string.location_permission_dialog_message),
            positiveButtonText = getString(R.string.location_permission_dialog_goto_settings),
            negativeButtonText = getString(R.string.cancel),
            positiveAction = { openAppSettings(requireActivity(), 0) },
            negativeAction = {
                viewModel.dispatchAction(LocationSearchAction.LocationPermissionChanged(permissionHandler.hasLocationPermission()))
            },
            tag = "LocationSearchFragment",
            fragmentManager = childFragmentManager
        )
    }

    private fun showSsoLogoutDialog(effect: ShowSsoLogoutDialog) {
        // Nothing has focus, so a fresh view is handed to KeyboardUtils instead.
        if (requireActivity().currentFocus == null) {
            val view = View(requireActivity())
            context?.let { KeyboardUtils.hide(it, view) }
        }
        SimpleDialog.showActionDialog(
            title = getString(R.string.sso_warning_dialog_title),
            message = getString(R.string.sso_warning_dialog_description),
            actionText = getString(R.string.sso_warning_dialog_continue),
            cancelText = getString(R.string.sso_warning_dialog_cancel),
            onActionClicked = { openOrgSearchDeepLink(effect) },
            fragmentManager = childFragmentManager
        )
    }

    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes on each new state; screen events go to handleAction, whereas
        // fragment lifecycle events use dispatchAction.
        val state by viewModel.viewState.collectAsState()
        LocationSearchScreen(
            state,
            viewModel::handleAction,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached here, before any effect can ask for permissions from a created view.
        permissionHandler.attach(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from system settings, so a permission granted
        // or revoked there reaches the view model.
        viewModel.dispatchAction(LocationSearchAction.LocationPermissionChanged(permissionHandler.hasLocationPermission()))
    }

    override fun onSystemBackClick() {
        // System back is reported to the caller as output rather than handled here.
        sendOutput(LocationSearchOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent once per created view with the permission as it stands, before onResume sends
        // LocationPermissionChanged.
        viewModel.dispatchAction(
            LocationSearchAction.LocationScreenShown(
                isLocationEnabled = permissionHandler.hasLocationPermission()
            )
        )
    }

    companion object {
        const val LOCATION_SEARCH_KEY = "location_search_key"
    }

    private fun dispatchCurrentPermission() {
        val granted = permissionHandler.hasLocationPermission()
        viewModel.dispatchAction(LocationSearchAction.LocationPermissionChanged(granted))
    }

    private fun openOrgSearchDeepLink(effect: ShowSsoLogoutDialog) {
        // Logout runs in the view lifecycle scope, and the new activity starts and this one
        // finishes only once it completes, so finishing cannot cancel the logout.
        viewLifecycleOwner.lifecycleScope.launch {
            authHandler.logout()
            val deepLinkDestination = "${effect.deepLinkPrefix}screens/org-search"
            val deepLink = effect.orgId?.let { "$deepLinkDestination?id=$it" } ?: deepLinkDestination
            val intent = deepLinkDispatcher.createIntent(requireContext(), deepLink)
            requireContext().startActivity(intent)
            requireActivity().finish()
        }
    }
}
