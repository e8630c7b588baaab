/*
 * Keeps the Parcelable, result and shipping time range that a paused buildTitleAndSubtitle call
 * needs later; this$0 is the view model it runs on.
 */
package app.tortezo;

import android.os.Parcelable;

import com.alleria.models.api.wallet.ShippingInfo;

import zm.c_2;

public final class FetchShippingInfoContinuation extends c_2 {
  public Parcelable savedParcelable;

  public Object savedResult;

  public Object suspendResult;

  public ShippingInfo.ShippingTimeBusinessDayRange shippingTimeRange;

  public int label;

  public final TorteZoCoordinatorViewModel this$0;

  public FetchShippingInfoContinuation(TorteZoCoordinatorViewModel viewModel, c_2 completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.suspendResult = result;
    // Sets the sign bit and keeps the low bits, so label 1 becomes 0x80000001, then hands this
    // object back to buildTitleAndSubtitle.
    this.label |= 0x80000000;
    return this.this$0.buildTitleAndSubtitle(this);
  }
}
