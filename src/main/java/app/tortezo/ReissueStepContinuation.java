/*
 * Keeps two values and an int that a paused fetchCardDetails call needs later; this$0 is the view
 * model it runs on.
 */
package app.tortezo;

import zm.c_2;

public final class ReissueStepContinuation extends c_2 {
  public Object firstValue;

  public Object secondValue;

  public Object suspendResult;

  public int savedInt;

  public int label;

  public final TorteZoCoordinatorViewModel this$0;

  public ReissueStepContinuation(TorteZoCoordinatorViewModel viewModel, c_2 completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.suspendResult = result;
    // Sets the sign bit while keeping the low bits, then re-enters fetchCardDetails with this
    // object.
    this.label |= 0x80000000;
    return TorteZoCoordinatorViewModel.fetchCardDetails(this.this$0, this);
  }
}
