/*
 * Keeps a flag, two values, a shipping time range and an int that a paused
 * access$submitAddressUpdate call needs later; this$0 is the view model passed back in.
 */
package app.tortezo;

import com.alleria.models.api.wallet.ShippingInfo;

import zm.c_2;

public final class ReorderContinuation extends c_2 {
  public boolean forInitialScreen;

  public Object savedValue;

  public Object savedResult;

  public ShippingInfo.ShippingTimeBusinessDayRange shippingTimeRange;

  public Object suspendResult;

  public int label;

  public int retryCount;

  public final TorteZoCoordinatorViewModel this$0;

  public ReorderContinuation(TorteZoCoordinatorViewModel viewModel, c_2 completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.suspendResult = result;
    // Sets the sign bit of label, so 0 becomes 0x80000000, then re-enters
    // access$submitAddressUpdate with this object.
    this.label |= 0x80000000;
    return TorteZoCoordinatorViewModel.access$submitAddressUpdate(this.this$0, this);
  }
}
