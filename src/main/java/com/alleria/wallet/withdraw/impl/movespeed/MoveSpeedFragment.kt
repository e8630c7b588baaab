/*
 * Shows the move-speed choice screen inside an AlreadyActiveScreen and turns each user action into
 * a MoveSpeedOutput sent through sendOutput. Closing from the top bar or with system back sends
 * CloseClicked. The secondary label sends ContinueClicked and the primary button sends
 * TryInstantClicked, each after logging its own tap event. A pageview event is logged each time
 * the view is created.
 */
package com.alleria.wallet.withdraw.impl.movespeed

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import app.screen.ScreenState
import app.ui5.AlreadyActiveScreen
import com.alleria.navigation.api.state.NoInput
import dagger.hilt.android.AndroidEntryPoint
import com.alleria.wallet.withdraw.impl.movespeed.MoveSpeedOutput.CloseClicked
import com.alleria.wallet.withdraw.impl.movespeed.MoveSpeedOutput.ContinueClicked
import com.alleria.wallet.withdraw.impl.movespeed.MoveSpeedOutput.TryInstantClicked

@AndroidEntryPoint
class MoveSpeedFragment :
    Hilt_MoveSpeedFragment<NoInput, MoveSpeedOutput>(MOVE_SPEED_KEY) {
    @Composable
    override fun ScreenContent() {
        val title = getString(2131952819)
        val description = getString(2131952818)
        // The lambda has the screen state as its receiver, so this passes that state on for
        // buildGenericScreen to fill in.
        AlreadyActiveScreen(title, description) { buildGenericScreen(this) }
    }
    /**
     * System back is handled like the top-bar close action and sends the same output, but without
     * logging a tap event.
     */
    public override fun onSystemBackClick() {
        sendOutput(CloseClicked)
    }
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The event is logged after the base setup, so it fires again whenever the view is
        // recreated.
        eventTracker.trackEvent(
            "wallet:moveFundsBank|moveSpeed:pageview",
        )
    }

    // Header with a close action, the illustration and the two speed choices.
    private fun buildGenericScreen(genericScreen: ScreenState) {
        genericScreen.setTopBar(
            title = getString(R.string.move_speed_generic_screen_title),
            endAction = { onCloseClicked() },
        )
        genericScreen.headerIcon = R.drawable.ic_improve_speed
        val label = getString(R.string.move_speed_continue)
        genericScreen.setLabel(label, ::onContinueClicked)
        val primaryButton = getString(R.string.move_speed_try_instant)
        genericScreen.setPrimaryButton(
            primaryButton, onClick = { onTryInstantClicked() })
    }

    private fun onCloseClicked() {
        sendOutput(CloseClicked)
    }

    /**
     * The label is tracked as the secondary choice and the Try instant button as the primary one;
     * keep the event names in step if they swap.
     */
    private fun onContinueClicked() {
        eventTracker.trackEvent(
            "wallet:moveFundsBank|moveSpeed:secondary.tap",
        )
        sendOutput(ContinueClicked)
    }

    private fun onTryInstantClicked() {
        eventTracker.trackEvent(
            "wallet:moveFundsBank|moveSpeed:primary.tap",
        )
        sendOutput(TryInstantClicked)
    }

    companion object {
        /**
         * Passed to the base class constructor as this screen's key.
         */
        const val MOVE_SPEED_KEY = "move_speed_key"
    }
}
