package com.alleria.account.core.impl.coordinator

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.alleria.account.core.impl.appearance.AppearanceFragment
import com.alleria.account.core.impl.legaldocuments.LegalDocumentsFragment
import com.alleria.account.core.impl.legaldocuments.LegalDocumentsOutput
import com.alleria.account.core.impl.main.AccountMainFragment
import com.alleria.account.core.impl.main.AccountMainState
import com.alleria.account.core.impl.passcodesettings.PasscodeSettingsFragment
import com.alleria.account.core.impl.profile.EditProfileFragment
import com.alleria.account.core.impl.upgrade.ValteTecCoordinatorActivity
import com.alleria.account.core.impl.workplaces.WorkplacesFragment
import com.alleria.account.core.impl.workplaces.WorkplacesViewEffect
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.disputes.api.disputecenter.DisputeCenterInput
import com.alleria.disputes.impl.disputecenter.DisputeCenterFragment
import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.navigation.api.state.NoOutput

import navigation.BottomNavigationHost
import support.ContactSupportNavigator

import account.main.coordinator.AccountCoordinator
import account.main.coordinator.AccountCoordinatorAction
import account.main.coordinator.AccountCoordinatorEffect
import account.main.coordinator.AccountCoordinatorEvent
import account.main.coordinator.EmptyOverlayContent
import account.main.coordinator.HandleAccountMainOutput
import account.main.coordinator.HandleAccountScreenState
import account.main.coordinator.HandleDeepLink
import account.main.coordinator.HandleDisputeCenterOutput
import account.main.coordinator.HandleOptionSelected
import account.main.coordinator.HandlePasscodeAction
import account.main.coordinator.HandleTermsOutput
import account.main.coordinator.HandleWorkplacesOutput
import account.main.coordinator.NavigateToAccountMain
import account.main.coordinator.NavigateToValteTec
import account.main.coordinator.NavigateToAddWorkplaceForDeepLink
import account.main.coordinator.NavigateToAppearance
import account.main.coordinator.NavigateToDisputeCenter
import account.main.coordinator.NavigateToEditProfile
import account.main.coordinator.NavigateToLegalDocuments
import account.main.coordinator.NavigateToVelviNex
import account.main.coordinator.NavigateToPasscodeSettings
import account.main.coordinator.NavigateToStatements
import account.main.coordinator.NavigateToWorkplaces
import account.main.coordinator.PopBackStack
import account.main.coordinator.ShowContactSupport
import account.main.coordinator.ShowErrorDialog

import dagger.hilt.android.AndroidEntryPoint

import dispute.DisputeNavigator

import com.alleria.disputes.api.disputecenter.DisputeCenterOutput

import app.events2.EventEmitter

import javax.inject.Inject

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.launch

import com.alleria.onboarding.base.api.terms.TermsOutput

import navigationext.hideBottomNavigationFor

import velvinex.VelviNexNavigator

import options.Option

import app.passcode.ValviRixRegistrar
import app.passcode.PasscodeVerificationArguments
import app.passcode.PasscodeLauncherProvider

import app.passcode3.PasscodeAction

import app.account.profile.AccountScreenState

import app.dialog.state.CoordinatorViewState

import statements.StatementsNavigator

@AndroidEntryPoint
internal class AccountCoordinatorFragment :
    Hilt_AccountCoordinatorFragment<
        NoInput,
        NoOutput,
        AccountCoordinatorStateHolder,
        CoordinatorViewState,
        AccountCoordinatorAction,
        AccountCoordinatorEffect,
        AccountCoordinator,
        >(
        ACCOUNT_COORDINATOR_KEY
    ),
    PasscodeLauncherProvider by ValviRixRegistrar() {

    @Inject
    lateinit var disputeNavigator: DisputeNavigator

    @Inject
    lateinit var contactSupportNavigator: ContactSupportNavigator

    @Inject
    lateinit var statementsNavigator: StatementsNavigator

    @Inject
    lateinit var velviNexNavigator: VelviNexNavigator

    @Inject
    lateinit var eventHandler: EventEmitter

    /**
     * This overrides the delegate's property with an injected value. It must be set before
     * onCreate reads it during launcher registration.
     */
    @Inject
    override lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    /**
     * The view model is scoped to this fragment. Child outputs, passcode results and effects
     * therefore all share one AccountCoordinator instance for as long as this coordinator exists.
     */
    override val viewModel: AccountCoordinator by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launcher is rebuilt on every onCreate, including after recreation, so it always
        // belongs to the current fragment instance. It reads passcodeVerificationArguments, which
        // has been injected by this point.
        valviRixLauncher =
            registerForPasscodeVerification(
                passcodeVerificationArguments,
                viewModel,
            )

        // Each key must match the key its child screen publishes under. With a mismatched key the
        // output is never delivered and the coordinator receives nothing, with no error.
        registerForOutput<AccountMainState>("account_main_key") { result ->
            viewModel.dispatchOutput(HandleAccountMainOutput(result))
        }

        registerForOutput<WorkplacesViewEffect>("workplaces_key") { result ->
            viewModel.dispatchOutput(HandleWorkplacesOutput(result))
        }

        registerForOutput<AccountScreenState>("edit_profile_key") { result ->
            viewModel.dispatchOutput(HandleAccountScreenState(result))
        }

        registerForOutput<PasscodeAction>("passcode_settings_key") { result ->
            viewModel.dispatchOutput(HandlePasscodeAction(result))
        }

        // The legal documents screen sends LegalDocumentsOutput.CloseClicked: it reaches the
        // coordinator as the terms screen's close.
        registerForOutput<LegalDocumentsOutput>("legal_documents_key") { result ->
            viewModel.dispatchOutput(HandleTermsOutput(result?.let { TermsOutput.CloseClicked }))
        }

        registerForOutput<DisputeCenterOutput>("dispute_center_key") { result ->
            viewModel.dispatchOutput(HandleDisputeCenterOutput(result))
        }

        registerForOutput<Option>("appearance_key") { result ->
            viewModel.dispatchOutput(HandleOptionSelected(result))
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The home screen's bottom navigation is hidden while one of the listed child screens is
        // shown. AccountMainFragment, the tab's root, is not in this list, so the bar shows there.
        hideBottomNavigationFor(
            WorkplacesFragment::class.java,
            PasscodeSettingsFragment::class.java,
            EditProfileFragment::class.java,
            LegalDocumentsFragment::class.java,
            AppearanceFragment::class.java,
            DisputeCenterFragment::class.java,
        )

        collectEvents()
    }

    override fun handleEffect(effect: AccountCoordinatorEffect) {
        // Each branch returns as soon as it handles the effect, so at most one handler runs per
        // effect and the order of these checks has no effect on behaviour.
        if (effect is NavigateToValteTec) {
            navigateToValteTec()
            return
        }
        // Route the account navigation effects to appropriate handlers
        if (effect is NavigateToAccountMain) {
            navigateToAccountMain()
            return
        }
        if (effect is NavigateToWorkplaces) {
            navigateToWorkplaces(effect)
            return
        }

        if (effect is NavigateToAddWorkplaceForDeepLink) {
            navigateToAddWorkplaceForDeepLink()
            return
        }

        if (effect is NavigateToEditProfile) {
            navigateToEditProfile(effect)
            return
        }
        if (effect is PopBackStack) {
            popBackStack()
            return
        }

        if (effect is NavigateToStatements) {
            navigateToStatements(effect)
            return
        }

        if (effect is NavigateToLegalDocuments) {
            navigateToLegalDocuments()
            return
        }

        if (effect is NavigateToPasscodeSettings) {
            navigateToPasscodeSettings()
            return
        }

        if (effect is NavigateToAppearance) {
            navigateToAppearance(effect)
            return
        }

        if (effect is NavigateToDisputeCenter) {
            navigateToDisputeCenter()
            return
        }

        if (effect is NavigateToVelviNex) {
            navigateToVelviNex()
            return
        }

        if (effect is ShowContactSupport) {
            // The effect's flag is passed through, so the effect path is the one that can open the
            // sheet with chat already started.
            showContactSupportBottomSheet(effect.showChatOnOpen)
            return
        }

        // Any effect that reaches this point and is not ShowErrorDialog throws and crashes the
        // screen, so every new AccountCoordinatorEffect type needs its own branch above this
        // check.
        if (effect !is ShowErrorDialog) {
            throw NoWhenBranchMatchedException()
        }
        showErrorDialog(effect)
    }

    private fun navigateToValteTec() {
        // The upgrade flow is started from the host activity as a separate coordinator, presented
        // modally with no input, rather than as a child fragment of this one.
        navigateToCoordinator {
            clazz = ValteTecCoordinatorActivity::class.java
            animationType = AnimationType.Present
            input = NoInput
        }
    }

    override fun renderViewState(viewState: CoordinatorViewState) {
        // Set content visibility based on view state
        setContentVisibility(viewState.isContentVisible)

        // Set overlay visibility based on view state
        setOverlayVisibility(showOverlay = viewState.isOverlayVisible)

        // Set empty overlay content
        setOverlayContent(EmptyOverlayContent)
    }

    private fun collectEvents() {
        // The collection is tied to the view lifecycle. It stops when the view is destroyed and
        // starts again when the view is recreated, so dialogs are never shown without a view.
        // Events emitted while no view exists are not handled here.
        viewLifecycleOwner.lifecycleScope.launch {
            eventHandler.events.collect { event ->
                when (event) {
                    is AccountCoordinatorEvent.DisplayError -> {
                        showErrorDialog(
                            ShowErrorDialog(
                                dialogContent = event.error.dialogContent,
                            )
                        )
                    }

                    is AccountCoordinatorEvent.ShowContactSupportBottomSheet -> {
                        // Sheets opened from this event use the default showChatOnOpen of false.
                        // Only the ShowContactSupport effect can ask for chat to start on open.
                        showContactSupportBottomSheet()
                    }

                    // An account tab change left pending by the home screen carries this tab's deep link.
                    is StickyEvent.ChangeTab -> if (event.tab is BottomNavigationTab.Account && activity is BottomNavigationHost) {
                        eventHandler.emitNone()
                        viewModel.dispatchOutput(HandleDeepLink(event.subAction, childFragmentManager.fragments.any { it !is AccountMainFragment }))
                    }
                }
            }
        }
    }

    /**
     * Navigates to the AccountMainFragment.
     *
     * This function uses navigateToFragment with a ScreenConfig
     * to navigate to the AccountMainFragment without any additional input data.
     */
    private fun navigateToAccountMain() {
        navigateToFragment {
            clazz = AccountMainFragment::class.java
            cancelable = true
            enabled = false
            input = NoInput
        }
    }

    /**
     * Forwards the add workplace deep link to the AccountMainFragment, if it is currently shown.
     */
    private fun navigateToAddWorkplaceForDeepLink() {
        // The lookup depends on AccountMainFragment having been added under exactly this tag. If
        // the tag differs, or the main screen is not currently attached, the cast gives null and
        // the deep link is silently dropped.
        val childFragment =
            childFragmentManager.findFragmentByTag(
                "AccountMainFragment"
            ) as? AccountMainFragment
        // Find the AccountMainFragment and trigger the add workplace navigation
        childFragment?.navigateToAddWorkplaceForDeepLink()
    }


    /**
     * Navigates to the EditProfileFragment with the provided input data.
     *
     * This function uses navigateToFragment with a ScreenConfig
     * to navigate to the EditProfileFragment with the input data from the NavigateToEditProfile effect.
     *
     * @param effect The effect containing the input data for the EditProfileFragment
     */
    private fun navigateToEditProfile(effect: NavigateToEditProfile) {
        navigateToFragment {
            clazz = EditProfileFragment::class.java
            input = effect.input
            coordinator = AnimationType.Present
        }
    }

    /**
     * Navigates to the PasscodeSettingsFragment.
     *
     * This function uses navigateToFragment with a ScreenConfig
     * to navigate to the PasscodeSettingsFragment without any additional input data.
     */
    private fun navigateToPasscodeSettings() {
        navigateToFragment {
            clazz = PasscodeSettingsFragment::class.java
            input = NoInput
            coordinator = AnimationType.Present
        }
    }


    private fun navigateToLegalDocuments() {
        navigateToFragment {
            clazz = LegalDocumentsFragment::class.java
            input = NoInput
            coordinator = AnimationType.Present
        }
    }

    /*
     * Navigate to AppearanceFragment
     */
    private fun navigateToAppearance(effect: NavigateToAppearance) {
        navigateToFragment {
            clazz = AppearanceFragment::class.java
            input = effect.input
            coordinator = AnimationType.Present
        }
    }

    /**
     * Navigates to the DisputeCenterFragment.
     *
     * This function uses navigateToFragment with a ScreenConfig
     * to navigate to the DisputeCenterFragment with DisputeCenterInput.Cases as input data.
     */
    private fun navigateToDisputeCenter() {
        navigateToFragment {
            clazz = DisputeCenterFragment::class.java
            // The dispute center always opens on its cases view from here. No effect data is
            // passed.
            input = DisputeCenterInput.Cases
            coordinator = AnimationType.Present
        }
    }

    /**
     * Navigates to the Notification Controls screen using the VelviNexNavigator.
     */
    private fun navigateToVelviNex() {
        // Notification controls are opened through the activity, not as a child of this
        // coordinator, so their results do not pass through registerForFragmentResults.
        velviNexNavigator.navigateToVelviNex(requireActivity())
    }

    /**
     * Navigates to the statements screen with the data of the NavigateToStatements effect,
     * using the StatementsNavigator.
     *
     * @param effect The effect containing the input data for the statements screen
     */
    private fun navigateToStatements(effect: NavigateToStatements) {
        // The four effect values are passed in this positional order, so it must match the
        // navigator's parameter order.
        statementsNavigator.navigateToStatements(
            requireActivity(),
            effect.date,
            effect.isCreateStatementDeepLink,
            effect.isBusinessCardActive,
            effect.isStatementsListDeepLink,
        )
    }


    /**
     * Navigates to the WorkplacesFragment with the provided input data.
     *
     * This function uses navigateToFragment with a ScreenConfig
     * to navigate to the WorkplacesFragment with the input data from the NavigateToWorkplaces effect.
     *
     * @param effect The effect containing the input data for the WorkplacesFragment
     */
    private fun navigateToWorkplaces(effect: NavigateToWorkplaces) {
        navigateToFragment {
            clazz = WorkplacesFragment::class.java
            input = effect.input
            coordinator = AnimationType.Present
        }
    }

    /**
     * Shows the Contact Support BottomSheet.
     *
     * @param showChatOnOpen Whether to automatically start a chat session when the bottom sheet opens
     */
    private fun showContactSupportBottomSheet(showChatOnOpen: Boolean = false) {
        contactSupportNavigator.showAsBottomSheet(
            context = requireContext(),
            fragmentTag = "AccountCoordinatorFragment",
            showChatOnOpen = showChatOnOpen,
        )
    }

    /**
     * Shows an error dialog using the SimpleDialog.
     *
     * This function displays a simple dialog with the provided error content
     * in the child fragment manager.
     *
     * @param effect The effect containing the error content to display
     */
    private fun showErrorDialog(effect: ShowErrorDialog) {
        SimpleDialog.showContentDialog(
            content = effect.dialogContent,
            fragmentManager = childFragmentManager,
            requestKey = "AccountCoordinatorFragment",
        )
    }

    companion object {
        /**
         * The base class constructor receives this key, so renaming it changes the identity the
         * coordinator is registered under.
         */
        const val ACCOUNT_COORDINATOR_KEY = "account_coordinator_key"
    }
}
