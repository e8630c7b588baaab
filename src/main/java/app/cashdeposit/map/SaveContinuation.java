/*
 * Continuation object for the static suspending handleLocationZoom on CashDepositMapViewModel,
 * holding a saved view model between suspensions.
 */
package app.cashdeposit.map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
   public int result;
   public Object progress;
   public CashDepositMapViewModel savedViewModel;
   public final CashDepositMapViewModel viewModel;

   public SaveContinuation(CashDepositMapViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.progress = outcome;
      // Here the int field named result is the one whose sign bit is set before re-entering
      // handleLocationZoom with this object.
      this.result |= Integer.MIN_VALUE;
      return CashDepositMapViewModel.handleLocationZoom(this.viewModel, this);
   }
}
