/*
 * Saves the view model and result of a paused onReissueStateLoaded call; this$0 is the view model
 * passed back in.
 */
package app.tortezo;

import zm.c_2;

public final class ReissueStepJContinuation extends c_2 {
  public TorteZoCoordinatorViewModel savedCoordinator;

  public Object suspendResult;

  public int label;

  public final TorteZoCoordinatorViewModel this$0;

  public ReissueStepJContinuation(TorteZoCoordinatorViewModel viewModel, c_2 completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.suspendResult = result;
    // Sets the sign bit of label, so 2 becomes 0x80000002, then re-enters onReissueStateLoaded
    // with this object.
    this.label |= 0x80000000;
    return TorteZoCoordinatorViewModel.onReissueStateLoaded(this.this$0, this);
  }
}
