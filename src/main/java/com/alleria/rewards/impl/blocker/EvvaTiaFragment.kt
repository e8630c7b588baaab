/*
 * Hosts the rewards blocker screen: the Compose body renders the view model's state and sends each
 * user action to the view model's dispatch. The view model answers with navigation effects, and
 * handleEffect routes each one to a private handler. Those handlers request location permission,
 * log an error page, show a rationale dialog, or send an output back to the caller. The injected
 * permission handler is attached in onCreate, before any effect can ask for the permission. Both
 * system back and cancelling the rationale dialog end in an output rather than in direct
 * navigation.
 */
package com.alleria.rewards.impl.blocker

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.rewards.impl.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui5.getDialogMessage
import app.ui5.getDialogTitle
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.sheet.ScreenContract
import app.permissions.FragmentPermissionManager
import app.permissions.PermissionHandler
import app.evvatia.LogTabError
import app.evvatia.RequestLocationPermission
import app.evvatia.requestLocationPermission
import app.evvatia.EvvaTiaEffect
import app.evvatia.EvvaTiaNavigation
import app.evvatia.EvvaTiaViewModel
import app.evvatia.SendOutput
import app.evvatia.ShowLocationRationale
import settings.openAppSettings
import app.statements.ui.ComposeStateCollector
import app.statements.ui.ProfileActionHandler

@AndroidEntryPoint
internal class EvvaTiaFragment :
    Hilt_EvvaTiaFragment<EvvaTiaInput, EvvaTiaEffect>(REWARDS_BLOCKER_KEY),
    ScreenContract<EvvaTiaNavigation, EvvaTiaViewModel> {
    companion object {
        /**
         * Passed to the generated Hilt base class as this fragment's key.
         */
        const val REWARDS_BLOCKER_KEY: String = "REWARDS_BLOCKER_KEY"
    }

    @Inject
    lateinit var permissionHandler: PermissionHandler

    override val viewModel: EvvaTiaViewModel by viewModels()

    /**
     * Receives each navigation effect from the view model, and each effect type maps to exactly
     * one handler below.
     */
    override fun handleEffect(effect: EvvaTiaNavigation) {
        when (effect) {
            is RequestLocationPermission -> checkAndRequestLocationPermissions()
            is LogTabError -> logTabError(effect)
            is ShowLocationRationale -> showLocationRationaleDialog()
            is SendOutput -> sendOutput(
                effect.output,
            )
        }
    }

    private fun checkAndRequestLocationPermissions() {
        // The suspending request runs in the view lifecycle scope, so it is cancelled if the view
        // is destroyed before it completes.
        viewLifecycleOwner.lifecycleScope.launch {
            requestLocationPermission()
        }
    }

    private fun logTabError(
        effect: LogTabError,
    ) {
        // Both strings come from the same dialog content, and requireContext throws if the
        // fragment is no longer attached.
        val errorMessage = getDialogMessage(
            effect.dialogContent,
            requireContext(),
        )
        val errorTitle = getDialogTitle(
            effect.dialogContent,
            requireContext(),
        )
        eventTracker.trackErrorPage(
            message = errorMessage,
            title = errorTitle,
            className = "EvvaTiaFragment",
        )
    }

    private fun showLocationRationaleDialog() {
        val title = getString(R.string.location_permission)
        val message = getString(R.string.rationale_location)
        val positiveButton = getString(R.string.button_open_system_settings)
        val negativeButton = getString(R.string.button_cancel)

        // Opening settings sends no output, so the blocker stays in place when the user returns.
        val onPositiveAction: () -> Unit = {
            openAppSettings(requireActivity(), 0)
        }

        // Cancelling still moves the flow past the location blocker, without the permission being
        // granted.
        val onNegativeAction: () -> Unit = {
            sendOutput(ContinueFromLocationAccess)
        }

        SimpleDialog.showCustomDialog(
            title = title,
            message = message,
            positiveButtonText = positiveButton,
            negativeButtonText = negativeButton,
            positiveAction = onPositiveAction,
            negativeAction = onNegativeAction,
            tag = "EvvaTiaFragment",
            fragmentManager = childFragmentManager,
        )
    }

    @Composable
    override fun ScreenContent() {
        val state by ComposeStateCollector.collect(
            flow = viewModel.state,
        )
        // Remembered per view model so that recomposition passes the same callback reference
        // instead of a new method reference each time.
        val callback = remember(viewModel) { viewModel::dispatch }
        ProfileActionHandler.ScreenBody(
            state = state,
            onAction = callback,

        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (permissionHandler as FragmentPermissionManager).attach(this)
    }

    override fun onSystemBackClick() {
        // System back never navigates directly; it always leaves by sending Finish as the output.
        sendOutput(Finish)
    }

}
