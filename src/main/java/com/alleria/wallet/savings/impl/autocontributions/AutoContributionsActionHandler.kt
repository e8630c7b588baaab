/*
 * Turns each AutoContributionsEvent into view model work: date, amount and frequency edits reduce
 * the state and then emit a copy carrying the same value, back and close clicks send outputs, and
 * save and turn-off go to view model methods.
 */
package com.alleria.wallet.savings.impl.autocontributions

internal class AutoContributionsActionHandler(private val input: AutoContributionsEvent, private val viewModel: AutoContributionsViewModel) {

	suspend fun handle() {
	  	when (input) {
	  		is HandleDateChange -> {
	  			viewModel.reduce { copy(contributionStartDate = input.date) }
	  			emit(viewModel.viewState.value.copy(contributionStartDate = input.date))
	  		}
			is BackClicked -> viewModel.send(SendOutput(AutoContributionsOutput.BackClicked))
			is CloseClicked -> viewModel.send(SendOutput(AutoContributionsOutput.CloseClicked))
	  		is HandleAmountChange -> {
	  			viewModel.reduce { copy(contributionAmountInCents = input.amount) }
	  			emit(viewModel.viewState.value.copy(contributionAmountInCents = input.amount))
	  		}
	  		is HandleFrequencyChange -> {
	  			viewModel.reduce { copy(frequency = input.contributionFrequency) }
	  			emit(viewModel.viewState.value.copy(frequency = input.contributionFrequency))
	  		}
			is SaveClicked -> viewModel.saveAutoContribution()
			// the confirm dialog's answer turns them off; the first click only asks for confirmation
			is HandleTurnOffAutoContributionsClick ->
				if (input.fromConfirmDialog) viewModel.deleteAutoContribution() else viewModel.send(ShowTurnOffConfirmation)
		}

	}

	/**
	 * Pushes a state straight into the view model's _viewState flow; this suspends, so handle must
	 * be called from a coroutine.
	 */
	private suspend fun emit(state: AutoContributionsViewState) {
	  	viewModel._viewState.emit(state)
	}

}
