/*
 * Hosts the passcode entry screen and connects it to PasscodeEntryViewModel. The screen sends user
 * events to the view model, and the view model's effects come back through handleEffect. Depending
 * on the effect, the fragment launches the SyviVia activity, shows an error dialog or a toast, or
 * sends output to the caller. The SyviVia activity's result is passed back to the view model as a
 * HandleSyviViaOutput action.
 */
package com.alleria.onboarding.base.api.entry.passcode

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.androidextensions.api.util.DialogContent
import app.navigation.sheet.ScreenContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.OnboardingBaseNavigator
import app.onboarding.passcode.HandleSyviViaOutput
import app.onboarding.passcode.NavigateToSyviVia
import app.onboarding.passcode.PasscodeEffect
import app.onboarding.passcode.PasscodeAction
import app.onboarding.passcode.PasscodeEntryViewModel
import app.onboarding.passcode.ResetFinished
import app.onboarding.passcode.SendOutput
import app.onboarding.passcode.ShowErrorDialog
import app.onboarding.passcode.ViewStateUpdateEvent
import com.alleria.onboarding.base.api.syvivia.coordinator.SyviViaCoordinatorOutput
import result.ResultCallbackAdapter
import screens.PasscodeEntryScreen
import app.comparisontable.ToastPresenter
import androidx.compose.runtime.collectAsState

@AndroidEntryPoint
internal class PasscodeEntryFragment : Hilt_PasscodeEntryFragment<PasscodeEntryInput, PasscodeEffect>(
    PASSCODE_ENTRY_KEY,
),
    ScreenContract<PasscodeAction, PasscodeEntryViewModel> {

    override val viewModel: PasscodeEntryViewModel by viewModels()

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. A missing or cancelled result arrives as null and is still
     * passed on.
     */
    private val syviViaResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallbackAdapter { result: SyviViaCoordinatorOutput?, _: Int ->
            viewModel.dispatchAction(HandleSyviViaOutput(result))
        },
    )

    @Inject
    lateinit var onboardingBaseNavigator: OnboardingBaseNavigator

    @Inject
    lateinit var toast: ToastPresenter

    /**
     * The effects below fall into four groups: launching SyviVia, showing an error dialog, showing
     * a reset toast, or passing output straight to the caller.
     */
    override fun handleEffect(effect: PasscodeAction) {
        when (effect) {
            is NavigateToSyviVia -> navigateToSyviVia(effect.forLogin)
            is ShowErrorDialog -> showErrorDialog(effect.dialogContent, effect.continueOnDismiss)
            is ResetFinished -> {
                val context = requireContext()
                toast.showToast(context, context.getString(2131952999), null, false, 1)
            }
            is SendOutput -> sendOutput(effect.output)
        }
    }

    private fun navigateToSyviVia(forLogin: Boolean) {
        onboardingBaseNavigator.launchActivity(
            fragmentActivity = requireActivity(),
            forLogin = forLogin,
            resultLauncher = syviViaResult,
        )
    }

    private fun showErrorDialog(dialogContent: DialogContent, continueOnDismiss: Boolean) {
        // Runs its callback when the dialog is dismissed. If continueOnDismiss is false, the view
        // model refreshes its state and the user stays on this screen. If it is true, the flow
        // moves on with a Continue output.
        SimpleDialog.showDialogContent(dialogContent, childFragmentManager, "PasscodeEntryFragment") {
            when {
                !continueOnDismiss -> viewModel.dispatchAction(ViewStateUpdateEvent)

                else -> sendOutput(PasscodeEntryOutput.Continue())
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        PasscodeEntryScreen(
            state = viewModel.viewState.collectAsState().value,
            onEvent = viewModel::dispatchAction,
        )
    }

    override fun onSystemBackClick() {
        // showBack takes priority when both flags are set. When neither flag is set, the system
        // back gesture sends nothing.
        when {
            input.showBack -> sendOutput(PasscodeEntryOutput.BackClicked)
            input.showClose -> sendOutput(PasscodeEntryOutput.CloseClicked)
        }
    }

    companion object {
        const val PASSCODE_ENTRY_KEY = "passcode_entry_key"
    }
}
