package app.tortezo;

import com.alleria.account.updateaddress.api.selmezo.SelmeZoOutput;

import zm.c_2;

/**
 * Suspended state for onSelmeZoOutput, which keeps the clicked confirmation output
 * while the call is suspended.
 */
public final class SelmeZoContinuation extends c_2 {
  public TorteZoCoordinatorViewModel savedCoordinator;

  public SelmeZoOutput.PrimaryButtonClicked confirmationClicked;

  public Object suspendResult;

  public int label;

  public final TorteZoCoordinatorViewModel this$0;

  public SelmeZoContinuation(TorteZoCoordinatorViewModel viewModel, c_2 completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.suspendResult = result;
    // Sets the sign bit of label, so 2 becomes 0x80000002, then re-enters onSelmeZoOutput with
    // null as its middle argument.
    this.label |= 0x80000000;
    return TorteZoCoordinatorViewModel.onSelmeZoOutput(this.this$0, null, this);
  }
}
