/*
 * Hosts the transaction details flow. The coordinator view model's state sets content and overlay
 * visibility, and each effect it emits becomes a navigation through the router, a close or a back.
 * In onCreate the activity registers a result listener for each child screen's key, so results
 * flow back into the view model, which then emits the next effect. The two navigators supply some
 * of these keys and targets, so they must be injected before onCreate runs.
 */
package com.alleria.transactiondetails.impl.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsInput
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsInput
import app.coordinator2.AdvanceDetailsAction
import app.coordinator2.BackAction
import app.coordinator2.CloseAction
import app.coordinator2.CoordinatorBinding
import app.coordinator2.NavigateToDisputeCenter
import app.coordinator2.NavigateToGalriVia
import app.coordinator2.navigate
import app.coordinator2.NavigateToEwaTransactionDetails
import app.coordinator2.NavigateToRewardsHistory
import app.coordinator2.NavigateToTransactionDetails
import app.coordinator2.TransactionDetailsCoordinatorViewModel
import dagger.hilt.android.AndroidEntryPoint
import dispute.DisputeNavigator
import javax.inject.Inject
import app.mvi.BaseActivity
import app.rewards.RewardsNavigator
import app.coordinator2.CoordinatorInjector
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker

@AndroidEntryPoint
internal class TransactionDetailsCoordinatorActivity :
    BaseActivity(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    /** The activity's component: the Hilt fragments it hosts build theirs from it. */
    private val activityComponentManager by lazy { app.di2.ActivityComponentManager(this) }

    /**
     * Builds the component on the first call through the lazy manager, then returns the same one.
     */
    override fun generatedComponent(): Any = activityComponentManager.generatedComponent()


    init {
        // Fills the @Inject fields once a context is available, before onCreate.
        addOnContextAvailableListener(CoordinatorInjector(this, 0))
    }

    /**
     * Scoped to this activity by the viewModels delegate, so it is created on first access and
     * survives configuration changes.
     */
    private val coordinatorViewModel by viewModels<TransactionDetailsCoordinatorViewModel>()

    @Inject
    lateinit var disputeNavigator: DisputeNavigator

    @Inject
    lateinit var rewardsNavigator: RewardsNavigator

    override fun renderViewState(viewState: ViewState) {
        // Any state that is not a CoordinatorViewState throws ClassCastException here.
        setContentVisible((viewState as CoordinatorViewState).isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    override fun handleEffect(viewEffect: ViewStateMarker) {
        // Effects must be CoordinatorBinding; each branch wraps its work in navigate, which hands
        // it a router.
        when (val effect = viewEffect as CoordinatorBinding) {
            is AdvanceDetailsAction -> {
                // Opens the EWA list with showBack true, overriding the input's default of false.
                navigate { router -> router.open(EwaTransactionsInput(showBack = true)) }
            }
            is NavigateToRewardsHistory -> {
                navigate { router -> rewardsNavigator.openRewardsHistory(router, effect.viewType) }
            }
            is NavigateToTransactionDetails -> {
                navigate { router -> router.openTransactionDetails(effect.transaction) }
            }

            is NavigateToEwaTransactionDetails -> {
                // The transaction from the effect becomes the details input, again with showBack
                // set.
                navigate { router ->
                    router.open(
                        EwaTransactionDetailsInput(
                            ewaTransaction = effect.transaction,
                            showBack = true,
                        )
                    )
                }
            }
            is NavigateToDisputeCenter -> {
                navigate { router -> disputeNavigator.openDisputeCenter(router, effect.input) }
            }
            is NavigateToGalriVia -> {
                navigate { router -> rewardsNavigator.openGalriVia(router, effect) }
            }
            is CloseAction -> finish()
            is BackAction -> onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Gives BaseActivity the same instance the viewModels delegate creates and keeps.
     */
    override val viewModel: TransactionDetailsCoordinatorViewModel get() = coordinatorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Literal request keys must equal those the child screens send their results under, or the
        // listener never fires.
        registerResultListener(
            requestKey = "transaction_details_key",
            listener = { result -> coordinatorViewModel.onTransactionDetailsResult(result) }
        )
        // Reading rewardsHistoryKey needs rewardsNavigator already injected, which the init
        // listener does before onCreate.
        registerResultListener(
            requestKey = rewardsNavigator.rewardsHistoryKey,
            listener = { result -> coordinatorViewModel.onRewardsHistoryResult(result) }
        )
        registerResultListener(
            requestKey = rewardsNavigator.galriViaKey,
            listener = { result -> coordinatorViewModel.onGalriViaResult(result) }
        )
        registerResultListener(
            requestKey = "ewa_transactions_key",
            listener = { result -> coordinatorViewModel.onEwaTransactionsResult(result) }
        )
        registerResultListener(
            requestKey = "ewa_transaction_details_key",
            listener = { result -> coordinatorViewModel.onEwaTransactionDetailsResult(result) }
        )
        // The dispute center key likewise comes from the injected disputeNavigator.
        registerResultListener(
            requestKey = disputeNavigator.disputeCenterKey,
            listener = { result -> coordinatorViewModel.onDisputeCenterResult(result) }
        )
    }
}
