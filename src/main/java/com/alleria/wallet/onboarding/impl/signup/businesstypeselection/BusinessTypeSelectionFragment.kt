/*
 * Hosts the business type selection screen as a Compose fragment backed by a Hilt-provided view
 * model. The view model's view state is collected with lifecycle awareness and passed to the
 * screen, and user actions go back to handleAction. Effects the view model emits arrive in
 * handleEffect, which forwards Output effects through sendOutput. A system back press sends
 * BackClicked directly, without going through the view model.
 */
package com.alleria.wallet.onboarding.impl.signup.businesstypeselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.fragment.app.viewModels
import businesstype.BusinessTypeSelectionEffect
import businesstype.BusinessTypeSelectionViewModel
import com.alleria.navigation.api.state.NoInput
import app.navigation.sheet.ScreenContract
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BusinessTypeSelectionFragment :
    Hilt_BusinessTypeSelectionFragment<NoInput, BusinessTypeSelectionOutput>(BUSINESS_TYPE_SELECTION_KEY),
    ScreenContract<BusinessTypeSelectionEffect, BusinessTypeSelectionViewModel> {

	override val viewModel: BusinessTypeSelectionViewModel by viewModels()

	@Composable
	override fun ScreenContent() {
		val state by viewModel.viewState.collectAsStateWithLifecycle()

		BusinessTypeSelectionScreen(
			state = state,
			onAction = viewModel::handleAction,
		)
	}

	override fun handleEffect(effect: BusinessTypeSelectionEffect) {
        when (effect) {
            is BusinessTypeSelectionEffect.Output -> sendOutput(effect.output)
        }
	}

	override fun onSystemBackClick() {
		sendOutput(BusinessTypeSelectionOutput.BackClicked)
	}

	companion object {
		/**
		 * Handed to the base class through its constructor to identify this screen.
		 */
		const val BUSINESS_TYPE_SELECTION_KEY: String = "business_type_selection_key"
	}
}
