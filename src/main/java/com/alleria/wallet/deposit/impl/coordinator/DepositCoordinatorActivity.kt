package com.alleria.wallet.deposit.impl.coordinator

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import com.alleria.wallet.deposit.impl.R
import com.alleria.wallet.deposit.impl.cashdeposit.learnmore.CashDepositLearnMoreFragment
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapFragment
import com.alleria.wallet.deposit.impl.checkdeposit.CheckDepositFragment
import com.alleria.navigation.api.state.NoInput
import dagger.hilt.android.AndroidEntryPoint
import melrilor.AdvanceDetailsAction
import melrilor.BalanceLoadedEvent
import melrilor.BlockerAction
import melrilor.BlockerEffect
import melrilor.CloseAction
import melrilor.DepositCoordinatorViewModel
import melrilor.DepositAction
import melrilor.NavigateToCashDepositLearnMore
import mvi.CoordinatorActivity
import app.dialog.state.CoordinatorViewState

/**
 * Coordinator for the deposit flow, hosting the cash deposit map, cash deposit learn-more and
 * check deposit screens.
 */
@AndroidEntryPoint
class DepositCoordinatorActivity : CoordinatorActivity<CoordinatorViewState, DepositAction>(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    /** The activity's component: the Hilt fragments it hosts build theirs from it. */
    private val activityComponentManager by lazy { app.di2.ActivityComponentManager(this) }

    override fun generatedComponent(): Any = activityComponentManager.generatedComponent()

    /**
     * Held as a delegate so the view model is created lazily on first access and survives
     * configuration changes.
     */
    private val viewModelDelegate = viewModels<DepositCoordinatorViewModel>()

    override val viewModel: DepositCoordinatorViewModel get() = viewModelDelegate.value

    /** The app's view model factory, which builds the view model with its dependencies. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.di.ViewModelFactory.of(this, super.defaultViewModelProviderFactory)

    override fun handleEffect(effect: DepositAction) {
        when (effect) {
            is BlockerAction -> finish()

            is NavigateToCashDepositLearnMore -> navigate {
                // The current screen stays on the stack, so back returns to it.
                navigateToFragment {
                    clazz = CashDepositLearnMoreFragment::class.java
                    input = NoInput
                }
            }

            is BalanceLoadedEvent -> navigate {
                // Inclusive pop also removes the learn-more screen the map replaces.
                popBack(
                    tag = CashDepositLearnMoreFragment::class.java.simpleName,
                    inclusive = true
                )
                navigateToFragment {
                    clazz = CashDepositMapFragment::class.java
                    input = NoInput
                }
            }

            is CloseAction -> {
                navigate {
                    navigateToFragment {
                        clazz = CheckDepositFragment::class.java
                        input = NoInput
                    }
                }
            }

            is BlockerEffect -> openIngo()

            is AdvanceDetailsAction -> goBack()
        }
    }

    /** One screen back; on the flow's first screen the flow ends. */
    private fun goBack() {
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
    }

    /**
     * Hands the check deposit over to the Ingo app, or to its store page when it is not installed,
     * and finishes the coordinator in both cases.
     */
    private fun openIngo() {
        val ingoPackageName = "com.chexar.ingo.android"
        // A null launch intent means the package is not installed, so the else branch opens the
        // deposit URL built from the package name instead.
        val intent = packageManager.getLaunchIntentForPackage(ingoPackageName)?.apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        if (intent != null) {
            startActivity(intent)
        } else {
            val viewIntent = Intent(Intent.ACTION_VIEW)
            viewIntent.data = Uri.parse(getString(R.string.ingo_deposit_url, ingoPackageName))
            viewIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(viewIntent)
        }
        finish()
    }

    /**
     * Listeners are registered in onCreate so results from child screens are received after
     * recreation too.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This key must match the one the cash deposit map screen uses to send its result.
        registerResultListener("cash_deposit_map_key") {
            viewModel.onCashDepositMapResult(it)
        }

        registerResultListener("cash_deposit_learn_more_key") {
            viewModel.onCashDepositLearnMoreResult(it)
        }

        registerResultListener(CheckDepositFragment.CHECK_DEPOSIT_KEY) {
            viewModel.onCheckDepositResult(it)
        }
    }

    /**
     * Content and overlay visibility are set separately, so both may show at once.
     */
    override fun renderViewState(viewState: CoordinatorViewState) {
        renderContentVisibility(viewState.isContentVisible)
        renderOverlayVisibility(viewState.isOverlayVisible)
    }
}
