/*
 * Hosts the rewards map Compose screen inside a fragment and turns the view model's effects into
 * fragment actions: starting the transition, sending output to the caller, or showing dialogs.
 * ScreenContent reads the view model's state and hands user actions back to it. The calls run in a
 * set order. onCreate attaches the permission manager before onResume asks it whether location
 * access is granted. onViewCreated holds the enter transition until the view model emits
 * EnterTransitionReadyEffect.
 */
package com.alleria.rewards.impl.map

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import common.collectState
import app.statements.ui.FragmentRequestKey
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.sheet.ScreenContract
import app.permissions.FragmentPermissionManager
import app.permissions.PermissionHandler
import rewardsmap.RewardsMapEffect
import app.events3.RewardsMapViewModel
import screens.RewardsMapScreen
import settings.openAppSettings

@AndroidEntryPoint
internal class RewardsMapFragment :
    Hilt_RewardsMapFragment<RewardsMapInput, RewardsMapOutput>(REWARDS_MAP_KEY),
    ScreenContract<RewardsMapEffect, RewardsMapViewModel> {

    override val viewModel: RewardsMapViewModel by viewModels()

    @Inject
    lateinit var permissionHandler: PermissionHandler

    /**
     * Routes each view-model effect to one fragment-side step. SendOutput carries its output
     * straight to the caller through sendOutput.
     */
    override fun handleEffect(effect: RewardsMapEffect) {
        when (effect) {
            is RewardsMapEffect.EnterTransitionReadyEffect -> startPostponedEnterTransition()
            is RewardsMapEffect.SendOutput -> sendOutput(effect.output)
            is RewardsMapEffect.LocationSettingsEffect -> showLocationSettingsDialog()
            is RewardsMapEffect.ShowErrorDialog -> showErrorDialog(effect)
        }
    }

    /**
     * The dialog goes on childFragmentManager with a request key built from this fragment, so its
     * results are delivered back under that key.
     */
    private fun showErrorDialog(effect: RewardsMapEffect.ShowErrorDialog) = SimpleDialog.showContentDialog(
        content = effect.dialogContent,
        fragmentManager = childFragmentManager,
        requestKey = FragmentRequestKey.of(this)
    )

    /**
     * Offers a route to the app's settings page when location access is needed. The positive
     * action uses requireActivity, which throws if the fragment is no longer attached.
     */
    private fun showLocationSettingsDialog() = SimpleDialog.showCustomDialog(
        title = getString(R.string.global_maps_errors_open_settings_unpunctuated),
        message = getString(R.string.global_maps_errors_rationale),
        positiveButtonText = getString(R.string.global_settings),
        negativeButtonText = getString(R.string.app_cancel),
        positiveAction = { openAppSettings(requireActivity(), 0) },
        tag = RewardsMapFragment::class.java.simpleName,
        fragmentManager = childFragmentManager
    )

    @Composable
    override fun ScreenContent() {
        val state by viewModel.state.collectState()
        // Keying remember on viewModel keeps one function reference across recompositions.
        // RewardsMapScreen gets a new handler only if the view model instance changes.
        val handleAction = remember(viewModel) { viewModel::handleAction }
        RewardsMapScreen(state = state, handleAction = handleAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Attaching here, before any onResume, lets the permission query in onResume run against a
        // bound manager.
        super.onCreate(savedInstanceState)
        (permissionHandler as FragmentPermissionManager).attach(this)
    }

    override fun onResume() {
        super.onResume()
        // The permission is checked again on every resume, so access granted in system settings is
        // reported when the user comes back.
        viewModel.dispatchAction(
            RewardsMapAction.HandleOnResume(
                hasPermission = (permissionHandler as FragmentPermissionManager).hasLocationPermission()
            )
        )
    }

    /**
     * A system back press is reported to the caller as the BackClicked output.
     */
    override fun onSystemBackClick() = sendOutput(RewardsMapOutput.BackClicked)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transition stays paused until handleEffect receives EnterTransitionReadyEffect and
        // calls startPostponedEnterTransition.
        postponeEnterTransition()
    }

    companion object {
        /**
         * This key is passed to the base class constructor.
         */
        const val REWARDS_MAP_KEY = "rewards_map_key"
    }
}
