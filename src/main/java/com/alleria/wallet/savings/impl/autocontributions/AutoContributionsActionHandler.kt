package com.alleria.wallet.savings.impl.autocontributions

import kotlinx.coroutines.flow.StateFlow

/**
 * Carries out one view event against the view model: it reduces state, emits a new view state, or
 * sends an output.
 */
class AutoContributionsActionHandler(private val input: AutoContributionsEvent, private val viewModel: AutoContributionsViewModel) {
	
	suspend fun handle() {
	  	when (input) {
	  		is AutoContributionsEvent.FrequencyChange -> {
	  			// The state holder is reduced before the view state is emitted, so both carry the
	  			// same new value.
	  			viewModel.reduce(AutoContributionsStateReducer(input, 0))
	  			// The new view state is a copy of the current one with only the changed field
	  			// replaced.
	  			emit((viewModel.viewState as StateFlow<AutoContributionsViewState>).value.copy(frequency = input.frequency))
	  		}
			is AutoContributionsEvent.BackClicked -> viewModel.send(SendOutput(AutoContributionsOutput.BackClicked))
			is AutoContributionsEvent.CloseClicked -> viewModel.send(SendOutput(AutoContributionsOutput.CloseClicked))
	  		is AutoContributionsEvent.AmountChange -> {
	  			viewModel.reduce(AutoContributionsStateReducer(input, 1))
	  			emit((viewModel.viewState as StateFlow<AutoContributionsViewState>).value.copy(contributionAmountInCents = input.amount))
	  		}
	  		is AutoContributionsEvent.HandleFrequencyChange -> {
	  			viewModel.reduce(AutoContributionsStateReducer(input, 2))
	  			emit((viewModel.viewState as StateFlow<AutoContributionsViewState>).value.copy(contributionFrequency = input.contributionFrequency))
	  		}
			is AutoContributionsEvent.SaveClicked -> viewModel.saveAutoContribution()
			// the confirm dialog's answer turns them off; the first click only asks for confirmation
			is AutoContributionsEvent.HandleTurnOffAutoContributionsClick ->
				if (input.fromConfirmDialog) viewModel.turnOffAutoContributions() else viewModel.send(BalanceLoadedEvent)
		}
	  	
	}
	
	/**
	 * Emits directly into the view model's backing flow; collectors see each state in the order
	 * handle calls this.
	 */
	private suspend fun emit(state: AutoContributionsViewState) {
	  	viewModel._viewState.emit(state)
	}
	
}
