/*
 * Keeps a string, a shipping time range and the view model that a paused buildAddressSubtitle call
 * needs later; this$0 is the view model whose method runs.
 */
package app.tortezo;

import com.alleria.models.api.wallet.ShippingInfo;

import zm.c_2;

public final class ShippingTimeContinuation extends c_2 {
  public TorteZoCoordinatorViewModel savedCoordinator;

  public Object suspendResult;

  public String savedText;

  public ShippingInfo.ShippingTimeBusinessDayRange shippingTimeRange;

  public int label;

  public final TorteZoCoordinatorViewModel this$0;

  public ShippingTimeContinuation(TorteZoCoordinatorViewModel viewModel, c_2 completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.suspendResult = result;
    // Sets the sign bit of label, then calls buildAddressSubtitle with null as its first argument.
    this.label |= 0x80000000;
    return this.this$0.buildAddressSubtitle(null, this);
  }
}
