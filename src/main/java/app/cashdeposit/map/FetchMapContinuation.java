/*
 * Continuation object for the static suspending startLoading on CashDepositMapViewModel, holding a
 * saved view model and a FetchCashDepositLocations value across suspensions.
 */
package app.cashdeposit.map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchMapContinuation extends ContinuationImpl {
   public Object flag;
   public int mode;
   public CashDepositMapViewModel savedViewModel;
   public final CashDepositMapViewModel viewModel;
   public FetchCashDepositLocations value;

   public FetchMapContinuation(CashDepositMapViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.flag = outcome;
      // Sets the sign bit of mode, then re-enters startLoading with a null argument and this
      // object, whose fields hold the saved state.
      this.mode |= Integer.MIN_VALUE;
      return CashDepositMapViewModel.startLoading(this.viewModel, null, this);
   }
}
