/*
 * Hosts the workplaces screen. It renders view-model state with Compose, sends user actions to the
 * view model and carries out the one-off effects the view model emits. Adding a workplace runs a
 * separate activity through the onboarding navigator. Its result comes back through an
 * activity-result launcher and returns to the view model as HandleAddWorkplaceOutput. Both the
 * system back press and the SendOutput effect end in sendOutput with BackClicked.
 */
package com.alleria.account.core.impl.workplaces

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.comparisontable.ToastPresenter
import app.navigation.sheet.ScreenContract
import onboarding.OnboardingLocationsNavigator
import com.alleria.androidextensions.api.util.DialogContent
import result.ResultCallbackAdapter
import app.statements.ui.collectAsComposeState
import app.statements.ui.requestKey
import com.alleria.onboarding.locations.api.addworkplace.AddWorkplaceCoordinatorOutput as WorkplaceResult
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WorkplacesFragment :
    Hilt_WorkplacesFragment<WorkplacesInput, WorkplacesOutput>(WORKPLACES_KEY),
    ScreenContract<AddWorkplaceViewState, WorkplacesViewModel> {
    @Inject
    lateinit var customToast: ToastPresenter

    @Inject
    lateinit var onboardingLocationsNavigator: OnboardingLocationsNavigator

    override val viewModel: WorkplacesViewModel by viewModels()

    /**
     * The launcher is registered in a property initializer, at construction, so registration
     * happens before the fragment is created, as the activity-result API requires. The callback's
     * second argument is ignored, and a null output is passed on to the view model as it is.
     */
    private val addWorkplaceResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultCallbackAdapter { output: WorkplaceResult?, _: Int ->
                viewModel.handleAction(HandleAddWorkplaceOutput(output))
            }
        )

    /**
     * Each branch turns one effect into a UI call. The toast is shown with the formatted string,
     * then null, false and 1 as the presenter's remaining arguments.
     */
    override fun handleEffect(effect: AddWorkplaceViewState) {
        when (effect) {
            is ShowErrorDialog -> showErrorDialog(effect.dialogContent)
            is SendOutput -> sendOutput(effect.output)
            is ShowSuccessToast -> customToast.showToast(
                requireContext(),
                getString(effect.resId, effect.locationName),
                null,
                false,
                1
            )

            is AddWorkplace -> launchAddWorkplaceActivity(effect)
        }
    }

    /**
     * Passes both flags from the effect, and passes addWorkplaceResult so the outcome returns to
     * this fragment's callback.
     */
    private fun launchAddWorkplaceActivity(effect: AddWorkplace) {
        onboardingLocationsNavigator.launchAddWorkplace(
            requireActivity(),
            effect.disableBackNav,
            effect.noCurrentEmployer,
            launcher = addWorkplaceResult
        )
    }

    /**
     * The dialog is shown on this fragment's child fragment manager, under this screen's request
     * key.
     */
    private fun showErrorDialog(dialogContent: DialogContent) {
        SimpleDialog.showContentDialog(
            dialogContent,
            childFragmentManager,
            requestKey()
        )
    }

    @Composable
    override fun ScreenContent() {
        // Collecting the state flow as Compose state makes WorkplacesScreen recompose for each new
        // value. The screen's actions go straight to handleAction.
        val viewState = viewModel.viewState
            .collectAsComposeState()
        WorkplacesScreen(
            state = viewState.value,
            dispatchAction = viewModel::handleAction
        )
    }

    companion object {
        /**
         * Key given to the base class constructor.
         */
        const val WORKPLACES_KEY = "workplaces_key"
    }

    /**
     * System back bypasses the view model and emits BackClicked directly, with the same result as
     * the SendOutput effect.
     */
    override fun onSystemBackClick() {
        sendOutput(WorkplacesOutput.BackClicked)
    }
}
