/*
 * Stores a Parcelable, a view model and three values for a paused access$loadAddressState call;
 * this$0 is the view model it runs on.
 */
package app.tortezo;

import android.os.Parcelable;

import zm.c_2;

public final class ReissueContinuation extends c_2 {
  public Parcelable parcelableState;

  public TorteZoCoordinatorViewModel savedCoordinator;

  public Object suspendResult;

  public Object thirdValue;

  public Object firstValue;

  public Object secondValue;

  public int label;

  public final TorteZoCoordinatorViewModel this$0;

  public ReissueContinuation(TorteZoCoordinatorViewModel viewModel, c_2 completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.suspendResult = result;
    // Sets the sign bit and keeps the low bits, so label 2 becomes 0x80000002, then re-enters
    // access$loadAddressState with this object.
    this.label |= 0x80000000;
    return TorteZoCoordinatorViewModel.access$loadAddressState(this.this$0, this);
  }
}
