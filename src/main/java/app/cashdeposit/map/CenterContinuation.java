/*
 * Continuation object for the suspending fetchDefaultLocation on CashDepositMapViewModel, keeping
 * that call's intermediate values, such as a LatLng and a counter, between suspensions.
 */
package app.cashdeposit.map;

import com.google.android.gms.maps.model.LatLng;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CenterContinuation extends ContinuationImpl {
   public Object state;
   public int pos;
   public LatLng location;
   public int count;
   public final CashDepositMapViewModel viewModel;
   public Object result;

   public CenterContinuation(CashDepositMapViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Stores the resumed value and sets the sign bit of pos, then re-enters fetchDefaultLocation
      // with this same object so it can continue from its saved fields.
      this.pos |= Integer.MIN_VALUE;
      return this.viewModel.fetchDefaultLocation(this);
   }
}
