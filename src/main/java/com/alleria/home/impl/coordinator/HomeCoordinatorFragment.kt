/*
 * Turns effects from the home coordinator view model into Android actions: opening the
 * add-workplace flow, showing a no-locations dialog, or passing output on. Results flow back the
 * other way, since the add-workplace activity result and the dialog's confirm button each become
 * an event sent to the same view model. View state only toggles whether the content and the
 * overlay are visible, and the overlay's content is set once the view exists.
 */
package com.alleria.home.impl.coordinator

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import app.home.coordinator.ClearLocationEvent
import app.home.coordinator.HandleAddWorkplaceResult
import app.home.coordinator.HomeCoordinatorViewModel
import app.home.coordinator.LambdaCache
import app.home.coordinator.NavigateToAddWorkplace
import app.home.coordinator.SendOutput
import app.home.coordinator.ShowNoLocationsErrorDialog
import app.home.coordinator.WorkplaceDialogEffect
import app.home.coordinator.WorkplaceEvent
import app.home.coordinator.WorkplaceResult
import onboarding.OnboardingLocationsNavigator
import app.dialog.state.CoordinatorViewState

internal class HomeCoordinatorFragment :
    Hilt_HomeCoordinatorFragment<
        HomeCoordinatorInput,
        WorkplaceEvent,
        HomeCoordinatorStateHolder,
        CoordinatorViewState,
        WorkplaceResult,
        WorkplaceDialogEffect,
        HomeCoordinatorViewModel,
    >(HOME_KEY) {
    override val viewModel: HomeCoordinatorViewModel by viewModels()

    // ========================================================================================
    // External Dependencies (Navigator)
    // ========================================================================================

    lateinit var onboardingLocationsNavigator: OnboardingLocationsNavigator

    // ========================================================================================
    // Activity Result Handler
    // ========================================================================================

    private val addWorkplaceResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.sendEvent(HandleAddWorkplaceResult(result.resultCode))
        }

    /**
     * Each effect type maps to one private handler, and SendOutput hands its payload to
     * sendOutput.
     */
    override fun handleEffect(effect: WorkplaceDialogEffect) =
        when (effect) {
            is NavigateToAddWorkplace -> navigateToAddWorkplace()
            is ShowNoLocationsErrorDialog -> showNoLocationsErrorDialog()
            is SendOutput -> sendOutput(effect.output)
        }

    override fun renderViewState(viewState: CoordinatorViewState) {
        setContentVisibility(viewState.isContentVisible)
        setOverlayVisibility(viewState.isOverlayVisible)
    }

    private fun navigateToAddWorkplace() {
        // Passing addWorkplaceResult as the launcher routes the finished activity back to the
        // callback registered above.
        onboardingLocationsNavigator.launchAddWorkplace(
            activity = requireActivity(),
            disableBackNav = true,
            noCurrentEmployer = true,
            launcher = addWorkplaceResult,
        )
    }

    private fun showNoLocationsErrorDialog() {
        // Uses childFragmentManager so the dialog belongs to this fragment; tapping the positive
        // button sends ClearLocationEvent to the view model.
        SimpleDialog.showCustomDialog(
            title = getString(R.string.home_no_locations_title),
            message = getString(R.string.home_no_locations_message),
            positiveButtonText = getString(R.string.got_it),
            tag = "HomeCoordinatorFragment",
            fragmentManager = childFragmentManager,
            positiveAction = { viewModel.sendEvent(ClearLocationEvent) },
        )
    }

    // ========================================================================================
    // UI Lifecycle
    // ========================================================================================

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setOverlayContent(LambdaCache.secondaryStyle)
    }

    companion object {
        /**
         * Passed to the base class constructor as this coordinator's key.
         */
        const val HOME_KEY = "home_key"
    }
}
