/*
 * Hosts the wallet home screen: it renders the view model's view state in Compose and passes UI
 * actions to handleAction. Effects from the view model arrive in handleEffect, which either shows
 * an error dialog or forwards navigation output. Lifecycle hooks report the page view and send a
 * pause action. Two public methods let callers remove an activity card or reload the cards.
 */
package com.alleria.wallet.core.impl.main

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.navigation.sheet.ScreenContract
import app.ui5.renderWalletState
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.models.api.wallet.WalletActionType
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import insets.applyWindowInsets

@AndroidEntryPoint
internal class WalletMainFragment : Hilt_WalletMainFragment<WalletMainInput, WalletMainUiEvent>(WALLET_MAIN_KEY), ScreenContract<WalletMainEffect, WalletMainViewModel> {
    /**
     * Back presses are not handled by this screen, and onSystemBackClick is left empty to match.
     */
    override val handlesSystemBackClick: Boolean = false

    override val viewModel: WalletMainViewModel by viewModels()

    @Composable override fun ScreenContent() {
        // Each new view state from the view model recomposes the screen.
        val screenContentState by viewModel.viewState.collectAsState()
        renderWalletState(
            state = screenContentState,
            onAction = viewModel::handleAction
        )
    }

    override fun onSystemBackClick() {
        // No implementation needed
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsets(view)
        // The page view is tracked each time a view is created, so it repeats whenever the view is
        // recreated.
        eventTracker.trackEvent("wallet:walletHome|root:pageview")
    }

    override fun handleEffect(effect: WalletMainEffect) {
        // Error dialogs open in the child fragment manager, and SendOutput effects are passed on
        // as this screen's output.
        when (effect) {
            is ShowErrorDialog -> SimpleDialog.showContentDialog(
                content = effect.dialogContent,
                fragmentManager = childFragmentManager,
                requestKey = requestKeyFor()
            )
            is SendOutput -> sendOutput(effect.output)
        }
    }

    override fun onPause() {
        super.onPause()
        // The view model treats the pause action as a no-op.
        viewModel.handleAction(HandleOnPauseAction.INSTANCE)
    }
    /**
     * Removes the stored card whose action type name equals the key, then rebuilds the cards row.
     */
    fun removeActivityCard(key: WalletActionType) =
        viewModel.handleAction(RemoveActivityCardAction(key))
    /**
     * Sends LoadCardsAction so that card info and activity cards are loaded again.
     */
    fun updateCardInfoAndActivityCards() = viewModel.handleAction(LoadCardsAction)
    // The dialog request key names this fragment, so dialog results come back to it.
    private fun Fragment.requestKeyFor(): String = javaClass.name

    companion object {
        const val WALLET_MAIN_KEY: String = "wallet_main_key"
    }
}
