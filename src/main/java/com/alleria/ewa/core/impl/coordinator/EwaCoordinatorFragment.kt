/*
 * Coordinates a multi-screen EWA flow hosted in this fragment's child fragment manager. The view
 * model emits callbacks, and handleEffect maps each one to a child screen, a browser URL, a
 * tab-switch coroutine or a back stack pop. Results from child screens come back through output
 * keys registered in onViewCreated. Each result is wrapped in a matching event and sent to the
 * view model, which closes the loop. The view model's view state only toggles content and overlay
 * visibility. The main screen's arguments bundle is state shared between this coordinator and that
 * fragment.
 */
package com.alleria.ewa.core.impl.coordinator

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.browser.launcher.BrowserLauncher
import com.alleria.androidextensions.api.util.DialogContent
import app.dialog.state.CoordinatorViewState
import app.events2.EventEmitter
import app.ewa.flow.ChangeToDirectDepositTabCoroutine
import app.ewa.flow.ChangeToWalletTabCoroutine
import app.ewa.flow.CheckSetupComposables
import app.ewa.flow.HandleTransactionsOutput
import app.ewa.flow.EwaCoordinatorCallback
import app.ewa.flow.EwaCoordinatorInput
import app.ewa.flow.RefreshState
import app.ewa.flow.EwaMainViewModel
import app.ewa.flow.HandleAddDirectDepositOutput
import app.ewa.flow.HandleEwaMainOutput
import app.ewa.flow.HandleGenericErrorOutput
import app.ewa.flow.HandleOrderCardOutput
import app.ewa.flow.HandleQualificationsOutput
import app.ewa.flow.HandleTransactionDetailsOutput
import app.ewa.flow.HelpUrlEffect
import app.ewa.flow.NavigateToAddDirectDeposit
import app.ewa.flow.NavigateToEmployerVerificationRequired
import app.ewa.flow.NavigateToError
import app.ewa.flow.NavigateToOrUpdateEwaMain
import app.ewa.flow.NavigateToOrderCard
import app.ewa.flow.NavigateToQualifications
import app.ewa.flow.NavigateToTransactionDetails
import app.ewa.flow.PopBackStackEffect
import app.ewa.flow.PopToMainEffect
import app.ewa.flow.TransactionsEffect
import app.ewa.flow.WalletTabAddDirectDepositEffect
import app.ewa.flow.WalletTabEffect
import app.onboarding.EwaOnboardingNavigator
import app.screen.GenericNavigator
import transactiondetails.TransactionDetailsNavigator
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.ewa.core.impl.R
import com.alleria.ewa.core.impl.main.EwaMainFragment
import com.alleria.ewa.core.impl.main.EwaMainInput
import com.alleria.ewa.onboarding.api.adddirectdeposit.EwaAddDirectDepositInput
import com.alleria.ewa.onboarding.api.ordercard.EwaOrderCardInput
import com.alleria.ewa.onboarding.api.qualifications.QualificationsInput
import com.alleria.ewa.onboarding.impl.adddirectdeposit.EwaAddDirectDepositFragment
import com.alleria.ewa.onboarding.impl.ordercard.EwaOrderCardFragment
import com.alleria.ewa.onboarding.impl.qualifications.QualificationsFragment
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.api.error.GenericErrorInput
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.generic.impl.error.GenericErrorFragment
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.navigation.api.state.NoOutput
import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsInput
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsInput
import com.alleria.transactiondetails.impl.ewa.EwaTransactionsListFragment
import com.alleria.transactiondetails.impl.ewa.details.EwaTransactionDetailsFragment
import com.alleria.ewa.core.impl.main.EwaMainOutput
import com.alleria.ewa.onboarding.api.ordercard.EwaOrderCardOutput
import com.alleria.ewa.onboarding.api.adddirectdeposit.EwaAddDirectDepositOutput
import app.zenlatro.EwaActionMarker
import content.ContentUpdateEvent
import com.alleria.generic.api.error.GenericErrorOutput
import com.alleria.ewa.onboarding.api.qualifications.QualificationsOutput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class EwaCoordinatorFragment :
    Hilt_EwaCoordinatorFragment<
        NoInput,
        NoOutput,
        EwaCoordinatorStateHolder,
        CoordinatorViewState,
        EwaCoordinatorInput,
        EwaCoordinatorCallback,
        EwaMainViewModel,
        >(EWA_COORDINATOR_KEY) {

    /**
     * The view model is scoped to this fragment through viewModels(), so it is shared by
     * handleEffect, renderViewState and the output registrations.
     */
    override val viewModel: EwaMainViewModel by viewModels()

    @Inject
    lateinit var ewaOnboardingNavigator: EwaOnboardingNavigator

    @Inject
    lateinit var transactionDetailsNavigator: TransactionDetailsNavigator

    @Inject
    lateinit var intentLauncher: BrowserLauncher

    @Inject
    lateinit var genericNavigator: GenericNavigator

    @Inject
    lateinit var eventHandler: EventEmitter

    /**
     * Each callback type is dispatched to one helper. NavigateToError passes on only its dialog
     * content, and WalletTabEffect, TransactionsEffect, HelpUrlEffect, PopBackStackEffect and
     * PopToMainEffect carry nothing that is read here.
     */
    override fun handleEffect(effect: EwaCoordinatorCallback) {
        when (effect) {
            is WalletTabEffect -> navigateToWalletTab()
            is WalletTabAddDirectDepositEffect -> navigateToWalletTabAddDirectDeposit()
            is NavigateToOrUpdateEwaMain -> navigateToOrUpdateEwaMain(effect)
            is TransactionsEffect -> navigateToTransactions()
            is NavigateToTransactionDetails -> navigateToTransactionDetails(effect)
            is NavigateToAddDirectDeposit -> navigateToAddDirectDeposit(effect)
            is NavigateToEmployerVerificationRequired -> navigateToEmployerVerificationRequired(effect)
            is NavigateToOrderCard -> navigateToOrderCard(effect)
            is NavigateToQualifications -> navigateToQualifications(effect)
            is NavigateToError -> navigateToError(effect.dialogContent)
            is HelpUrlEffect -> navigateToHelpUrl()
            is PopBackStackEffect -> popBackStack()
            is PopToMainEffect -> popToMain()
        }
    }

    /**
     * Both flags are passed unchanged to the base-class setters, so content and overlay can be
     * shown or hidden independently.
     */
    override fun renderViewState(viewState: CoordinatorViewState) {
        setContentVisibility(viewState.isContentVisible)
        setOverlayVisibility(viewState.isOverlayVisible)
    }

    /**
     * The image, title and message are copied from the effect into the screen input without
     * change.
     */
    private fun navigateToAddDirectDeposit(effect: NavigateToAddDirectDeposit) {
        navigateToFragment {
            clazz = EwaAddDirectDepositFragment::class.java
            cancelable = true
            enabled = false
            input = EwaAddDirectDepositInput(
                imageRes = effect.imageRes,
                title = effect.title,
                message = effect.message
            )
        }
    }

    private fun navigateToEmployerVerificationRequired(effect: NavigateToEmployerVerificationRequired) {
        // The feature title resource is resolved to text first, because it is used as a format
        // argument inside another string resource rather than as a resource of its own.
        val employerName = getString(effect.featureTitleRes)
        navigateToFragment {
            clazz = GenericSimpleFragment::class.java
            cancelable = true
            enabled = false
            // The resolved name fills the verification-required title resource, the effect's
            // location name fills the message resource, and a fixed icon and continue-label
            // resource complete the input.
            input = GenericSimpleInput(
                b = StringOrResValue.ResValue(
                    value = R.string.onboarding_verification_required_title,
                    formatArgsList = listOf(StringOrResValue.StringValue(employerName))
                ),
                d = StringOrResValue.ResValue(
                    value = R.string.onboarding_verification_required_message,
                    formatArgsList = listOf(StringOrResValue.StringValue(effect.locationName))
                ),
                c = R.drawable.ic_locked_money,
                g = StringOrResValue.ResValue(R.string.onboarding_continue)
            )
        }
    }

    private fun navigateToError(dialogContent: DialogContent) {
        navigateToFragment {
            clazz = GenericErrorFragment::class.java
            cancelable = true
            enabled = false
            // The dialog content arrives from the view model already built and is handed to the
            // error screen as is.
            input = GenericErrorInput(errorContent = dialogContent)
        }
    }

    private fun navigateToHelpUrl() {
        // The help address comes from a string resource, and the activity is required because the
        // launcher opens it outside this fragment.
        intentLauncher.openUrl(requireActivity(), getString(R.string.ewa_sign_up_how_it_works_item3_url), false)
    }

    private fun navigateToOrUpdateEwaMain(effect: NavigateToOrUpdateEwaMain) {
        // The main screen is found by its class's simple name used as a tag; the safe cast yields
        // null if no fragment with that tag exists or it has another type.
        val mainFragment = childFragmentManager.findFragmentByTag(EwaMainFragment::class.java.simpleName) as? EwaMainFragment
        // A null fragment or a missing stored input both lead to the else branch. A non-null
        // result also proves mainFragment is non-null inside the if.
        if (mainFragment?.arguments?.getParcelable<EwaMainInput>("input_key") != null) {
            // The stored input is overwritten with the new qualifications so a fragment later
            // rebuilt from its arguments sees the same data as the live view updated on the next
            // line.
            mainFragment.arguments?.apply {
                putParcelable("input_key", EwaMainInput(effect.qualifications))
            }
            mainFragment.updateViewState(effect.qualifications)
        } else {
            // For example, the first NavigateToOrUpdateEwaMain finds no fragment, so it opens the
            // screen and sends RefreshState. A later one with new qualifications only rewrites the
            // arguments and the view state, with no navigation and no refresh.
            navigateToFragment {
                clazz = EwaMainFragment::class.java
                cancelable = true
                enabled = false
                input = EwaMainInput(effect.qualifications)
            }
            viewModel.sendEvent(RefreshState)
        }
    }

    private fun navigateToOrderCard(effect: NavigateToOrderCard) {
        navigateToFragment {
            clazz = EwaOrderCardFragment::class.java
            cancelable = true
            enabled = false
            input = EwaOrderCardInput(
                title = effect.title,
                message = effect.message,
                enableButton = effect.enableButton
            )
        }
    }

    private fun navigateToQualifications(effect: NavigateToQualifications) {
        navigateToFragment {
            clazz = QualificationsFragment::class.java
            // addToBackstack drives three settings. When true, cancelable is false, enabled is
            // true and the screen uses Present; when false, cancelable is true, enabled is false
            // and no animation type is set.
            cancelable = !effect.addToBackstack
            enabled = effect.addToBackstack
            input = effect.qualificationsInput
            coordinator = if (effect.addToBackstack) {
                AnimationType.Present
            } else {
                null
            }
        }
    }

    private fun navigateToTransactionDetails(effect: NavigateToTransactionDetails) {
        navigateToFragment {
            clazz = EwaTransactionDetailsFragment::class.java
            enabled = true
            coordinator = effect.animationType
            // Only a Push animation sets showTransactionsOnBack to true; for example, opening
            // details with Present passes false.
            val showTransactionsOnBack = effect.animationType == AnimationType.Push
            input = EwaTransactionDetailsInput(effect.transaction, showTransactionsOnBack)
        }
    }

    private fun navigateToTransactions() {
        // The list is always presented with the Present animation and a fixed false input.
        navigateToFragment {
            clazz = EwaTransactionsListFragment::class.java
            enabled = true
            coordinator = AnimationType.Present
            input = EwaTransactionsInput(false)
        }
    }

    private fun navigateToWalletTab() {
        // The tab switch runs in lifecycleScope, so it is cancelled if this fragment's lifecycle
        // is destroyed before it finishes.
        lifecycleScope.launch { ChangeToWalletTabCoroutine(this@EwaCoordinatorFragment) }
    }

    private fun navigateToWalletTabAddDirectDeposit() {
        lifecycleScope.launch { ChangeToDirectDepositTabCoroutine(this@EwaCoordinatorFragment) }
    }

    // Pops the child back stack back to (and including) its first entry.
    private fun popToMain() {
        childFragmentManager.apply {
            // With an empty child back stack nothing is popped. If the first entry has no name,
            // nothing is popped either.
            if (backStackEntryCount > 0) {
                getBackStackEntryAt(0).name?.let { name ->
                    popUpTo(name, true)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The registration runs inside the navigator's scope so its registerFragmentClasses is
        // available, with this fragment as the receiver.
        transactionDetailsNavigator.apply {
            val transactionsShareItems = arrayOf(
                EwaTransactionsListFragment::class.java,
                EwaTransactionDetailsFragment::class.java
            )
            val qualificationsShareItems = listOf(
                QualificationsFragment::class.java
            )
            // Adding the one-item list to the two-item array with plus gives an array of three
            // classes, which the spread operator passes as varargs.
            this@EwaCoordinatorFragment.registerFragmentClasses(*(transactionsShareItems + qualificationsShareItems))
        }
        // Each key pairs one output type with one view model event. Results from child screens
        // therefore reach the view model instead of being acted on here, and the view model
        // answers with new callbacks.
        registerForOutput<EwaMainOutput>("ewa_main_key") { output -> viewModel.sendEvent(HandleEwaMainOutput(output)) }
        registerForOutput<EwaOrderCardOutput>("ewa_order_card_key") { output -> viewModel.sendEvent(HandleOrderCardOutput(output)) }
        registerForOutput<EwaAddDirectDepositOutput>("ewa_add_direct_deposit_key") { output -> viewModel.sendEvent(HandleAddDirectDepositOutput(output)) }
        registerForOutput<EwaActionMarker>("ewa_transactions_key") { output -> viewModel.sendEvent(HandleTransactionsOutput(output)) }
        registerForOutput<ContentUpdateEvent>("ewa_transaction_details_key") { output -> viewModel.sendEvent(HandleTransactionDetailsOutput(output)) }
        registerForOutput<GenericErrorOutput>("generic_error_key") { output -> viewModel.sendEvent(HandleGenericErrorOutput(output)) }
        registerForOutput<QualificationsOutput>("qualifications_key") { output -> viewModel.sendEvent(HandleQualificationsOutput(output)) }
        // The overlay whose visibility renderViewState sets gets its composable content here, cast
        // to the composable function type that setOverlayContent accepts.
        setOverlayContent(CheckSetupComposables.CONTENT_LAMBDA as @Composable () -> Unit)
    }

    companion object {
        /**
         * The same constant is passed to the base constructor as this coordinator's key.
         */
        internal const val EWA_COORDINATOR_KEY = "ewa_coordinator_key"
    }
}
