/*
 * Turns each effect from the view model into a fragment transition, a dialog, a toast or a call on
 * the fragment now on top. Fragment results come back through the listeners registered in onCreate
 * and go to viewModel.handleEvent, so the view model chooses the next effect. renderViewState
 * redraws the Compose content from each new state and sets the content and overlay visibility.
 * Several paths call popBackStack("ValsaVexLandingFragment", 0), which pops every entry above that
 * named entry and keeps the entry itself; it does nothing if no entry has that name.
 */
package com.alleria.wallet.valsavex.impl.coordinator

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.garrevo.api.FundSourceValues
import com.alleria.garrevo.api.GarreVoPadInput
import com.alleria.wallet.valsavex.impl.R
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingFragment
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationFragment
import app.widget.WidgetHelper
import app.text3.CurrencyFormat
import dagger.hilt.android.AndroidEntryPoint
import valsavex.BackAction
import valsavex.CloseAction
import app.valsavex.navigation.ValsaVexCoordinatorViewModel
import app.valsavex.navigation.ValsaVexCoordinatorViewState
import app.valsavex.navigation.ValsaVexEffect
import app.valsavex.navigation.NavigateToEducation
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.valsavex.impl.education.ValsaVexEducationFragment
import app.valsavex.navigation.NavigateToValsaVexCardConnectionSuccess as NavigateToCardConnectionSuccess
import app.valsavex.navigation.NavigateToValsaVexCardEntry as NavigateToCardEntry
import app.valsavex.navigation.NavigateToConfettiSuccess
import app.valsavex.navigation.NavigateToValsaVexLanding
import app.valsavex.navigation.NavigateToValsaVexPinEntryBottomSheet
import app.valsavex.navigation.NavigateToValsaVexTransferConfirmation
import app.valsavex.navigation.NavigateToLandingPopUp
import app.valsavex.navigation.NavigateToGarreVoPad
import valsavex.NavigateToTransferAgreement
import valsavex.NavigateToTransferCompletion
import valsavex.RefreshLanding
import valsavex.ResetConfirmationSliding
import app.valsavex.navigation.ShowErrorDialog
import app.valsavex.navigation.ShowToastAction
import formatting.InstantFormatter
import app.valsavex.navigation.currentFragment
import app.valsavex.navigation.navigateBack
import app.valsavex.navigation.navigateTo
import app.valsavex.navigation.navigateToWhenResumed
import app.valsavex.navigation.showScreen
import com.alleria.confettisuccess.impl.ConfettiSuccessFragment
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.wallet.valsavex.impl.cardentry.ValsaVexCardEntryFragment
import com.alleria.wallet.valsavex.impl.pinentry.ValsaVexPinEntryBottomSheetFragment
import com.alleria.wallet.valsavex.impl.transfer.agreement.ValsaVexTransferAgreementFragment
import java.time.Instant
import javax.inject.Inject
import app.coordinator2.CoordinatorInjector
import app.features.FeatureNavigator as GarreVoPadNavigator
import com.alleria.garrevo.impl.GarreVoPadFragment
import app.mvi.BaseActivity
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import app.navigation.Navigator
import app.statements.ui.FragmentRequestKey
import app.comparisontable.ToastPresenter

@AndroidEntryPoint
class ValsaVexCoordinatorActivity :
    BaseActivity() {

    init {
        // Fills the injected fields once a context is attached.
        addOnContextAvailableListener(CoordinatorInjector(this, 7))
    }

    /**
     * Each injected field is lateinit, so reading it before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var genericNavigator: Navigator

    @Inject
    lateinit var garreVoPadNavigator: GarreVoPadNavigator

    @Inject
    lateinit var confettiSuccessNavigator: WidgetHelper

    @Inject
    lateinit var toast: ToastPresenter

    /**
     * viewModels() creates the view model lazily, scoped to this activity, so it outlives
     * configuration changes.
     */
    override val viewModel: ValsaVexCoordinatorViewModel by viewModels()

    override fun handleEffect(viewEffect: ViewStateMarker) {
        // The cast throws for any marker that is not a ValsaVexEffect, and each branch handles one
        // effect type.
        when (val effect = viewEffect as ValsaVexEffect) {
            is BackAction -> navigateBack()
            is NavigateToLandingPopUp -> supportFragmentManager.popBackStack("ValsaVexLandingFragment", 0)
            is CloseAction -> finish()
            is NavigateToEducation -> navigateToWhenResumed {
                // The education screen takes NoInput, while the agreement screen below is given
                // null.
                showScreen(ValsaVexEducationFragment::class.java, NoInput)
            }
            is NavigateToTransferAgreement -> navigateToWhenResumed {
                showScreen(ValsaVexTransferAgreementFragment::class.java, null)
            }
            is NavigateToCardEntry -> navigateToWhenResumed {
                // Card entry, landing and confirmation also pass the effect's animationType to
                // showScreen.
                showScreen(ValsaVexCardEntryFragment::class.java, effect.input, effect.animationType)
            }
            is NavigateToConfettiSuccess -> navigateToWhenResumed {
                showScreen(ConfettiSuccessFragment::class.java, effect.input)
            }
            is NavigateToValsaVexLanding -> navigateToWhenResumed {
                showScreen(ValsaVexLandingFragment::class.java, effect.input, effect.animationType)
            }
            is NavigateToGarreVoPad -> {
                // balanceLastUpdateTime is read as epoch milliseconds, so a value of 0 would
                // become the instant 1970-01-01T00:00:00Z before it is formatted with this
                // activity as context.
                val lastUpdateTimeString = effect.balanceLastUpdateTime?.let { millisValue ->
                    val millis = millisValue.toLong()
                    val instant = Instant.ofEpochMilli(millis)
                    InstantFormatter.formatInstant(instant, this)
                } ?: ""

                // Only the text falls back to R.string.zero: the raw effect.limit, which may be
                // null, is still passed to the pad as limit.
                val limitString = effect.limit?.let { limitValue ->
                    CurrencyFormat.formatDollars(limitValue, true)
                } ?: getString(R.string.zero)
                // The pad opens with no back button, decimals allowed and no starting value;
                // limitText fills the limit string resource with the update time first and the
                // formatted limit second.
                val input = GarreVoPadInput.Default(
                    showBack = false,
                    showDecimal = true,
                    titleStringOrRes = StringOrResValue.ResValue(R.string.monetary_input_pad_ebt_cash_title),
                    startingValue = null,
                    limit = effect.limit,
                    fundSourceValues = FundSourceValues(
                        fundSourceText = StringOrResValue.ResValue(R.string.ebt_cash_transfer_to_bank)
                    ),
                    limitText = StringOrResValue.ResValue(
                        lastUpdateTimeString, limitString,
                        value = R.string.ebt_cash_transfer_limit_string
                    )
                )

                // When the flag is set, the pad opens only from the dialog's negative "update"
                // button; the positive "cancel" button adds no action here.
                if (effect.showLastTransferDialog) {
                    // Each dialog tag comes from FragmentRequestKey.create(this).
                    SimpleDialog.showCustomDialog(
                        title = getString(R.string.ebt_cash_last_transfer_title),
                        message = getString(R.string.ebt_cash_last_transfer_message),
                        positiveButtonText = getString(R.string.cancel),
                        negativeButtonText = getString(R.string.ebt_cash_update),
                        negativeAction = {
                            navigateToWhenResumed { showScreen(GarreVoPadFragment::class.java, input) }
                        },
                        fragmentManager = supportFragmentManager,
                        tag = FragmentRequestKey.create(this),
                    )
                } else {
                    // Without the dialog, the pad is shown with the same input built above.
                    navigateToWhenResumed { showScreen(GarreVoPadFragment::class.java, input) }
                }
            }
            is NavigateToTransferCompletion -> navigateToWhenResumed {
                // The transfer ends on the landing screen.
                supportFragmentManager.popBackStack("ValsaVexLandingFragment", 0)
            }
            is NavigateToValsaVexTransferConfirmation -> navigateToWhenResumed {
                showScreen(ValsaVexTransferConfirmationFragment::class.java, effect.input, effect.animationType)
            }
            is ResetConfirmationSliding -> {
                // The safe cast yields null when the top fragment is anything other than the
                // confirmation screen, and the effect then does nothing.
                val fragment = supportFragmentManager.currentFragment() as? ValsaVexTransferConfirmationFragment
                fragment?.resetSlidingContent()
            }
            is NavigateToValsaVexPinEntryBottomSheet -> {
                // This uses the same dialog pattern as the pad branch, with the stale-balance
                // texts; the bottom sheet opens from the negative button.
                if (effect.showLastBalanceCheckDialog) {
                    SimpleDialog.showCustomDialog(
                        title = getString(R.string.ebt_cash_stale_balance_title),
                        message = getString(R.string.ebt_cash_stale_balance_message),
                        positiveButtonText = getString(R.string.cancel),
                        negativeButtonText = getString(R.string.ebt_cash_update),
                        negativeAction = {
                            navigateToWhenResumed { showScreen(ValsaVexPinEntryBottomSheetFragment::class.java, effect.input) }
                        },
                        fragmentManager = supportFragmentManager,
                        tag = FragmentRequestKey.create(this),
                    )
                } else {
                    // Unlike the dialog path and most other branches, this call uses navigateTo
                    // rather than navigateToWhenResumed.
                    navigateTo { showScreen(ValsaVexPinEntryBottomSheetFragment::class.java, effect.input) }
                }
            }
            is NavigateToCardConnectionSuccess -> navigateToWhenResumed {
                // Card connection success reuses GenericSimpleFragment, and its result arrives
                // under "generic_simple_key".
                showScreen(GenericSimpleFragment::class.java, effect.input)
            }
            is RefreshLanding -> {
                // Refresh reaches the landing screen only when it is the current fragment;
                // otherwise the effect is dropped.
                val fragment = supportFragmentManager.currentFragment() as? ValsaVexLandingFragment
                fragment?.refresh()
            }
            is ShowToastAction -> {
                // The alert icon is passed only when useErrorIcon is set; otherwise the toast gets
                // null for its icon.
                toast.showToastResource(this, effect.textRes, if (effect.useErrorIcon) R.drawable.ic_alert else null)
            }
            is ShowErrorDialog -> {
                // What happens when the error dialog is dismissed
                val onDismiss: (() -> Unit)? = when {
                    // The flags are checked in order and the first true one wins, so with both
                    // popToLandingOnDismiss and resetConfirmationSlidingContentOnDismiss set, only
                    // the pop to landing runs.
                    effect.popToLandingOnDismiss -> {
                        { supportFragmentManager.popBackStack("ValsaVexLandingFragment", 0) }
                    }
                    // popBackStack() with no arguments removes just the top entry.
                    effect.popToGarreVoOnDismiss -> {
                        { supportFragmentManager.popBackStack() }
                    }
                    // The current fragment is looked up when the dialog is dismissed, not when it
                    // is shown.
                    effect.resetConfirmationSlidingContentOnDismiss -> {
                        {
                            (supportFragmentManager.currentFragment() as? ValsaVexTransferConfirmationFragment)
                                ?.resetSlidingContent()
                        }
                    }
                    else -> null
                }
                // With no flag set, onDismiss is null and dismissing the dialog has no extra
                // action.
                SimpleDialog.showDialogContent(
                    dialogContent = effect.dialogContent,
                    fragmentManager = supportFragmentManager,
                    tag = FragmentRequestKey.create(this),
                    onDismiss = onDismiss
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Context-available listeners, including the injector added in init, run inside
        // super.onCreate, so the lateinit fields are set once it returns.
        super.onCreate(savedInstanceState)
        // EBT Cash navigation listeners; reading a navigator fails fast when it was not injected
        registerResultListener("ebt_cash_education_key") { viewModel.handleEvent(it) }
        // Every key sends its result to the same handleEvent, so the view model has to tell the
        // events apart itself.
        registerResultListener("ebt_cash_card_entry_key") { viewModel.handleEvent(it) }
        genericNavigator
        registerResultListener("generic_simple_key") { viewModel.handleEvent(it) }
        registerResultListener("ebt_cash_landing_key") { viewModel.handleEvent(it) }
        garreVoPadNavigator
        // This listener follows the read of garreVoPadNavigator, as each navigator read above
        // precedes its own screen's key.
        registerResultListener("MONETARY_INPUT_KEY") { viewModel.handleEvent(it) }
        registerResultListener("ebt_cash_transfer_agreement_key") { viewModel.handleEvent(it) }
        registerResultListener("ebt_cash_transfer_confirmation_key") { viewModel.handleEvent(it) }
        registerResultListener("ebt_cash_pin_entry_bottom_sheet_key") { viewModel.handleEvent(it) }
        confettiSuccessNavigator
        registerResultListener("confetti_success_key") { viewModel.handleEvent(it) }
    }

    override fun renderViewState(viewState: ViewState) {
        // The cast throws if a state other than ValsaVexCoordinatorViewState is rendered.
        val state = viewState as ValsaVexCoordinatorViewState
        // setContent is called again for every new state, with that state passed to the root
        // composable.
        setContent {
            ValsaVexCoordinatorContent(state)
        }
        // Visibility is applied after the content, from the same state object.
        setContentVisible(state.isContentVisible)
        setOverlayVisible(state.isOverlayVisible)
    }
}
