/*
 * Continuation object for the static suspending loadMapState on CashDepositMapViewModel, holding a
 * saved view model between suspensions.
 */
package app.cashdeposit.map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
   public CashDepositMapViewModel savedViewModel;
   public int label;
   public Object value;
   public final CashDepositMapViewModel viewModel;

   public ReloadContinuation(CashDepositMapViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.value = outcome;
      // Sets the sign bit of label, then re-enters loadMapState with this same object.
      this.label |= Integer.MIN_VALUE;
      return CashDepositMapViewModel.loadMapState(this.viewModel, this);
   }
}
