package com.alleria.wallet.deposit.impl.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.wallet.deposit.impl.R
import com.alleria.wallet.deposit.impl.checkdeposit.CheckDepositFragment
import dagger.hilt.android.AndroidEntryPoint
import melrilor.AdvanceDetailsAction
import melrilor.BalanceLoadedEvent
import melrilor.BlockerAction
import melrilor.BlockerEffect
import melrilor.CloseAction
import melrilor.DepositCoordinatorViewModel
import melrilor.MelriLorAction
import melrilor.NavigateToCashDepositLearnMore
import app.mvi.BaseActivity
import app.dialog.state.CoordinatorViewState

/**
 * Coordinator for the deposit flow, hosting the cash deposit map, cash deposit learn-more and
 * check deposit screens.
 */
@AndroidEntryPoint
class DepositCoordinatorActivity : BaseActivity<CoordinatorViewState, MelriLorAction>() {
    /**
     * Held as a delegate so the view model is created lazily on first access and survives
     * configuration changes.
     */
    private val viewModelDelegate = viewModels<DepositCoordinatorViewModel>()

    override fun getViewModel() = viewModelDelegate.value

    override fun handleEffect(effect: MelriLorAction) {
        when (effect) {
            is BlockerAction -> finish()

            is NavigateToCashDepositLearnMore -> navigate {
                // popBack is false, so the current screen stays on the stack and back returns to
                // it.
                postCoordinator(
                    destination = cashDepositLearnMore,
                    input = effect,
                    popBack = false
                )
            }

            is BalanceLoadedEvent -> navigate {
                // Inclusive pop also removes the balance screen itself.
                popBack(
                    destination = balanceScreen,
                    inclusive = true
                )
            }

            is CloseAction -> {
                navigate {
                    // Non-inclusive pop returns to the deposit screen and keeps it visible.
                    popBack(
                        destination = depositScreen,
                        inclusive = false
                    )
                }
            }

            is BlockerEffect -> {
                // Back finishes the whole flow; the secondary action retries with the same effect
                // that failed.
                SimpleDialog.showActionDialog(
                    title = getString(
                        R.string.deposit_loading_error_title,
                        getString(R.string.add_deposit_cash_deposit_title)
                    ),
                    message = getString(
                        R.string.deposit_loading_error_message,
                        getString(R.string.add_deposit_cash_deposit_title)
                    ),
                    primaryActionText = getString(R.string.back_label),
                    primaryAction = { finish() },
                    secondaryAction = { getViewModel().retry(effect) },
                    fragmentManager = supportFragmentManager
                )
            }

            is AdvanceDetailsAction -> onboardingCoordinator()
        }
    }

    /**
     * Listeners are registered in onCreate so results from child screens are received after
     * recreation too.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This key must match the one the cash deposit map screen uses to send its result.
        registerResultListener("cash_deposit_map_key") {
            getViewModel().onCashDepositMapResult(it)
        }

        registerResultListener("cash_deposit_learn_more_key") {
            getViewModel().onCashDepositLearnMoreResult(it)
        }

        registerResultListener(CheckDepositFragment.CHECK_DEPOSIT_KEY) {
            getViewModel().onCheckDepositResult(it)
        }
    }

    /**
     * Content and overlay visibility are set separately, so both may show at once.
     */
    override fun renderViewState(viewState: CoordinatorViewState) {
        renderContent(viewState.isContentVisible)
        renderOverlay(viewState.isOverlayVisible)
    }
}
