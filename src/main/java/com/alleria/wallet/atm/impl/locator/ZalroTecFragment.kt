/*
 * Hosts the Compose ATM locator screen and carries out the side effects its view model asks for.
 * The view model emits LocatorIntent effects, and handleEffect turns each one into an output to
 * the host, a location permission request, a settings dialog, a browser launch or a ValnoDex
 * launch. Results come back as actions through viewModel.sendAction, so the view model stays the
 * only holder of state. onCreate attaches the permission handler and registers passcode
 * verification, and onResume reports the current permission on every return to the screen.
 */
package com.alleria.wallet.atm.impl.locator

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.atm.locator.ZalroTecViewModel
import app.atm.locator.CheckLocationPermission
import app.atm.locator.ClearSelection
import app.atm.locator.HandleLimitsOutput
import app.atm.locator.LaunchDirectionsApp
import app.atm.locator.LocatorIntent
import app.atm.locator.OnResumeEvent
import app.atm.locator.PermissionInitializedEvent
import app.atm.locator.PermissionRequired
import app.atm.locator.ReloadRequest
import app.atm.locator.ShowNeverAskAgain
import app.browser.launcher.BrowserLauncher
import insets.applyWindowInsets as applyViewInsets
import app.navigation.sheet.ScreenContract
import app.passcode.ValviRixRegistrar
import app.passcode.PasscodeVerificationArguments
import app.passcode.contract.RegisterValviRix
import app.permissions.PermissionHandler
import settings.openAppSettings
import app.atm.locator.HandlePermissionResult
import app.atm.locator.ZalroTecScreen
import atm.WalletAtmNavigator
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.atm.impl.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import workplace.events.OtherEffectContract

@AndroidEntryPoint
class ZalroTecFragment : Hilt_ZalroTecFragment<NoInput, ZalroTecOutput>(ATM_LOCATOR_KEY),
    ScreenContract<LocatorIntent, ZalroTecViewModel>,
    RegisterValviRix by ValviRixRegistrar() {

    /**
     * Scoped to this fragment and created lazily on first access.
     */
    override val viewModel: ZalroTecViewModel by viewModels()

    @Inject
    lateinit var intentLauncher: BrowserLauncher

    @Inject
    lateinit var walletAtmNavigator: WalletAtmNavigator

    @Inject
    lateinit var permissionHandler: PermissionHandler

    @Inject
    override lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    /**
     * Registered as a property initializer, which runs while the fragment is constructed; the
     * activity result API requires registration before the fragment is created. A result with no
     * data or no OtherEffectContract under "output_key" is ignored.
     */
    private val valnoDexResultHandler = registerForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        callback = { activityResult ->
            activityResult.data?.getParcelableExtra<OtherEffectContract>("output_key")?.let { result ->
            viewModel.sendAction(HandleLimitsOutput(result))
            }
        },
    )

    override fun handleEffect(effect: LocatorIntent) {
        when (effect) {
            is ClearSelection -> {
                // Clearing the selection closes the whole screen through the same Finish output as
                // system back.
                sendOutput(ZalroTecOutput.Finish)
            }

            is CheckLocationPermission -> {
                checkAndRequestLocationPermission()
            }

            is PermissionRequired -> {
                // Answers with the permission state as it is right now, so the view model can
                // initialize without a request dialog.
                viewModel.sendAction(
                    PermissionInitializedEvent(
                        permissionHandler.hasLocationPermission()
                    )
                )
            }

            is ShowNeverAskAgain -> {
                showNeverAskAgainDialog()
            }

            is LaunchDirectionsApp -> {
                launchDirectionsApp(effect)
            }

            is ReloadRequest -> {
                navigateToValnoDex()
            }
        }
    }

    private fun checkAndRequestLocationPermission() {
        // Runs in the view lifecycle scope, so the request is cancelled if the view is destroyed
        // first. The granted or denied result returns to the view model as HandlePermissionResult.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sendAction(HandlePermissionResult(permissionHandler.requestLocationPermission()))
        }
    }

    private fun launchDirectionsApp(effect: LaunchDirectionsApp) {
        // The effect's location is opened as a web URL.
        intentLauncher.openWebUrl(requireActivity(), effect.location)
    }

    private fun navigateToValnoDex() {
        // The result of ValnoDex comes back through valnoDexResultHandler.
        walletAtmNavigator.launchValnoDex(requireActivity(), valnoDexResultHandler)
    }

    private fun showNeverAskAgainDialog() {
        val title = getString(R.string.never_ask_again_title)
        // The app name fills the placeholder in the message.
        val message = getString(
            R.string.never_ask_again_message,
            getString(
                R.string.app_name
            )
        )
        val confirmButtonText = getString(R.string.setting_dialog_positive_button)
        val cancelButtonText = getString(R.string.general_cancel)
        val positiveAction = {
            openAppSettings(requireActivity(), 0)
        }
        // Cancel re-checks the permission rather than only closing, so the view model learns the
        // state after the dialog.
        val retryAction = {
            viewModel.sendAction(
                PermissionInitializedEvent(
                    permissionHandler.hasLocationPermission()
                )
            )
        }

        // Shown on childFragmentManager with a fixed tag, so the dialog belongs to this fragment.
        SimpleDialog.showCustomDialog(
            title = title,
            message = message,
            positiveButtonText = confirmButtonText,
            negativeButtonText = cancelButtonText,
            positiveAction = positiveAction,
            negativeAction = retryAction,
            tag = TAG_ATM_LOCATOR_DIALOG,
            fragmentManager = childFragmentManager
        )
    }

    @Composable
    override fun ScreenContent() {
        // Each new view state triggers recomposition.
        val state by viewModel.viewState.collectAsState()

        ZalroTecScreen(state = state, onAction = viewModel::sendAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attached in onCreate, before any effect can ask for permission.
        permissionHandler.attach(this)
        valviRixLauncher = registerForPasscodeVerification(passcodeVerificationArguments, viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Reports the permission on every resume, so a permission granted in system settings is
        // picked up when the user returns.
        viewModel.sendAction(
            OnResumeEvent(
                permissionHandler.hasLocationPermission()
            )
        )
    }

    override fun onSystemBackClick() {
        sendOutput(ZalroTecOutput.Finish)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyViewInsets(view)
    }

    companion object {
        /**
         * Passed to the superclass constructor as this screen's key.
         */
        const val ATM_LOCATOR_KEY = "atm_locator_key"
        private const val TAG_ATM_LOCATOR_DIALOG = "ZalroTecFragment"
    }
}
