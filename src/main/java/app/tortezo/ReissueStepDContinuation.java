/*
 * Saves the view model and result of a paused onConfettiContinueClicked call; this$0 is the view
 * model passed back in.
 */
package app.tortezo;

import zm.c_2;

public final class ReissueStepDContinuation extends c_2 {
  public TorteZoCoordinatorViewModel savedCoordinator;

  public Object suspendResult;

  public int label;

  public final TorteZoCoordinatorViewModel this$0;

  public ReissueStepDContinuation(TorteZoCoordinatorViewModel viewModel, c_2 completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.suspendResult = result;
    // Sets the sign bit of label, then re-enters onConfettiContinueClicked with null as its middle
    // argument.
    this.label |= 0x80000000;
    return TorteZoCoordinatorViewModel.onConfettiContinueClicked(this.this$0, null, this);
  }
}
