/*
 * Continuation object for the static suspending updateCashDepositState on CashDepositMapViewModel,
 * holding a saved view model and an InitializeEvent across suspensions.
 */
package app.cashdeposit.map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModeContinuation extends ContinuationImpl {
   public CashDepositMapViewModel savedViewModel;
   public Object value;
   public int lineNumber;
   public final CashDepositMapViewModel viewModel;
   public InitializeEvent next;

   public ModeContinuation(CashDepositMapViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.value = outcome;
      // Sets the sign bit of lineNumber, then re-enters updateCashDepositState with a null event
      // and this same object.
      this.lineNumber |= Integer.MIN_VALUE;
      return CashDepositMapViewModel.updateCashDepositState(this.viewModel, null, this);
   }
}
