/*
 * Saves the view model and result of a paused onOrderConfirmationOutput call; this$0 is the view
 * model passed back in.
 */
package app.tortezo;

import zm.c_2;

public final class SubmitContinuation extends c_2 {
  public TorteZoCoordinatorViewModel savedCoordinator;

  public Object suspendResult;

  public int label;

  public final TorteZoCoordinatorViewModel this$0;

  public SubmitContinuation(TorteZoCoordinatorViewModel viewModel, c_2 completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.suspendResult = result;
    // Sets the sign bit of label, then re-enters onOrderConfirmationOutput with null as its middle
    // argument.
    this.label |= 0x80000000;
    return TorteZoCoordinatorViewModel.onOrderConfirmationOutput(this.this$0, null, this);
  }
}
