package com.alleria.wallet.directdeposit.impl.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import app.mvi.BaseActivity
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.wallet.directdeposit.impl.R
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareFragment
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareInput
import dagger.hilt.android.AndroidEntryPoint
import app.directdeposit.coordinator.BackEvent
import app.directdeposit.coordinator.ContinueFromPrimerEvent
import directdeposit.DirectDepositCoordinatorEffect
import app.directdeposit.coordinator.DirectDepositCoordinatorViewModel
import app.directdeposit.coordinator.EnterSpecificAmountAction
import app.directdeposit.coordinator.FinishNavigation
import app.directdeposit.coordinator.NavigateToAchCopyAction
import app.directdeposit.coordinator.NavigateToEmailEntryAction
import app.directdeposit.coordinator.NavigateToEmployerSelectionAction
import directdeposit.PopToShareScreen
import app.directdeposit.coordinator.ResetAction
import app.directdeposit.coordinator.ShowAmountEntered
import app.directdeposit.coordinator.ShowCardLimit
import app.directdeposit.coordinator.ShowEmailEntryAction
import app.directdeposit.coordinator.ShowPercentSelection
import app.directdeposit.coordinator.ShowSignatureResult
import app.comparisontable.ToastPresenter
import app.home.startup.HomeActivityHolder
import inputpad.GarreVoPadNavigator
import logging.Logger
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import navigation.Navigator
import app.helpers.ForageHelpers
import java.io.IOException
import javax.inject.Inject

@AndroidEntryPoint
class DirectDepositCoordinatorActivity : BaseActivity() {

    override val viewModel: DirectDepositCoordinatorViewModel by viewModels()

    @Inject
    lateinit var toast: ToastPresenter

    @Inject
    lateinit var genericNavigator: Navigator

    @Inject
    lateinit var garreVoPadNavigator: GarreVoPadNavigator

    @Inject
    lateinit var signatureNavigator: ForageHelpers

    @Inject
    lateinit var homeActivityContextProvider: HomeActivityHolder

    /**
     * Casts without a check, so the view model must only emit CoordinatorViewState here.
     */
    override fun renderViewState(viewState: ViewState) {
        val state = viewState as CoordinatorViewState
        this.renderContentVisibility(state.isContentVisible)
        this.renderOverlayVisibility(state.isOverlayVisible)
    }

    /**
     * Each child screen reports back under its own result key, and every key is routed to the
     * matching view model handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the ones the child dialogs publish their results under, or their
        // results never reach the view model.
        registerResultListener("direct_deposit_employer_selection_key") { result ->
            viewModel.onEmployerSelectionResult(result)
        }
        registerResultListener("DIRECT_DEPOSIT_ACH_COPY_KEY") { result ->
            viewModel.onAchCopyResult(result)
        }
        registerResultListener("direct_deposit_share_key") { result ->
            viewModel.onShareResult(result)
        }
        registerResultListener("direct_deposit_email_entry_key") { result ->
            viewModel.onEmailEntryResult(result)
        }
        registerResultListener("percent_selection_key") { result ->
            viewModel.onPercentSelectionResult(result)
        }
        registerResultListener(garreVoPadNavigator.resultKey) { result ->
            viewModel.onGarreVoResult(result)
        }
        registerResultListener(signatureNavigator.resultKey) { result ->
            viewModel.onSignatureResult(result)
        }
        registerResultListener("direct_deposit_primer_key") { result ->
            viewModel.onPrimerResult(result)
        }
        registerResultListener(genericNavigator.resultKey) { result ->
            viewModel.onGenericResult(result)
        }
    }

    /**
     * Cleanup runs on every finish path, including the FinishNavigation effect, before the
     * activity closes.
     */
    override fun finish() {
        // Removes the signature image captured during the flow.
        try {
            // Failure to delete is only logged so that finishing is never blocked.
            deleteFile("signature.png")
        } catch (e: IOException) {
            Logger.d(e)
        }
        super.finish()
    }

    override fun handleEffect(effect: ViewStateMarker) {
        // Casts without a check, so only DirectDepositCoordinatorEffect values may be emitted as
        // effects here.
        when (val viewEffect = effect as DirectDepositCoordinatorEffect) {
            is FinishNavigation -> {
                // The output is set before finish() so the caller receives it when this activity
                // closes.
                viewEffect.output?.let { setOutput(it) }
                viewEffect.emailForSuccessToast?.let { email ->
                    val emailText = email.resolveLabel(this@DirectDepositCoordinatorActivity)
                    // The toast is shown on the home activity's context because this activity
                    // finishes right after; it is skipped if no home activity is held.
                    homeActivityContextProvider.activity?.let { context ->
                        toast.showToast(
                            context,
                            getString(R.string.email_successfully_updated, emailText),
                            null,
                            false,
                            1,
                        )
                    }
                }
                finish()
            }
            is NavigateToAchCopyAction -> showDialog {
                DirectDepositAchCopyDialog.newInstance(
                    state = viewEffect.state,
                    reason = viewEffect.reason,
                )
            }
            is ShowSignatureResult -> showDialog {
                DirectDepositSignatureDialog.newInstance(
                    viewEffect.signatureImageAbsolutePath,
                    viewEffect.quickEnrollEnabled,
                )
            }
            is ShowCardLimit -> showDialog { CardLimitDialog.newInstance(viewEffect.enabled) }
            is NavigateToEmailEntryAction -> showDialog { buildDirectDepositEmailActionDialog(viewEffect.email) }
            is NavigateToEmployerSelectionAction -> showDialog {
                DirectDepositEmployerSelectionDialog.newInstance(viewEffect.walletAccountType)
            }
            is EnterSpecificAmountAction -> showDialog {
                garreVoPadNavigator.createDialog(
                    getString(R.string.transfer_direct_deposit_monetary_input_title),
                    getString(R.string.transfer_direct_deposit_monetary_input_text),
                )
            }
            is ShowPercentSelection -> showDialog { PercentSelectionBottomSheet.newInstance(viewEffect.percent) }
            is ShowEmailEntryAction -> showDialog { DirectDepositEmailEntryDialog.newInstance(viewModel.email) }
            is ContinueFromPrimerEvent -> showDialog {
                signatureNavigator.createDialog(this@DirectDepositCoordinatorActivity)
            }
            is BackEvent -> this.handleBackEvent()
            is PopToShareScreen -> supportFragmentManager.popBackStack("DirectDepositShareFragment", 0)
            is ShowAmountEntered -> {
                // The share screen is found by its fragment tag; if it is absent, the entered
                // amount is dropped.
                val directDepositShareFragment: DirectDepositShareFragment? = supportFragmentManager.findFragmentByTag("DirectDepositShareFragment") as? DirectDepositShareFragment
                directDepositShareFragment?.apply {
                    // Arguments are rewritten in place with a fresh input that keeps every field
                    // but the percent and amount, so the screen reads the new values from its
                    // arguments.
                    arguments?.getParcelable<DirectDepositShareInput>("input_key")
                        ?.also { input ->
                            arguments?.apply {
                                putParcelable(
                                    "input_key",
                                    DirectDepositShareInput(
                                        buttonResId = input.buttonResId,
                                        isMinor = input.isMinor,
                                        isNoLocationFlow = input.isNoLocationFlow,
                                        percentSelected = viewEffect.percentSelected,
                                        amountEntered = viewEffect.amountEntered,
                                        hasPayrollIntegration = input.hasPayrollIntegration,
                                    ),
                                )
                            }
                        }
                }
            }
            is ResetAction -> SimpleDialog.showErrorDialog(
                fragmentManager = supportFragmentManager,
            )
        }
    }
}
