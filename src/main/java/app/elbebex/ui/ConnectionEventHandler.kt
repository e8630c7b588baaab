/*
 * Routes one UI event to the matching view-model call: back and close events become outputs sent
 * through the view model, and the remaining event types trigger handler methods directly.
 */
package app.elbebex.ui

import com.alleria.wallet.withdraw.impl.connections.ElbeBexOutput
import kotlin.NoWhenBranchMatchedException

class ConnectionEventHandler(
    val event: ContentMarker,
    val viewModel: ElbeBexViewModel,
) {

    /**
     * Suspends while the chosen view-model call runs; an event of any other ContentMarker type
     * throws NoWhenBranchMatchedException.
     */
    suspend operator fun invoke() {
        when (event) {
            is HandleConnectionRowClick -> viewModel.handleItemClick(event)
            is ConnectionRefreshEvent -> viewModel.continueWithSelectedAccount()
            is ConnectionBackEvent -> {
                viewModel.send(SendOutput(ElbeBexOutput.BackClicked))
            }
            is ConnectionCloseEvent -> {
                viewModel.send(SendOutput(ElbeBexOutput.CloseClicked))
            }
            is ConnectionRetryEvent -> viewModel.handleLinkResult()
            is AutoContributionsAction -> {
                viewModel.launchPlaidFlow()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
