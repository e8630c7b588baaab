/*
 * Saves the view model and result of a paused handleUnexpectedOutput call; this$0 is the view
 * model it runs on.
 */
package app.tortezo;

import zm.c_2;

public final class ReissueStepEContinuation extends c_2 {
  public TorteZoCoordinatorViewModel savedCoordinator;

  public Object suspendResult;

  public int label;

  public final TorteZoCoordinatorViewModel this$0;

  public ReissueStepEContinuation(TorteZoCoordinatorViewModel viewModel, c_2 completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.suspendResult = result;
    // Setting the sign bit again leaves label unchanged, so repeated resumes give the same value.
    this.label |= 0x80000000;
    return this.this$0.handleUnexpectedOutput(this);
  }
}
