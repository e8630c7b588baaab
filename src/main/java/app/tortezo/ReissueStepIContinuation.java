/*
 * Keeps a Parcelable, a view model and three values that a paused submitAddress call needs later;
 * this$0 is the view model whose submitAddress runs.
 */
package app.tortezo;

import android.os.Parcelable;

import zm.c_2;

public final class ReissueStepIContinuation extends c_2 {
  public Object firstValue;

  public TorteZoCoordinatorViewModel savedCoordinator;

  public Object suspendResult;

  public Parcelable parcelableState;

  public Object secondValue;

  public Object thirdValue;

  public int label;

  public final TorteZoCoordinatorViewModel this$0;

  public ReissueStepIContinuation(TorteZoCoordinatorViewModel viewModel, c_2 completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.suspendResult = result;
    // Sets the sign bit and keeps the low bits, so label 1 becomes 0x80000001, then calls
    // submitAddress with null first.
    this.label |= 0x80000000;
    return this.this$0.submitAddress(null, this);
  }
}
