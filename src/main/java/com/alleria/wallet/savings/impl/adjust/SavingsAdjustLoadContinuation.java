/*
 * Holds resume state for SavingsConfirmationViewModel.refreshViewState. invokeSuspend stores the
 * incoming result and then calls that method again with this object as its continuation.
 */
package com.alleria.wallet.savings.impl.adjust;

import coroutine.ContinuationImpl;

public final class SavingsAdjustLoadContinuation extends ContinuationImpl {
   public SavingsConfirmationViewModel L$0;
   public int label;
   public Object result;
   public final SavingsConfirmationViewModel this$0;

   public SavingsAdjustLoadContinuation(final SavingsConfirmationViewModel this$0, final ContinuationImpl completion) {
      super(completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Setting the sign bit lets refreshViewState tell a resume apart from a first call.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.refreshViewState(this);
   }
}
