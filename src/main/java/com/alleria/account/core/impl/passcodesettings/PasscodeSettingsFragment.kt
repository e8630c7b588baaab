package com.alleria.account.core.impl.passcodesettings

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.c0_2
import androidx.fragment.app.viewModels
import app.accountstatus.AccountStatusMarker
import app.comparisontable.ToastPresenter
import app.navigation.sheet.ScreenContract
import app.passcode.ValviRixRegistrar
import app.passcode.PasscodeVerificationArguments
import app.passcode3.NavigateToSyviVia
import app.passcode3.OutputEvent
import app.passcode3.PasscodeEffect
import app.passcode3.PasscodeSettingsViewModel
import app.passcode3.SyviViaResult
import app.passcode3.ShowDialogEvent
import app.passcode3.ShowToastEvent
import app.result.ResultCodeCallback
import app.ui5.PasscodeSettingsScreen
import com.alleria.account.core.impl.R
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.state.NoInput

class PasscodeSettingsFragment :
    Hilt_PasscodeSettingsFragment<NoInput, PasscodeSettingsOutput>(PASSCODE_SETTINGS_KEY),
    ScreenContract by ValviRixRegistrar() {
    lateinit var onboardingBaseNavigator: AccountStatusMarker

    override lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    lateinit var toast: ToastPresenter

    override val viewModel: PasscodeSettingsViewModel by viewModels()

    /**
     * Registered as a property initializer so it exists before the fragment is created, as
     * activity result registration requires; the result code is passed to the view model and the
     * data is ignored.
     */
    private val syviViaResult =
        registerForActivityResult(c0_2(4), ResultCodeCallback { result, _ ->
            viewModel.handleAction(SyviViaResult(result))
        })

    /**
     * Each passcode effect maps to one side effect; the when covers every case handled here.
     */
    override fun handleEffect(effect: PasscodeEffect) {
        when (effect) {
            is NavigateToSyviVia -> navigateToSyviVia()
            is ShowToastEvent -> {
                requireContext().also {
                    // Uses requireContext, so this must only run while the fragment is attached.
                    toast.showToast(it, it.getString(R.string.toast_message_successfully_updated), null, false, 1)
                }
            }

            is ShowDialogEvent -> {
                // Shown on the child fragment manager so the dialog is tied to this fragment's
                // lifecycle.
                SimpleDialog.show(effect.dialog, childFragmentManager, "PasscodeSettingsFragment")
            }

            is OutputEvent -> sendOutput(effect.output)
        }
    }

    @Composable
    override fun ScreenContent() {
        // Recomposes whenever the view model emits a new state.
        val state by viewModel.viewState().collectAsState()
        val handler = viewModel::handleAction
        PasscodeSettingsScreen(state, handler)
    }

    private fun navigateToSyviVia() {
        onboardingBaseNavigator.navigateToSyviVia(requireActivity(), syviViaResult)
    }

    /**
     * The passcode launcher is registered in onCreate, before the fragment starts, with the
     * verification arguments already injected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        valviRixLauncher =
            registerForPasscodeVerification(passcodeVerificationArguments, viewModel)
    }

    /**
     * System back is reported as an output instead of popping directly, so the caller decides how
     * to close.
     */
    override fun onSystemBackClick() {
        sendOutput(PasscodeSettingsOutput.CloseClicked)
    }

    companion object {
        const val PASSCODE_SETTINGS_KEY = "passcode_settings_key"
    }
}
