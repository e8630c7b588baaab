/*
 * Hosts the rewards landing screen, wiring lifecycle events, permission checks and UI actions into
 * RewardsLandingViewModel. Each lifecycle callback and each Compose action becomes a view model
 * action through handleAction. The view model answers with side effects that handleEffect turns
 * into a browser launch or an output to the navigation host. Location permission is read from the
 * injected handler on create and again on every resume. Destroying the fragment also clears the
 * rewards lists held in static fields on RewardsCoordinatorFragment.
 */
package com.alleria.rewards.impl.landing

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.browser.launcher.BrowserLauncher
import com.alleria.navigation.api.state.NoInput
import com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment
import dagger.hilt.android.AndroidEntryPoint
import fragmentview.bindFragmentView
import javax.inject.Inject
import lifecyclestate.collectLifecycleAware
import app.permissions.PermissionHandler
import app.permissions.FragmentPermissionManager
import rewardslanding.HandleOnPause
import app.map.HandleOnResume
import app.map.Initialize
import rewardslanding.LaunchSupport
import rewardslanding.ReturnToRewardsTab
import app.map.RewardsLandingViewModel
import app.map.RewardsOutput
import app.map.RewardsSideEffect
import app.map.SendOutput
import rewardsui.OffersScreen
import app.navigation.sheet.ScreenContract

@AndroidEntryPoint
class RewardsLandingFragment :
  Hilt_RewardsLandingFragment<NoInput, RewardsOutput>(REWARDS_LANDING_KEY),
  ScreenContract<RewardsSideEffect, RewardsLandingViewModel> {

  /**
   * Opens the support page outside the app.
   */
  @Inject lateinit var intentLauncher: BrowserLauncher

  /**
   * Every use casts this to FragmentPermissionManager, so the injected handler must be that type
   * or a ClassCastException is thrown.
   */
  @Inject lateinit var permissionHandler: PermissionHandler

  override val viewModel: RewardsLandingViewModel by viewModels()

  /**
   * The coordinator's companion lists are shared static state, so they outlive this fragment
   * unless they are reset here.
   */
  override fun onDestroy() {
    // Drop the rewards cached for the coordinator.
    RewardsCoordinatorFragment.initialRewardsMap = emptyList()
    RewardsCoordinatorFragment.initialRewardsList = emptyList()
    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    // Permission is checked again on each resume, so a grant or revoke made while the screen was
    // hidden reaches the view model.
    viewModel.handleAction(
      HandleOnResume((permissionHandler as FragmentPermissionManager).hasLocationPermission())
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The manager is attached to this fragment before its permission state is read for Initialize.
    bindFragmentView(this, view)
    (permissionHandler as FragmentPermissionManager).attach(this)
    viewModel.handleAction(
      Initialize((permissionHandler as FragmentPermissionManager).hasLocationPermission())
    )
  }

  @Composable override fun ScreenContent() {
    // A new state triggers recomposition, and every UI action goes straight back to the view
    // model.
    val state by viewModel.viewState.collectLifecycleAware()

    OffersScreen(state = state, onAction = viewModel::handleAction)
  }

  /**
   * LaunchSupport opens the browser, and SendOutput passes its output on unchanged.
   */
  override fun handleEffect(effect: RewardsSideEffect) {
    when (effect) {
      is LaunchSupport -> launchSupportIntent()
      is SendOutput -> sendOutput(effect.output)
    }
  }

  private fun launchSupportIntent() {
    // The URL comes from a string resource and opens through the injected launcher with the flag
    // set to false.
    val supportUrl = getString(2131953232)
    intentLauncher.openUrl(requireActivity(), supportUrl, false)
  }

  override fun onSystemBackClick() {
    // Back skips the view model and emits BackClicked directly.
    sendOutput(BackClicked)
  }

  override fun onPause() {
    super.onPause()
    // super.onPause runs before the view model is told the screen paused.
    viewModel.handleAction(HandleOnPause)
  }

  internal fun handleReturnToRewardsTab() {
    // Lets other code in the module tell the view model that the user came back to the rewards
    // tab.
    viewModel.handleAction(ReturnToRewardsTab)
  }

  companion object {
    /**
     * Passed to the base fragment constructor as this screen's key.
     */
    const val REWARDS_LANDING_KEY = "rewards_landing_key"
  }
}
