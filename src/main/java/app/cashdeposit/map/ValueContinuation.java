/*
 * Continuation object for the static suspending handlePermissionResult on CashDepositMapViewModel,
 * holding a saved view model and a PermissionResult across suspensions.
 */
package app.cashdeposit.map;

import app.permissions.PermissionResult;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueContinuation extends ContinuationImpl {
   public int mark;
   public CashDepositMapViewModel savedViewModel;
   public PermissionResult field;
   public Object value;
   public final CashDepositMapViewModel viewModel;

   public ValueContinuation(CashDepositMapViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.value = outcome;
      // Sets the sign bit of mark, then re-enters handlePermissionResult with a null result and
      // this same object.
      this.mark |= Integer.MIN_VALUE;
      return CashDepositMapViewModel.handlePermissionResult(this.viewModel, null, this);
   }
}
