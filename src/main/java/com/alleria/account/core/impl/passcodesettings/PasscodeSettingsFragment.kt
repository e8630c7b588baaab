package com.alleria.account.core.impl.passcodesettings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.comparisontable.ToastPresenter
import app.navigation.sheet.ScreenContract
import app.passcode3.PasscodeEvent2
import app.passcode3.PasscodeSettingsViewModel
import app.passcode3.ShowErrorDialog
import app.ui5.PasscodeSettingsScreen
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.state.NoInput
import dagger.hilt.android.AndroidEntryPoint

/**
 * The passcode-on-launch setting of the Account tab. Its view model loads and saves the
 * setting and emits only ShowErrorDialog, so that is the one effect handled here; the output
 * (close) goes to the account coordinator under PASSCODE_SETTINGS_KEY.
 */
@AndroidEntryPoint
class PasscodeSettingsFragment :
    Hilt_PasscodeSettingsFragment<NoInput, PasscodeSettingsOutput>(PASSCODE_SETTINGS_KEY),
    ScreenContract<PasscodeEvent2, PasscodeSettingsViewModel> {

    lateinit var toast: ToastPresenter

    override val viewModel: PasscodeSettingsViewModel by viewModels()

    override fun handleEffect(effect: PasscodeEvent2) {
        when (effect) {
            is ShowErrorDialog -> SimpleDialog.showDialogContent(
                effect.dialogContent,
                childFragmentManager,
                "PasscodeSettingsFragment",
            )
            else -> Unit
        }
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.viewState.collectAsState()
        PasscodeSettingsScreen(state, viewModel::dispatch)
    }

    /** System back is reported as an output, so the coordinator decides how to close. */
    override fun onSystemBackClick() {
        sendOutput(PasscodeSettingsOutput.CloseClicked)
    }

    companion object {
        const val PASSCODE_SETTINGS_KEY = "passcode_settings_key"
    }
}
