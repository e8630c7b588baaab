/*
 * Continuation object for the static suspending loadPreferences on CashDepositMapViewModel,
 * holding a saved view model between suspensions.
 */
package app.cashdeposit.map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
   public Object result;
   public int index;
   public CashDepositMapViewModel savedViewModel;
   public final CashDepositMapViewModel viewModel;

   public RefreshContinuation(CashDepositMapViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Sets the sign bit of index, then re-enters loadPreferences with this same object.
      this.index |= Integer.MIN_VALUE;
      return CashDepositMapViewModel.loadPreferences(this.viewModel, this);
   }
}
