/*
 * Continuation object for the static suspending emitLocationEnabled on CashDepositMapViewModel,
 * holding a saved view model and a boolean across suspensions.
 */
package app.cashdeposit.map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PermissionContinuation extends ContinuationImpl {
   public Object data;
   public int index;
   public final CashDepositMapViewModel viewModel;
   public CashDepositMapViewModel savedViewModel;
   public boolean result;

   public PermissionContinuation(CashDepositMapViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.data = outcome;
      // Sets the sign bit of index, then re-enters emitLocationEnabled with false and this same
      // object.
      this.index |= Integer.MIN_VALUE;
      return CashDepositMapViewModel.emitLocationEnabled(this.viewModel, false, this);
   }
}
