/*
 * Hosts the cash deposit map screen. The composable collects state from CashDepositMapViewModel
 * and sends taps to handleAction, and the view model's effects come back through handleEffect. The
 * current location grant is reported to the view model on each resume as OnResumeEvent, and as
 * InitializeEvent on the check and dialog-cancel paths. Results for the caller leave through
 * sendOutput, either from a SendOutput effect or from the back press.
 */
package com.alleria.wallet.deposit.impl.cashdeposit.map

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.deposit.impl.R
import common.setupAccessibility
import dagger.hilt.android.AndroidEntryPoint
import app.cashdeposit.map.CashDepositMapViewModel
import depositmap.CheckLocationPermissionEffect
import depositmap.CheckPermissionEffect
import app.cashdeposit.map.InitializeEvent
import app.cashdeposit.map.LaunchDirectionsApp
import app.cashdeposit.map.MapScreenState
import app.cashdeposit.map.OnResumeEvent
import app.cashdeposit.map.SendOutput
import depositmap.ShowLocationRationaleEffect
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.browser.launcher.BrowserLauncher
import app.permissions.PermissionHandler
import app.navigation.sheet.ScreenContract
import settings.openAppSettings
import app.cashdeposit.map.CashDepositMapScreen
import app.cashdeposit.map.requestLocationPermissionSuspend
import androidx.compose.runtime.collectAsState

@AndroidEntryPoint
class CashDepositMapFragment :
    Hilt_CashDepositMapFragment<NoInput, CashDepositMapOutput>(CASH_DEPOSIT_MAP_KEY), ScreenContract<MapScreenState, CashDepositMapViewModel> {
    override val viewModel: CashDepositMapViewModel by viewModels()

    @Inject
    lateinit var intentLauncher: BrowserLauncher

    @Inject
    lateinit var permissionHandler: PermissionHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching in onCreate binds the handler to this fragment before onResume or any effect
        // first asks it about the location grant.
        permissionHandler.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAccessibility(view)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, which also reports any change the user made in app settings after
        // the rationale dialog.
        viewModel.sendAction(
            OnResumeEvent(
                permissionHandler.hasLocationPermission()
            )
        )
    }

    @Composable
    override fun ScreenContent() {
        val viewState by viewModel.viewState.collectAsState()

        CashDepositMapScreen(
            viewState = viewState,
            onActionClick = viewModel::handleAction,
        )
    }

    /**
     * Each effect type leads to exactly one action. The payload of a SendOutput effect is cast to
     * CashDepositMapOutput before it is sent.
     */
    override fun handleEffect(effect: MapScreenState) {
        when (effect) {
            is CheckLocationPermissionEffect -> checkAndRequestLocationPermission()
            is CheckPermissionEffect -> checkPermissionAndInitialize()
            is LaunchDirectionsApp -> launchDirectionsApp(effect)
            is SendOutput -> sendOutput(effect.output as CashDepositMapOutput)
            is ShowLocationRationaleEffect -> showLocationRationaleDialog()
        }
    }

    private fun checkAndRequestLocationPermission() {
        // The view lifecycle scope cancels the suspended request if the view is destroyed before
        // it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            // The result goes to the view model as HandlePermissionResult, which initializes the map.
            requestLocationPermissionSuspend()
        }
    }

    private fun checkPermissionAndInitialize() {
        // Reads the grant without asking the user and passes it on, so the view model initializes
        // with a granted or denied state.
        val isGranted = permissionHandler.hasLocationPermission()
        viewModel.sendAction(
            InitializeEvent(isGranted)
        )
    }

    private fun launchDirectionsApp(effect: LaunchDirectionsApp) {
        // The effect's formattedLocationString is passed to openWebUrl as the address to open.
        intentLauncher.openWebUrl(
            requireActivity(),
            effect.formattedLocationString
        )
    }

    private fun showLocationRationaleDialog() {
        // The dialog is shown in the child fragment manager under a fixed tag. Continue calls
        // openAppSettings, and the new grant is picked up by onResume when the user returns.
        // Cancel initializes the map with the current grant, which may still be denied.
        SimpleDialog.showCustomDialog(
            title = getString(R.string.signup_location_srvices_title),
            message = getString(
                R.string.signup_location_srvices_not_allowed_body,
                getString(R.string.general_branch),
            ),
            positiveButtonText = getString(R.string.signup_continue),
            negativeButtonText = getString(R.string.general_cancel),
            positiveAction = { openAppSettings(requireActivity(), 0) },
            negativeAction = {
                viewModel.sendAction(
                    InitializeEvent(permissionHandler.hasLocationPermission())
                )
            },
            tag = "CashDepositMapFragment",
            fragmentManager = childFragmentManager,
        )
    }

    /**
     * Back sends CloseClicked, the same as on the learn-more screen.
     */
    override fun onSystemBackClick() {
        sendOutput(CashDepositMapOutput.CloseClicked)
    }

    companion object {
        const val CASH_DEPOSIT_MAP_KEY = "cash_deposit_map_key"
    }
}
