/*
 * Navigation action carrying the coordinator's final output; the collector builds it for Continue,
 * CloseClicked and takeover Finish.
 */
package app.cardactivation.actions

import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput

data class SendOutputAndFinish(
    val output: CardActivationCoordinatorOutput
) : CardActivationNavigation
