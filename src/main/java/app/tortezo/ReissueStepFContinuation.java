/*
 * Saves the view model and result of a paused onSubmitConfirmation call; this$0 is the view model
 * passed back in.
 */
package app.tortezo;

import zm.c_2;

public final class ReissueStepFContinuation extends c_2 {
  public TorteZoCoordinatorViewModel savedCoordinator;

  public Object suspendResult;

  public int label;

  public final TorteZoCoordinatorViewModel this$0;

  public ReissueStepFContinuation(TorteZoCoordinatorViewModel viewModel, c_2 completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.suspendResult = result;
    // Sets the sign bit of label, so 3 becomes 0x80000003, then re-enters onSubmitConfirmation
    // with this object.
    this.label |= 0x80000000;
    return TorteZoCoordinatorViewModel.onSubmitConfirmation(this.this$0, this);
  }
}
