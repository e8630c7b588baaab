/*
 * Resume state for SavingsConfirmationViewModel.fetchCardAndContinue, with four object slots and
 * one int slot kept across suspension.
 */
package com.alleria.wallet.savings.impl.adjust;

import coroutine.ContinuationImpl;

public final class SavingsAdjustSubmitContinuation extends ContinuationImpl {
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public int I$0;
   public int label;
   public Object result;
   public final SavingsConfirmationViewModel this$0;

   public SavingsAdjustSubmitContinuation(final SavingsConfirmationViewModel this$0, final ContinuationImpl completion) {
      super(completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // The sign bit marks the call below as a resume.
      this.label |= Integer.MIN_VALUE;
      // The first argument is null on every resume.
      return this.this$0.fetchCardAndContinue(null, this);
   }
}
