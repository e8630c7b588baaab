/*
 * Continuation object for the static suspending updateMerchantLocation on CashDepositMapViewModel,
 * holding a saved view model and a HandleClusterItemClick across suspensions.
 */
package app.cashdeposit.map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
   public Object input;
   public int data;
   public final CashDepositMapViewModel viewModel;
   public CashDepositMapViewModel savedViewModel;
   public HandleClusterItemClick event;

   public ResolveContinuation(CashDepositMapViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.input = outcome;
      // Sets the sign bit of data, then re-enters updateMerchantLocation with a null event and
      // this same object.
      this.data |= Integer.MIN_VALUE;
      return CashDepositMapViewModel.updateMerchantLocation(this.viewModel, null, this);
   }
}
