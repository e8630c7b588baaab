/*
 * Hosts a Compose screen backed by EwaMainViewModel. EwaHomeScreen renders the view model's state
 * and sends user actions back through handleAction. Effects from the view model reach
 * handleEffect, which sends output, starts the advance or manual-payback flow, or shows a dialog.
 * Both flows use activity-result launchers registered at construction. Their results make the view
 * model reload through RetryAction with no qualifications, while updateViewState pushes new
 * qualifications through the same action.
 */
package com.alleria.ewa.core.impl.main

import advance.EwaAdvanceNavigator
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.compose.runtime.collectAsState
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.ewa.advance.api.coordinator.BriraDexCoordinatorInput
import com.alleria.ewa.advance.api.coordinator.BriraDexCoordinatorOutput
import com.alleria.ewa.core.impl.R
import com.alleria.models.api.ewa.QualificationsInfo
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import dagger.hilt.android.AndroidEntryPoint
import insets.applyWindowInsets
import javax.inject.Inject
import app.onboarding.EwaOnboardingNavigator
import payback.ManualPaybackNavigator
import result.ResultCallbackAdapter
import app.navigation.sheet.ScreenContract
import navigation.BottomNavigationHost

@AndroidEntryPoint
internal class EwaMainFragment :
    Hilt_EwaMainFragment<EwaMainInput, EwaMainState>(EWA_MAIN_KEY),
    ScreenContract<NavigationEvent, EwaMainViewModel> {

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * but not the fragment's removal.
     */
    override val viewModel: EwaMainViewModel by viewModels()

    @Inject
    lateinit var ewaAdvanceNavigator: EwaAdvanceNavigator

    @Inject
    lateinit var ewaOnboardingNavigator: EwaOnboardingNavigator

    @Inject
    lateinit var manualPaybackNavigator: ManualPaybackNavigator

    /**
     * Launchers must be registered before the fragment reaches STARTED, so they are field
     * initializers. The adapter hands onBriraDexResult an output, which may be null, and the
     * result code.
     */
    private val briraDexResultHandler =
        registerForActivityResult(StartActivityForResult(), ResultCallbackAdapter(::onBriraDexResult))

    /**
     * onManualPaybackResult ignores the contents of the ActivityResult.
     */
    private val manualPaybackResultHandler =
        registerForActivityResult(StartActivityForResult(), ::onManualPaybackResult)

    override fun handleEffect(effect: NavigationEvent) {
        // Each effect maps to exactly one fragment action, and only SendOutput produces output.
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
            is NavigateToAdvance -> navigateToAdvance(effect)
            is NavigateToManualPayback -> navigateToManualPayback(effect)
            is ShowInsufficientFunds -> showInsufficientFundsDialog()
            is ShowErrorDialog -> showErrorDialog(effect)
        }
    }

    /**
     * The result returns through briraDexResultHandler, which maps it to onBriraDexResult.
     */
    private fun navigateToAdvance(effect: NavigateToAdvance) {
        // requireActivity throws if the fragment is detached, so these effects must arrive while
        // it is attached.
        ewaAdvanceNavigator.navigateToBriraDex(
            requireActivity(),
            BriraDexCoordinatorInput(
                nextPayDay = effect.nextPayDay,
                advanceLimit = effect.advanceLimit
            ),
            briraDexResultHandler
        )
    }

    private fun navigateToManualPayback(effect: NavigateToManualPayback) {
        manualPaybackNavigator.navigateToManualPayback(
            requireActivity(),
            @Suppress("UNCHECKED_CAST") (effect.outstandingTransactions as List<android.os.Parcelable>),
            manualPaybackResultHandler
        )
    }

    /**
     * The dialog lives in the child fragment manager, so it closes with this fragment;
     * the dialog is tagged with this screen's class name.
     */
    private fun showErrorDialog(effect: ShowErrorDialog) {
        SimpleDialog.showContentDialog(
            content = effect.dialogContent,
            fragmentManager = childFragmentManager,
            requestKey = EwaMainFragment::class.java.simpleName
        )
    }

    private fun showInsufficientFundsDialog() {
        // Both dialogs use the class simple name, "EwaMainFragment", as a tag or request key. No
        // button handlers are passed here.
        SimpleDialog.showCustomDialog(
            title = getString(R.string.ewa_insufficient_funds_title),
            message = getString(R.string.ewa_insufficient_funds_desc),
            positiveButtonText = getString(R.string.ewa_insufficient_funds_funding_btn),
            negativeButtonText = getString(R.string.dob_image_dialog_btn_cancel_label),
            tag = EwaMainFragment::class.java.simpleName,
            fragmentManager = childFragmentManager,
        )
    }

    @Suppress("FunctionNaming")
    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes EwaHomeScreen each time viewState emits.
        val state by viewModel.viewState.collectAsState()
        EwaHomeScreen(
            state = state,
            onAction = viewModel::handleAction
        )
    }

    override fun onSystemBackClick() {
        // Back is not handled locally. It becomes EwaMainOutput.BackClicked for whoever consumes
        // this screen's output.
        sendOutput(EwaMainOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets are applied after super, once the view exists.
        applyWindowInsets(view)
    }

    fun updateViewState(qualifications: QualificationsInfo) {
        // External updates share the reload path that runs after the flows, but they carry data.
        viewModel.sendAction(RetryAction(qualifications))
    }

    private fun onBriraDexResult(output: BriraDexCoordinatorOutput?, resultCode: Int) {
        when (output) {
            is BriraDexCoordinatorOutput.FinishSuccessfully -> {
                // Unlike updateViewState, no qualifications are passed after a finished advance.
                viewModel.sendAction(RetryAction(qualificationsInfo = null))
                // The advance flow may ask to continue on the wallet tab of the hosting activity.
                if (output.navigateToWallet) {
                    (requireActivity() as? BottomNavigationHost)?.selectTab(BottomNavigationTab.Wallet)
                }
            }
            // With no output nothing is refreshed. resultCode is not read in either branch.
            null -> Unit
        }
    }

    private fun onManualPaybackResult(result: ActivityResult) {
        // The screen reloads after every return from manual payback, whatever the result code.
        viewModel.sendAction(RetryAction(qualificationsInfo = null))
    }

    companion object {
        /**
         * This is passed to the base constructor, and it is internal so that code in this module
         * can refer to the same key.
         */
        internal const val EWA_MAIN_KEY = "ewa_main_key"
    }
}
