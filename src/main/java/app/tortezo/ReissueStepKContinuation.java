/*
 * Keeps a string and the view model that a paused trackPageView call needs later; this$0 is the
 * view model whose trackPageView runs.
 */
package app.tortezo;

import zm.c_2;

public final class ReissueStepKContinuation extends c_2 {
  public String text;

  public TorteZoCoordinatorViewModel savedCoordinator;

  public Object suspendResult;

  public int label;

  public final TorteZoCoordinatorViewModel this$0;

  public ReissueStepKContinuation(TorteZoCoordinatorViewModel viewModel, c_2 completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.suspendResult = result;
    // Sets the sign bit of label, then calls trackPageView with null as its first argument.
    this.label |= 0x80000000;
    return this.this$0.trackPageView(null, this);
  }
}
