/*
 * Hosts the savings flow and turns the coordinator view model's state and events into screens.
 * When a context first becomes available, it pulls the theme, toast presenter and confetti
 * navigator from a generated component. onCreate then registers one fragment result listener per
 * screen key, each forwarding its bundle to the matching view model handler, and renders the view
 * model's state through Compose. One-off events reach handleEffect as SavingsNavEvent and become
 * screen changes, dialogs, toasts, back stack pops, finishing, or rewrites of live fragments'
 * input arguments. The component manager is built lazily and shared by injection and by the
 * creation extras setup.
 */
package com.alleria.wallet.savings.impl.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelProvider
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.models.api.wallet.CardAccount
import com.alleria.wallet.savings.impl.edit.SavingsEditFragment
import com.alleria.wallet.savings.impl.edit.SavingsEditInput
import com.alleria.wallet.savings.impl.landing.SavingsLandingFragment
import com.alleria.wallet.savings.impl.landing.SavingsLandingInput
import dagger.hilt.internal.GeneratedComponentManager
import app.widget.WidgetHelper as ConfettiSuccessNavigator
import app.di.WalletWidgetComponent
import app.ui.image.CreationExtrasHelper
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import app.di2.ActivityComponentManager
import app.mvi.BaseActivity
import savingsflow.CloseAction
import savingsflow.DismissFlow
import savingsflow.NavigateBack
import androidx.fragment.app.FragmentManager
import app.navigation.sheet.ScreenConfig
import app.savings.coordinator.FragmentNavigation
import app.savings.coordinator.FragmentNavigationAction
import app.valsavex.navigation.navigateBack
import app.valsavex.navigation.showScreen
import app.savings.coordinator.NavigateToAutoContributions
import app.savings.coordinator.NavigateToConfettiSuccess
import app.savings.coordinator.NavigateToConfirmation
import app.savings.coordinator.NavigateToEdit
import app.savings.coordinator.NavigateToGoalDetails
import app.savings.coordinator.NavigateToInput
import app.savings.coordinator.NavigateToLanding
import app.savings.coordinator.PopUpToLanding
import app.savings.coordinator.SavingsCoordinatorViewModel
import app.savings.coordinator.SavingsNavEvent
import app.savings.coordinator.ShowErrorDialog
import app.savings.coordinator.ShowToastMessage
import app.savings.coordinator.UpdateFragmentData
import app.comparisontable.ToastPresenter
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ParcelableState
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker

class SavingsCoordinatorActivity :
    BaseActivity(),
    GeneratedComponentManager<Any> {

    /**
     * Set by inject when the application is a generated component manager; onDestroy sets its
     * extras back to null.
     */
    private var creationExtrasHelper: CreationExtrasHelper? = null

    /**
     * Volatile so that another thread sees the fully built instance after componentManager's
     * locked write, as double-checked locking needs.
     */
    @Volatile
    private var activityComponentManager: ActivityComponentManager? = null

    private val componentManagerLock = Any()

    /**
     * Makes the listener body run only once, even if a context becomes available again.
     */
    private var injected = false

    init {
        // Members are injected once, as soon as a context is attached.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                // The cast throws ClassCastException if the generated component is not this
                // builder type.
                val component = (generatedComponent() as WalletWidgetComponent.WalletActivityComponentBuilder)
                    .applicationComponent.walletWidgetComponent
                theme = component.widgetPreferences.get()
                toast = component.toastPresenter.get()
                confettiSuccessNavigator = ConfettiSuccessNavigator()
            }
        }
    }

    /**
     * viewModels() builds the view model on first access through defaultViewModelProviderFactory,
     * so the first use in onCreate comes after inject.
     */
    private val viewModelLazy: Lazy<SavingsCoordinatorViewModel> = viewModels()

    override val viewModel: SavingsCoordinatorViewModel
        get() = viewModelLazy.value

    // The app's own factory (BaseActivity's) builds the view model.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = super.defaultViewModelProviderFactory

    @Inject
    lateinit var confettiSuccessNavigator: ConfettiSuccessNavigator

    @Inject
    lateinit var toast: ToastPresenter

    /**
     * Calls super.onCreate first. The extras helper is fetched only when the application is a
     * generated component manager, and an invalid helper is seeded with the default creation
     * extras.
     */
    private fun inject(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            creationExtrasHelper = componentManager().getExtrasHelper()
                .also { helper ->
                    if (helper.isInvalid()) {
                        helper.extras = defaultViewModelCreationExtras
                    }
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        inject(savedInstanceState)

        // The listener is tied to this activity's lifecycle, so results arrive only while it is at
        // least started, and the listener is removed on destroy.
        supportFragmentManager.setFragmentResultListener("savings_intro_key", this) { _, bundle ->
            viewModel.onSavingsIntroResult(bundle)
        }

        supportFragmentManager.setFragmentResultListener("savings_landing_key", this) { _, bundle ->
            viewModel.onSavingsLandingResult(bundle)
        }

        supportFragmentManager.setFragmentResultListener("savings_edit_key", this) { _, bundle ->
            viewModel.onSavingsEditResult(bundle)
        }

        supportFragmentManager.setFragmentResultListener("goal_details_key", this) { _, bundle ->
            viewModel.onGoalDetailsResult(bundle)
        }

        supportFragmentManager.setFragmentResultListener("auto_contributions_key", this) { _, bundle ->
            viewModel.onAutoContributionsResult(bundle)
        }

        supportFragmentManager.setFragmentResultListener("savings_input_key", this) { _, bundle ->
            viewModel.onSavingsInputResult(bundle)
        }

        supportFragmentManager.setFragmentResultListener("savings_confirmation_key", this) { _, bundle ->
            viewModel.onSavingsConfirmationResult(bundle)
        }

        // The navigator must be injected before the confetti result can be handled.
        confettiSuccessNavigator.let {
            supportFragmentManager.setFragmentResultListener("confetti_success_key", this) { _, bundle ->
                viewModel.onConfettiSuccessResult(bundle)
            }
        }

        setScreenContent {
            // collectAsState recomposes on each new state, so renderViewState runs for every
            // emission.
            val viewState = viewModel.viewState.collectAsState().value
            renderViewState(viewState)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        creationExtrasHelper?.extras = null
    }

    // Lazily creates the component manager with double-checked locking.
    fun componentManager(): ActivityComponentManager {
        // The outer check skips locking once the manager exists, and the inner check stops two
        // threads that both passed it from each building one.
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun renderViewState(viewState: ViewState) {
        // The state must be a CoordinatorViewState, or the cast throws.
        setContentVisible((viewState as CoordinatorViewState).isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    override fun handleEffect(viewEffect: ViewStateMarker) {
        // Any effect that is not a SavingsNavEvent makes this cast throw.
        when (val effect = viewEffect as SavingsNavEvent) {
            is NavigateBack -> {
                navigateBack()
            }

            is NavigateToLanding -> {
                showScreen(FragmentNavigation(effect, 0))
            }

            is app.savings.coordinator.NavigateToOnboarding -> {
                showScreen(com.alleria.wallet.savings.impl.intro.SavingsIntroFragment::class.java, com.alleria.navigation.api.state.NoInput)
            }

            is NavigateToEdit -> {
                showScreen(FragmentNavigation(effect, 1))
            }

            is NavigateToAutoContributions -> {
                showScreen(FragmentNavigation(effect, 3))
            }

            is NavigateToInput -> {
                // Input and confetti success pass the activity itself with the event instead of a
                // numeric argument.
                showScreen(FragmentNavigationAction(effect, this@SavingsCoordinatorActivity))
            }

            is NavigateToGoalDetails -> {
                showScreen(FragmentNavigation(effect, 2))
            }

            is NavigateToConfirmation -> {
                showScreen(FragmentNavigation(effect, 4))
            }

            is NavigateToConfettiSuccess -> {
                showScreen(FragmentNavigationAction(effect, this@SavingsCoordinatorActivity))
            }

            is ShowErrorDialog -> {
                // The tag names the dialog in the fragment manager, and the trailing lambda
                // finishes the activity whenever SimpleDialog invokes it.
                SimpleDialog.showDialogContent(
                    effect.dialogContent,
                    supportFragmentManager,
                    "SavingsCoordinatorActivity",
                ) { finish() }
            }

            is ShowToastMessage -> {
                toast.showToastResource(this, effect.messageRes)
            }

            is DismissFlow -> {
                finish()
            }

            is PopUpToLanding -> {
                // Flag 0 is not inclusive, so this pops every entry above the one named
                // SavingsLandingFragment and keeps that entry. If no such entry exists, nothing is
                // popped.
                supportFragmentManager.popBackStack("SavingsLandingFragment", 0)
            }

            is CloseAction -> {
                finish()
            }

            is UpdateFragmentData -> {
                // Rewrites the input arguments of the edit and landing fragments in place, so any
                // later read of their arguments sees the updated goal. A fragment that is missing,
                // or has no input under input_key, is left untouched.
                val fragment =
                    supportFragmentManager.findFragmentByTag("SavingsEditFragment")
                            as? SavingsEditFragment

                val updatedSavingsGoal = effect.updatedSavingsGoal

                // The null check also covers a missing fragment, which smart-casts fragment to
                // non-null for the write below.
                if (fragment?.arguments?.getParcelable<SavingsEditInput>("input_key") != null) {
                    fragment.arguments?.putParcelable(
                        "input_key",
                        SavingsEditInput(updatedSavingsGoal),
                    )
                }

                val savingsLandingFragment =
                    supportFragmentManager.findFragmentByTag("SavingsLandingFragment")
                            as? SavingsLandingFragment

                val savingsLandingInput =
                    savingsLandingFragment?.arguments?.getParcelable<SavingsLandingInput>("input_key")

                if (savingsLandingInput != null) {
                    // Falls back to the landing input's current card. For example, an effect with
                    // a null updatedCardAccount keeps the old card and only swaps in the new goal.
                    val cardAccount =
                        effect.updatedCardAccount ?: savingsLandingInput.cardAccount

                    savingsLandingFragment?.arguments?.putParcelable(
                        "input_key",
                        SavingsLandingInput(cardAccount = cardAccount, updatedSavingsGoal),
                    )
                }
            }
        }
    }

    /** Shows the screen [configure] sets up; a cancelable one first clears the back stack. */
    private fun showScreen(configure: (ScreenConfig) -> Unit) {
        // The config is built by running configure on a fresh ScreenConfig.
        val config = ScreenConfig().also(configure)
        if (config.cancelable) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops the whole back stack, so the
            // cancelable screen is shown as the only entry.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        showScreen(config.clazz, config.input, config.coordinator)
    }

    companion object {
        /** The class's Compose stability flags, which the navigation helpers read. */
        const val initialFlags: Int = 0

        /**
         * Parcelable input that carries the card account and whether the flow starts from an auto
         * contribution deeplink.
         */
        @Parcelize
        data class SavingsCoordinatorInput(
            val cardAccount: CardAccount,
            val forAutoContributionDeeplink: Boolean,
        ) : ParcelableState
    }
}
