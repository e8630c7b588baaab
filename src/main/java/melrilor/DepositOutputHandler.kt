/*
 * Maps one coordinator output to the deposit view model's next step: a learn-more output goes to
 * its handler, a map or check output becomes a navigation action, and a start payload reruns
 * routing by deposit type, which reads wallet preferences.
 */
package melrilor

import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapOutput
import com.alleria.wallet.deposit.impl.checkdeposit.CheckDepositOutput

/**
 * Routes an output of the deposit coordinator flow to the matching step of
 * [DepositCoordinatorViewModel].
 */
class DepositOutputHandler(
  private val output: CardEntryEvent,
  private val viewModel: DepositCoordinatorViewModel,
) {
  suspend fun run() {
    when (output) {
      is AutoContributionsAction -> viewModel.handleOutput(output.learnMoreOutput)
      is ValnoDexClickedAction ->
        when (output.mapOutput) {
          CashDepositMapOutput.CloseClicked -> viewModel.send(BlockerAction)

          CashDepositMapOutput.LearnMoreClicked ->
            viewModel.send(NavigateToCashDepositLearnMore(AnimationType.Present))

          else -> viewModel.handleUnexpectedOutput()
        }

      is CloseClickedAction ->
        when (output.checkOutput) {
          CheckDepositOutput.CloseClicked -> viewModel.send(BlockerAction)

          // Continue sends the effect reversed; start routing sends it unreversed when the intro
          // was seen and Ingo is installed.
          CheckDepositOutput.ContinueClicked -> viewModel.send(BlockerEffect(reverse = true))

          else -> viewModel.handleUnexpectedOutput()
        }

      is BlockerPayload -> viewModel.routeByDepositType()
    }
  }
}
