/*
 * Maps each landing action to a view-model effect: some actions only send one SavingsLandingOutput
 * wrapped in SendOutput, some only rewrite the isStale flag through _viewState, and some do both,
 * writing the state before sending. OnStartAction starts loading transactions, and OnResume either
 * refreshes the goal or clears staleness. Each state write copies state.value, so every other
 * field keeps its current value.
 */
package com.alleria.wallet.savings.impl.landing

internal suspend fun actionHandlerCoroutine(
    action: LandingAction,
    viewModel: SavingsLandingViewModel,
) {
    when (action) {
        is OnStartAction -> {
            viewModel.loadTransactions()
        }

        is CloseAction -> {
            viewModel.send(
                SendOutput(
                    SavingsLandingOutput.BackClicked,
                ),
            )
        }

        is GalriViaAction -> {
            viewModel.send(
                SendOutput(
                    SavingsLandingOutput.EditClicked(
                        viewModel.stateHolder().savingsGoal,
                    ),
                ),
            )
        }

        is AdvanceDetailsAction -> {
            viewModel.send(
                SendOutput(
                    SavingsLandingOutput.CashOutClicked,
                ),
            )
        }

        is HandleContributeClick -> {
            viewModel.send(
                SendOutput(
                    SavingsLandingOutput.ContributeClicked,
                ),
            )
        }

        is BackClickedAction -> {
            // isStale is cleared before the output is sent, so the flag is already false in the
            // state when UpdateGoalClicked goes out.
            viewModel._viewState.emit(
                value = viewModel
                    .state
                    .value
                    .copy(isStale = false),
            )
            viewModel.send(
                SendOutput(
                    SavingsLandingOutput.UpdateGoalClicked,
                ),
            )
        }

        is OnResume -> {
            // A resumed goal that is not equal to the held goal triggers refreshGoal; an equal
            // goal only clears isStale.
            if (action.savingsGoal != viewModel.stateHolder().savingsGoal) {
                viewModel.refreshGoal(
                    action.savingsGoal,
                )
            } else {
                viewModel._viewState.emit(
                    value = viewModel.state.value.copy(isStale = false),
                )
            }
        }

        is ShowCardLockedEffect -> {
            viewModel._viewState.emit(
                value = viewModel.state.value.copy(isStale = false),
            )
            viewModel.send(
                GoalReachedEffect,
            )
        }

        is GoalReachedAction -> {
            // Only this branch sets isStale to true; the BackClickedAction, equal-goal OnResume
            // and ShowCardLockedEffect branches set it back to false.
            viewModel._viewState.emit(
                value = viewModel
                    .state
                    .value
                    .copy(isStale = true),
            )
        }

        is BalanceLoadedEvent -> {
            viewModel.send(
                SendOutput(
                    SavingsLandingOutput.AutoContributionsChipClicked,
                ),
            )
        }
    }
}
