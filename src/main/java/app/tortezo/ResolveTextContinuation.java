/*
 * Keeps two LabelProvider texts and two ResValue values that a paused access$showUpgradeSuccess
 * call needs later, together with the view model and result; this$0 is the view model passed back
 * in.
 */
package app.tortezo;

import com.alleria.androidextensions.api.util.StringOrResValue;

import app.parcel2.LabelProvider;
import zm.c_2;

public final class ResolveTextContinuation extends c_2 {
  public TorteZoCoordinatorViewModel savedCoordinator;

  public Object suspendResult;

  public LabelProvider titleText;

  public LabelProvider messageText;

  public StringOrResValue.ResValue titleValue;

  public StringOrResValue.ResValue messageValue;

  public int label;

  public final TorteZoCoordinatorViewModel this$0;

  public ResolveTextContinuation(TorteZoCoordinatorViewModel viewModel, c_2 completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.suspendResult = result;
    // Sets the sign bit and keeps the low bits, so label 1 becomes 0x80000001, then re-enters
    // access$showUpgradeSuccess.
    this.label |= 0x80000000;
    return TorteZoCoordinatorViewModel.access$showUpgradeSuccess(this.this$0, this);
  }
}
