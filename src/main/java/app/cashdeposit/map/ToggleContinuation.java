/*
 * Continuation object for the static suspending updateRecenterButton on CashDepositMapViewModel,
 * holding a saved view model and two booleans across suspensions.
 */
package app.cashdeposit.map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleContinuation extends ContinuationImpl {
   public boolean enabled;
   public Object value;
   public int label;
   public final CashDepositMapViewModel viewModel;
   public CashDepositMapViewModel savedViewModel;
   public boolean result;

   public ToggleContinuation(CashDepositMapViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.value = outcome;
      // Sets the sign bit of label, then re-enters updateRecenterButton with false and this same
      // object.
      this.label |= Integer.MIN_VALUE;
      return CashDepositMapViewModel.updateRecenterButton(this.viewModel, false, this);
   }
}
