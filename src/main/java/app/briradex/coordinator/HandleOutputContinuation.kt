/*
 * Routes each advance event to its next step: some events are handled directly, while child-screen
 * outputs are unpacked into navigation events, follow-up events, or the unexpected-output
 * fallback.
 */
package app.briradex.coordinator

import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.garrevo.api.GarreVoPadOutput
import com.alleria.signature.api.SignatureOutput

private suspend fun BriraDexViewModel.handleOutputContinuation(input: AdvanceEvent) {
  when (input) {
    is DismissEvent -> refreshLocationStatus()
    is ContinueFromAdvanceAmount -> handleAction(input)
    is SubmitConfirmation -> showSuccess(input.advanceRequest)
    is BriraDexOutput -> handleOutput(input)
    is GarreVoOutput -> {
      // An entered amount re-enters the event flow as ContinueFromAdvanceAmount, cut to an Int by
      // toInt, so the branch above handles it.
      when (val output = input.output) {
        is GarreVoPadOutput.BackClicked -> emitEvent(BackAction)
        is GarreVoPadOutput.CloseClicked -> emitEvent(Finish)
        is GarreVoPadOutput.ContinueWithEnteredAmountAndFee -> onEvent(
          ContinueFromAdvanceAmount(output.enteredAmount.toInt())
        )
        else -> handleUnexpectedOutput()
      }
    }
    is HandleConfettiSuccessOutput -> {
      // The success flag is false only when the output's tag equals "pending"; any other tag
      // yields true.
      when (val output = input.output) {
        is ConfettiSuccessOutput.ContinueClicked -> emitEvent(
          SendFinishSuccessfullyOutput(output.tag != "pending")
        )
        else -> handleUnexpectedOutput()
      }
    }
    is ContinueOutput -> sendAdvanceRequest(false)
    is BackOutput -> emitEvent(Finish)
    is HandleSignatureOutput -> {
      when (input.output) {
        // Acceptance is tracked, then fed back as ContinueOutput, which sends the advance request
        // with false.
        SignatureOutput.Accepted -> {
          analytics.trackEvent("ewa:advance|signature:agree.tap")
          onEvent(ContinueOutput)
        }
        SignatureOutput.BackClicked -> {
          analytics.trackEvent("ewa:advance|signature:back.tap")
          emitEvent(BackAction)
        }
        else -> handleUnexpectedOutput()
      }
    }
  }
}
