/*
 * Runs the withdraw flow as a coordinator. The view model emits WithdrawEvent effects, and
 * handleEffect turns each one into a fragment screen, a dialog, another activity, or finishing.
 * Results come back two ways. Fragment screens answer under request keys registered in onCreate.
 * The wallet card and add-bank activities answer through the two launchers. Each result is wrapped
 * in an event and emitted back to the view model, which decides the next step. renderViewState
 * only toggles content, overlay and loader visibility.
 */
package com.alleria.wallet.withdraw.impl.coordinator

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.garrevo.api.GarreVoPadOutput
import com.alleria.garrevo.impl.GarreVoPadFragment
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorInput
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationFragment
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationOutput
import com.alleria.wallet.withdraw.impl.connections.ElbeBexFragment
import com.alleria.wallet.withdraw.impl.connections.ElbeBexInput
import com.alleria.wallet.withdraw.impl.connections.ElbeBexOutput
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellFragment
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellInput
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellOutput
import com.alleria.wallet.withdraw.impl.movespeed.MoveSpeedFragment
import com.alleria.wallet.withdraw.impl.movespeed.MoveSpeedOutput
import confetti.ConfettiSuccessNavigator
import dagger.hilt.android.AndroidEntryPoint
import app.coordinator2.CoordinatorInjector
import app.mvi.BaseActivity
import app.widget.WidgetHelper
import javax.inject.Inject
import mvi.CoordinatorActivity
import app.withdraw.coordinator.ConfettiSuccessEvent
import app.withdraw.coordinator.ElbeBexListEvent
import app.withdraw.coordinator.GarreVoPadEvent
import app.withdraw.coordinator.InstantTransferUpsellEvent
import app.withdraw.coordinator.MoveSpeedEvent
import app.withdraw.coordinator.PlaidEvent
import app.withdraw.coordinator.WelraVoEvent
import app.withdraw.coordinator.WithdrawConfirmationEvent
import withdraw.Finish
import withdraw.GoHome
import withdraw.NavigateBack
import withdraw.NavigateToAddBank
import app.withdraw.coordinator.NavigateToElbeBex
import app.withdraw.coordinator.NavigateToConfettiSuccess
import app.withdraw.coordinator.NavigateToInstantTransferUpsell
import app.withdraw.coordinator.NavigateToGarreVoPad
import withdraw.NavigateToMoveSpeed
import withdraw.NavigateToWalletCard
import app.withdraw.coordinator.NavigateToWithdrawConfirm
import app.withdraw.coordinator.ShowTerminatingErrorDialog
import app.withdraw.coordinator.WithdrawCoordinatorViewModel
import app.withdraw.coordinator.WithdrawCoordinatorViewState
import app.withdraw.coordinator.WithdrawEvent
import walletcard.WalletCardNavigator

/**
 * The class is its own component manager: generatedComponent delegates to the lazily built
 * activityComponentManager.
 */
@AndroidEntryPoint
class WithdrawCoordinatorActivity : CoordinatorActivity<WithdrawCoordinatorViewState, WithdrawEvent>(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    /** The activity's component: the Hilt fragments it hosts build theirs from it. */
    private val activityComponentManager by lazy { app.di2.ActivityComponentManager(this) }

    /**
     * Because the manager is lazy, the component is built on the first call and reused after that.
     */
    override fun generatedComponent(): Any = activityComponentManager.generatedComponent()


    init {
        // Fills the @Inject fields once a context is available, before onCreate.
        addOnContextAvailableListener(CoordinatorInjector(this, 3))
    }

    /**
     * Opens the wallet card screens; their result returns through walletCardLauncher as a
     * WelraVoEvent.
     */
    @Inject
    lateinit var walletCardNavigator: WalletCardNavigator

    /** Opens the bank-linking (Plaid) flow. */
    @Inject
    lateinit var walletManageFundsNavigator: WidgetHelper

    /**
     * The same object supplies both the navigation call and confettiSuccessKey, which onCreate
     * listens on, so the sending key and the listening key come from one place.
     */
    @Inject
    lateinit var confettiSuccessNavigator: ConfettiSuccessNavigator

    /**
     * viewModels() builds this through defaultViewModelProviderFactory, so the override below
     * decides how it is constructed.
     */
    override val viewModel: WithdrawCoordinatorViewModel by viewModels()

    /** The app's view model factory, which builds the view model with its repositories. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.di.ViewModelFactory.of(this, super.defaultViewModelProviderFactory)

    /**
     * Finish and GoHome both just finish the activity. Steps inside the flow go through
     * navigateToFragment. Add-bank and wallet card open other activities, and their results come
     * back through the launchers below.
     */
    override fun handleEffect(effect: WithdrawEvent) {
        when (effect) {
            is Finish -> finish()
            is GoHome -> finish()
            // Dismissing the terminating error dialog ends the flow.
            is ShowTerminatingErrorDialog -> SimpleDialog.showDialogContent(
                effect.dialogContent,
                supportFragmentManager,
                "WithdrawCoordinatorActivity",
            ) { finish() }
            is NavigateToConfettiSuccess -> navigate {
                // The success screen's answer arrives under confettiSuccessKey and is emitted as a
                // ConfettiSuccessEvent.
                confettiSuccessNavigator.navigateToConfettiSuccessAsResult(supportFragmentManager, effect.input)
            }
            is NavigateToInstantTransferUpsell -> navigateToFragment {
                clazz = InstantTransferUpsellFragment::class.java
                // The upsell screen gets only the single connection carried by the effect.
                input = InstantTransferUpsellInput(effect.connection)
            }
            is NavigateToGarreVoPad -> navigateToFragment {
                clazz = GarreVoPadFragment::class.java
                input = effect.garreVoPadInput
            }
            is NavigateToWithdrawConfirm -> navigateToFragment {
                clazz = WithdrawConfirmationFragment::class.java
                input = effect.withdrawConfirmInput
            }
            is NavigateToMoveSpeed -> navigateToFragment {
                clazz = MoveSpeedFragment::class.java
                // This screen takes no input; its answer comes back under MOVE_SPEED_KEY.
                input = NoInput
            }
            is NavigateToElbeBex -> navigateToFragment {
                clazz = ElbeBexFragment::class.java
                // The connections list from the effect is wrapped as the screen's input.
                input = ElbeBexInput(effect.connections)
            }
            is NavigateBack -> goBack()
            is NavigateToAddBank -> walletManageFundsNavigator.openInput(this, PlaidCoordinatorInput.AddBank, plaidLauncher)
            is NavigateToWalletCard -> walletCardNavigator.launchCards(this, walletCardLauncher)
        }
    }

    /** One screen back; on the flow's first screen the flow ends. */
    private fun goBack() {
        // Example: with two entries on the back stack, one pop shows the previous screen; with
        // zero entries the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
    }

    /**
     * Launchers are registered at construction, before the activity starts, as the result API
     * requires; each flow's output comes back under "output_key".
     */
    private val walletCardLauncher = registerLauncher { result ->
        viewModel.emitEvent(WelraVoEvent(outputOf(result.resultCode, result.data)))
    }
    /**
     * Output of the add-bank flow, emitted as a PlaidEvent. A cancelled flow produces a null
     * output.
     */
    private val plaidLauncher = registerLauncher { result ->
        viewModel.emitEvent(PlaidEvent(outputOf(result.resultCode, result.data)))
    }

    /**
     * Returns the Parcelable under OUTPUT_KEY only when the result code is RESULT_OK. Any other
     * code gives null even when data is present, and a missing extra or null intent also gives
     * null.
     */
    private fun outputOf(resultCode: Int, data: android.content.Intent?): Any? =
        if (resultCode == Activity.RESULT_OK) {
            // The untyped overload returns a plain Parcelable, so the view model has to check the
            // output's type itself.
            @Suppress("DEPRECATION")
            data?.getParcelableExtra<android.os.Parcelable>(BaseActivity.OUTPUT_KEY)
        } else {
            null
        }

    override fun renderViewState(viewState: WithdrawCoordinatorViewState) = with(viewState) {
        // Content and overlay visibility are set before the overlay's content is supplied for
        // this state.
        setContentVisible(isContentVisible)
        setOverlayVisible(isOverlayVisible)
        setOverlayContent {
            // When the loader flag is false the overlay composes nothing, so a visible overlay is
            // then empty.
            if (isInterimLoaderVisible) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key must match the request key the target screen sends its result with. Listeners
        // are set after super.onCreate on every creation, so results still arrive after
        // recreation.
        registerResultHandler(confettiSuccessNavigator.confettiSuccessKey) { viewModel.emitEvent(ConfettiSuccessEvent(it)) }
        // Unlike the confetti handler above, which passes any output on, each handler below checks
        // the output's type and drops anything else.
        registerResultHandler(ElbeBexFragment.BANK_CONNECTIONS_KEY) { output ->
            if (output is ElbeBexOutput) viewModel.emitEvent(ElbeBexListEvent(output))
        }
        registerResultHandler(GarreVoPadFragment.MONETARY_INPUT_KEY) { output ->
            if (output is GarreVoPadOutput) viewModel.emitEvent(GarreVoPadEvent(output))
        }
        registerResultHandler(MoveSpeedFragment.MOVE_SPEED_KEY) { output ->
            if (output is MoveSpeedOutput) viewModel.emitEvent(MoveSpeedEvent(output))
        }
        registerResultHandler(WithdrawConfirmationFragment.WITHDRAW_CONFIRM_KEY) { output ->
            if (output is WithdrawConfirmationOutput) viewModel.emitEvent(WithdrawConfirmationEvent(output))
        }
        registerResultHandler(InstantTransferUpsellFragment.INSTANT_TRANSFER_UPSELL_KEY) { output ->
            if (output is InstantTransferUpsellOutput) viewModel.emitEvent(InstantTransferUpsellEvent(output))
        }
    }
}
