/*
 * Keeps one value and an int that a paused confirmUpgradeOrder call needs later; this$0 is the
 * view model passed back in.
 */
package app.tortezo;

import zm.c_2;

public final class ReissueStepGContinuation extends c_2 {
  public Object savedValue;

  public Object suspendResult;

  public int savedInt;

  public int label;

  public final TorteZoCoordinatorViewModel this$0;

  public ReissueStepGContinuation(TorteZoCoordinatorViewModel viewModel, c_2 completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.suspendResult = result;
    // Sets the sign bit of label without touching its low bits, then re-enters
    // confirmUpgradeOrder.
    this.label |= 0x80000000;
    return TorteZoCoordinatorViewModel.confirmUpgradeOrder(this.this$0, this);
  }
}
