/*
 * Resume state for SavingsConfirmationViewModel.submitTransaction. invokeSuspend records the
 * result, sets the sign bit of label, and re-enters that method with this continuation.
 */
package com.alleria.wallet.savings.impl.adjust;

import coroutine.ContinuationImpl;

public final class SavingsAdjustStateContinuation extends ContinuationImpl {
   /**
    * One object slot and one int slot are kept across suspension.
    */
   public Object L$0;
   public int I$0;
   public int label;
   public Object result;
   public final SavingsConfirmationViewModel this$0;

   public SavingsAdjustStateContinuation(final SavingsConfirmationViewModel this$0, final ContinuationImpl completion) {
      super(completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.submitTransaction(this);
   }
}
