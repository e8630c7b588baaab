/*
 * Keeps two flags, an int and four values that a paused updateLoadingState call needs later;
 * this$0 is the view model passed back in.
 */
package app.tortezo;

import zm.c_2;

public final class ReissueWithFlagContinuation extends c_2 {
  public boolean firstFlag;

  public boolean secondFlag;

  public int savedInt;

  public Object suspendResult;

  public Object firstValue;

  public Object thirdValue;

  public Object secondValue;

  public Object obj;

  public int label;

  public final TorteZoCoordinatorViewModel this$0;

  public ReissueWithFlagContinuation(TorteZoCoordinatorViewModel viewModel, c_2 completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.suspendResult = result;
    // Sets the sign bit and keeps the low bits, then re-enters updateLoadingState with false, not
    // with either saved flag.
    this.label |= 0x80000000;
    return TorteZoCoordinatorViewModel.updateLoadingState(this.this$0, false, this);
  }
}
