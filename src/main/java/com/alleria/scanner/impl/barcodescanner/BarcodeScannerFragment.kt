/*
 * Hosts the barcode scanner screen by drawing a Compose screen from the view model's view state,
 * passing lifecycle and user events to the view model as actions, and carrying out the effects it
 * emits. For the camera permission, the view model emits a check effect, the fragment asks for the
 * permission, and the result goes back as an action. A denial shows a rationale dialog, and
 * confirming it leads to the device app settings. Results leave through sendOutput. The permission
 * handler is attached to this fragment in onCreate, before any effect can ask for a permission.
 */
package com.alleria.scanner.impl.barcodescanner

import android.Manifest
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.scanner.api.BarcodeScannerInput
import com.alleria.scanner.api.BarcodeScannerOutput
import com.alleria.scanner.impl.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.browser.launcher.BrowserLauncher
import app.permissions.FragmentPermissionManager
import app.permissions.PermissionHandler
import app.navigation.sheet.ScreenContract
import settings.openAppSettings

@AndroidEntryPoint
internal class BarcodeScannerFragment :
    Hilt_BarcodeScannerFragment<BarcodeScannerInput, BarcodeScannerOutput>(
        BARCODE_SCANNER_KEY
    ),
    ScreenContract<ScannerEvent, BarcodeScannerViewModel> {

    companion object {
        const val BARCODE_SCANNER_KEY = "barcode_scanner_key"
        private const val REQUEST_CODE_APP_SETTINGS = 1
        /**
         * Put in front of the support number's digits to build the URI handed to the dialer.
         */
        private const val SUPPORT_NUMBER_PREFIX = "tel:"
    }

    @Inject
    lateinit var intentLauncher: BrowserLauncher

    @Inject
    lateinit var permissionHandler: PermissionHandler

    /**
     * Scoped to this fragment, so the same view model instance lasts across configuration changes.
     */
    override val viewModel: BarcodeScannerViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        ScannerScreen(
            viewState = viewModel.viewState.collectAsState().value,
            actionHandler = remember(viewModel) { viewModel::handleAction }
        )
    }

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (permissionHandler as FragmentPermissionManager).attach(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.handleAction(PauseScanningAction)
    }

    override fun onSystemBackClick() {
        // With a back button shown the system back reports BackClicked; otherwise it reports
        // CloseClicked.
        if (input.showBack) {
            sendOutput(BarcodeScannerOutput.BackClicked)
        } else {
            sendOutput(BarcodeScannerOutput.CloseClicked)
        }
    }

    fun resumeScanning() {
        // The view model only emits the permission check effect if startCameraOnResume is still
        // true.
        viewModel.handleAction(ResumeScanningAction)
    }

    // endregion

    // region Effects

    override fun handleEffect(effect: ScannerEvent) {
        when (effect) {
            is CheckCameraPermissionEffect -> checkAndRequestCameraPermission()
            is ShowCameraPermissionRationale -> showCameraPermissionRationale()
            is NavigateToAppSettingsEffect -> navigateToDeviceAppSettings()
            is LaunchSupportPhoneEffect -> launchSupportPhoneIntent()
            is SendOutput -> sendOutput(effect.output)
        }
    }

    private fun checkAndRequestCameraPermission() {
        // Runs in the view's lifecycle scope, so a pending request is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val result =
                (permissionHandler as FragmentPermissionManager)
                    .requestPermissions(arrayOf(Manifest.permission.CAMERA))
            // GRANTED turns startCameraOnResume on, DENIED or SHOW_RATIONALE turns it off and
            // shows the rationale, and PERMANENTLY_DENIED turns it off.
            viewModel.handleAction(HandleCameraPermissionResult(result))
        }
    }

    private fun launchSupportPhoneIntent() {
        val rawNumber = getString(R.string.support_phone_number)
        // Keeps only the digits, so "(12) 34-56" becomes "123456" and the dialer gets
        // "tel:123456".
        val digitsOnly = rawNumber.filter { it.isDigit() }
        intentLauncher.openDialer(requireActivity(), "$SUPPORT_NUMBER_PREFIX$digitsOnly")
    }

    // endregion

    // region Navigation

    private fun navigateToDeviceAppSettings() {
        openAppSettings(requireActivity(), REQUEST_CODE_APP_SETTINGS)
    }
    // endregion

    private fun showCameraPermissionRationale() {
        val title = getString(R.string.title_camera_permission_rationale)

        val body =
            getString(
                R.string.message_camera_permission_rationale,
                getString(R.string.app_name)
            )

        val positiveButtonLabel = getString(R.string.btn_allow_access)
        val negativeButtonLabel = getString(R.string.not_now)

        // Only the action button sends RationaleConfirmedAction, which turns startCameraOnResume
        // back on and opens settings. Cancelling sends nothing and leaves the camera off.
        SimpleDialog.showActionDialog(
            title = title,
            message = body,
            actionText = positiveButtonLabel,
            cancelText = negativeButtonLabel,
            onActionClicked = { viewModel.handleAction(RationaleConfirmedAction) },
            fragmentManager = childFragmentManager
        )
    }
}
