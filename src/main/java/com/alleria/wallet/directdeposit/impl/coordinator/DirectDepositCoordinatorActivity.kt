/*
 * Runs the direct deposit flow as one activity whose child screens are driven by
 * DirectDepositCoordinatorViewModel. Each child screen reports back through a fragment result key
 * registered in onCreate, and the activity hands that result to the matching view model handler.
 * The view model answers with effects that handleEffect turns into screen pushes, back navigation,
 * an input refresh on the share screen, an error dialog or finishing. renderViewState only toggles
 * content and overlay visibility. The injected fields are filled by CoordinatorInjector once a
 * context is available, so they must not be read before that.
 */
package com.alleria.wallet.directdeposit.impl.coordinator

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import app.mvi.BaseActivity
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.wallet.directdeposit.impl.R
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareFragment
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareInput
import dagger.hilt.android.AndroidEntryPoint
import app.directdeposit.coordinator.BackEvent
import app.directdeposit.share2.RefreshFormEvent
import app.directdeposit.coordinator.ContinueFromPrimerEvent
import app.directdeposit.coordinator.DirectDepositCoordinatorEffect
import app.directdeposit.coordinator.DirectDepositCoordinatorViewModel
import app.directdeposit.coordinator.EnterSpecificAmountAction
import app.directdeposit.coordinator.FinishNavigation
import app.directdeposit.coordinator.NavigateToAchCopyAction
import app.directdeposit.coordinator.NavigateToEmailEntryAction
import app.directdeposit.coordinator.NavigateToEmployerSelectionAction
import app.directdeposit.coordinator.PopToShareScreen
import app.directdeposit.coordinator.ResetAction
import app.directdeposit.coordinator.ShowPrimer
import app.directdeposit.coordinator.UpdateFragmentData
import app.directdeposit.coordinator.ShowPercentSelection
import app.directdeposit.coordinator.ShowSignatureResult
import app.comparisontable.ToastPresenter
import app.home.startup.HomeActivityHolder
import app.features.FeatureNavigator as GarreVoPadNavigator
import logging.Logger
import app.navigation.sheet.ScreenConfig
import app.valsavex.navigation.navigateBack
import app.valsavex.navigation.showScreen
import com.alleria.garrevo.api.FundSourceValues
import com.alleria.garrevo.api.GarreVoPadInput
import com.alleria.garrevo.impl.GarreVoPadFragment
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.signature.api.SignatureInput
import com.alleria.signature.impl.SignatureFragment
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyFragment
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyInput
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryFragment
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryInput
import com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionFragment
import com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionInput
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionFragment
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionInput
import com.alleria.wallet.directdeposit.impl.primer.DirectDepositPrimerFragment
import com.alleria.wallet.directdeposit.impl.primer.DirectDepositPrimerInput
import app.pricing.PricePresets
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import app.navigation.Navigator
import java.io.IOException
import javax.inject.Inject
import app.coordinator2.CoordinatorInjector

@AndroidEntryPoint
class DirectDepositCoordinatorActivity : BaseActivity() {

    /**
     * Obtained through viewModels(), so one instance is kept across configuration changes and
     * shared by every result listener and effect branch below.
     */
    override val viewModel: DirectDepositCoordinatorViewModel by viewModels()

    init {
        // Fills the injected fields once a context is attached.
        addOnContextAvailableListener(CoordinatorInjector(this, 1))
    }

    /**
     * Used only for the email success toast shown when the flow finishes.
     */
    @Inject
    lateinit var toast: ToastPresenter

    @Inject
    lateinit var genericNavigator: Navigator

    @Inject
    lateinit var garreVoPadNavigator: GarreVoPadNavigator

    /**
     * The success toast is shown through the held home activity rather than this one, which
     * finishes right after; when no home activity is held, the toast is skipped.
     */
    @Inject
    lateinit var homeActivityContextProvider: HomeActivityHolder

    override fun renderViewState(viewState: ViewState) {
        // Every state is assumed to be a CoordinatorViewState; any other type makes this cast
        // throw ClassCastException.
        val state = viewState as CoordinatorViewState
        this.setContentVisible(state.isContentVisible)
        this.setOverlayVisible(state.isOverlayVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate so each child screen's result reaches the view model.
        // These string keys must match exactly the keys the child fragments publish under, or
        // their results are never delivered.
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
        // Unlike the literal keys around it, this key is read from the injected navigator, so the
        // navigator must already be injected when onCreate runs.
        registerResultListener(garreVoPadNavigator.resultKey) { result ->
            viewModel.onGarreVoResult(result)
        }
        registerResultListener(SignatureFragment.SIGNATURE_KEY) { result ->
            viewModel.onSignatureResult(result)
        }
        registerResultListener("direct_deposit_primer_key") { result ->
            viewModel.onPrimerResult(result)
        }
        registerResultListener(GenericSimpleFragment.GENERIC_SIMPLE_KEY) { result ->
            viewModel.onGenericResult(result)
        }
    }

    override fun finish() {
        // Removes the signature image captured during the flow.
        try {
            // deleteFile returns false when no signature was ever saved, so finishing before the
            // signature step still goes on normally.
            deleteFile("signature.png")
        } catch (e: IOException) {
            Logger.d(e)
        }
        // Runs after the cleanup on every path, including the FinishNavigation effect, which calls
        // this override.
        super.finish()
    }

    /**
     * Maps each view model effect to one navigation step. ShowSignatureResult opens the share
     * screen with percentSelected 100 and no amount. UpdateFragmentData later replaces those two
     * values. PopToShareScreen pops back to the entry tagged DirectDepositShareFragment with flags
     * 0, which leaves the share screen itself on top. EnterSpecificAmountAction always opens the
     * amount pad with back, decimal and the large price presets.
     */
    override fun handleEffect(effect: ViewStateMarker) {
        // Every effect is assumed to be a DirectDepositCoordinatorEffect; any other
        // ViewStateMarker makes this cast throw.
        when (val viewEffect = effect as DirectDepositCoordinatorEffect) {
            is FinishNavigation -> {
                // The result is set only when there is an output, and it must be set before
                // finish() so the caller receives it. With no output, the caller gets the
                // activity's default result.
                viewEffect.output?.let { setResult(RESULT_OK, Intent().putExtra(OUTPUT_KEY, it)) }
                // The toast appears only when the effect carries an email. The email label is
                // resolved against this activity before it closes.
                viewEffect.emailForSuccessToast?.let { email ->
                    val emailText = email.resolveLabel(this@DirectDepositCoordinatorActivity)
                    // getString formats the resolved email into the success message, and the home
                    // activity's context is used only to display it.
                    homeActivityContextProvider.activity?.let { context ->
                        toast.showToast(
                            context,
                            getString(R.string.email_successfully_updated, emailText),
                            null,
                            false,
                            Toast.LENGTH_LONG,
                        )
                    }
                }
                // Goes through the overridden finish, so the signature file is removed here as
                // well.
                finish()
            }
            is NavigateToAchCopyAction -> showScreen(
                DirectDepositAchCopyFragment::class.java,
                DirectDepositAchCopyInput(
                    viewEffect.cardAccountAch,
                    viewEffect.bankPartner,
                    viewEffect.showBack,
                    viewEffect.isLocationlessFlow,
                ),
                AnimationType.Push,
            )
            is ShowSignatureResult -> showScreen(
                DirectDepositShareFragment::class.java,
                DirectDepositShareInput(
                    viewEffect.buttonResId,
                    viewEffect.isMinor,
                    viewEffect.isNoLocationFlow,
                    100,
                    null,
                    viewEffect.hasPayrollIntegration,
                    viewEffect.isSimplifiedFlowForSubmissionOnly,
                    viewEffect.shouldSkipEmailEntry,
                ),
                AnimationType.Push,
            )
            is ShowPrimer -> showScreen(
                DirectDepositPrimerFragment::class.java,
                DirectDepositPrimerInput(showBack = viewEffect.showBack),
                AnimationType.Push,
            )
            is NavigateToEmailEntryAction -> showScreen(
                DirectDepositEmailEntryFragment::class.java,
                DirectDepositEmailEntryInput(
                    viewEffect.depositAmount,
                    viewEffect.depositPercent,
                    viewEffect.isNoLocationFlow,
                    viewEffect.entrySubtitleStringRes,
                ),
                AnimationType.Push,
            )
            is NavigateToEmployerSelectionAction -> showScreen(
                DirectDepositEmployerSelectionFragment::class.java,
                DirectDepositEmployerSelectionInput(viewEffect.walletAccountType),
            )
            is EnterSpecificAmountAction -> showScreen(
                GarreVoPadFragment::class.java,
                GarreVoPadInput.Default(
                    showBack = true,
                    showDecimal = true,
                    titleStringOrRes = StringOrResValue.ResValue(R.string.transfer_direct_deposit_monetary_input_title),
                    fundSourceValues = FundSourceValues(),
                    pillValues = PricePresets.LARGE_PRESETS,
                ),
                AnimationType.Push,
            )
            is ShowPercentSelection -> showScreen(
                PercentSelectionFragment::class.java,
                PercentSelectionInput(viewEffect.percent),
                AnimationType.Present,
            )
            is ContinueFromPrimerEvent -> showScreen(SignatureFragment::class.java, SignatureInput(), AnimationType.Push)
            is BackEvent -> navigateBack()
            is PopToShareScreen -> supportFragmentManager.popBackStack("DirectDepositShareFragment", 0)
            is UpdateFragmentData -> {
                // Relies on the share screen being in the fragment manager under the same tag that
                // PopToShareScreen uses. If it is not found, this effect does nothing.
                val directDepositShareFragment: DirectDepositShareFragment? = supportFragmentManager.findFragmentByTag("DirectDepositShareFragment") as? DirectDepositShareFragment
                // Inside apply, arguments and viewModel refer to the share fragment's own members,
                // not to this activity's.
                directDepositShareFragment?.apply {
                    // When the fragment has no arguments or no stored input, the arguments are
                    // left unchanged. The refresh event below is still emitted, because it sits
                    // outside this also block.
                    arguments?.getParcelable<DirectDepositShareInput>("input_key")
                        ?.also { input ->
                            arguments?.apply {
                                // Rebuilds the stored input by copying every field except
                                // percentSelected and amountEntered, so a recreated share screen
                                // reads the new values. For example, an input shown with 100 and
                                // null becomes 50 and the effect's amount after a 50 percent
                                // selection.
                                putParcelable(
                                    "input_key",
                                    DirectDepositShareInput(
                                        buttonResId = input.buttonResId,
                                        isMinor = input.isMinor,
                                        isNoLocationFlow = input.isNoLocationFlow,
                                        percentSelected = viewEffect.percentSelected,
                                        amountEntered = viewEffect.amountEntered,
                                        hasPayrollIntegration = input.hasPayrollIntegration,
                                        isSimplifiedFlowForSubmissionOnly = input.isSimplifiedFlowForSubmissionOnly,
                                        shouldSkipEmailEntry = input.shouldSkipEmailEntry,
                                    ),
                                )
                            }
                        }
                    // The share screen's view model regenerates the form with the new values.
                    this.viewModel.emitAction(
                        RefreshFormEvent(this@DirectDepositCoordinatorActivity.cacheDir, viewEffect.percentSelected, viewEffect.amountEntered),
                    )
                }
            }
            is ResetAction -> SimpleDialog.showErrorDialog(
                fragmentManager = supportFragmentManager,
            )
        }
    }
}
