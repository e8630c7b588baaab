/*
 * Continuation object for the suspending fetchLocationWithSource on CashDepositMapViewModel,
 * keeping a LatLng, a counter and a value between suspensions.
 */
package app.cashdeposit.map;

import com.google.android.gms.maps.model.LatLng;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocateContinuation extends ContinuationImpl {
   public Object save;
   public int next;
   public LatLng location;
   public int count;
   public Object value;
   public final CashDepositMapViewModel viewModel;

   public LocateContinuation(CashDepositMapViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.save = outcome;
      // Sets the sign bit of next, then re-enters fetchLocationWithSource with false and this same
      // object.
      this.next |= Integer.MIN_VALUE;
      return this.viewModel.fetchLocationWithSource(false, this);
   }
}
