/*
 * Hosts the account type selection screen. It collects the view model's state with lifecycle
 * awareness and passes user actions to viewModel.handleAction. SendOutput effects come back
 * through handleEffect and are emitted as fragment outputs. A page-view event is logged each time
 * the view is created, and back presses are ignored.
 */
package com.alleria.wallet.onboarding.impl.signup.accounttypeselection

import app.onboarding.accounttype.AccountTypeSelectionEffect
import app.onboarding.accounttype.AccountTypeSelectionViewModel
import app.onboarding.accounttype.SendOutput
import analytics.EventTracker
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.alleria.navigation.api.state.NoInput
import com.alleria.onboarding.base.api.signup.accounttypeselection.AccountTypeSelectionOutput
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.sheet.ScreenContract

@AndroidEntryPoint
internal class AccountTypeSelectionFragment :
    Hilt_AccountTypeSelectionFragment<NoInput, AccountTypeSelectionOutput>(ACCOUNT_TYPE_SELECTION_KEY),
    ScreenContract<AccountTypeSelectionEffect, AccountTypeSelectionViewModel>
{
    override val viewModel: AccountTypeSelectionViewModel by viewModels()

    override fun handleEffect(effect: AccountTypeSelectionEffect) {
        // A SendOutput effect passes its output to sendOutput unchanged.
        when (effect)
        {
            is SendOutput -> sendOutput(effect.output)
        }
    }

    @Composable
    override fun ScreenContent() {
        // Delegated state, so the screen recomposes on each new state. With the default settings,
        // collection pauses while the lifecycle is below STARTED.
        val state by viewModel.viewState.collectAsStateWithLifecycle()
        // Renders the account type selection screen
        AccountTypeSelectionScreen(state, viewModel::handleAction)
    }

    override fun onSystemBackClick() {
    }

    /**
     * The base setup runs first. Tracking runs on every view creation, so a view recreated after a
     * back-stack return logs the page view again. eventTracker must be an EventTracker, or the
     * cast throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (eventTracker as EventTracker).trackEvent(
            "onboardingV2:kyc|accountTypeSelection:pageview",
        )
    }

    companion object {
        const val ACCOUNT_TYPE_SELECTION_KEY = "account_type_selection_key"
    }

}
