/*
 * Carries suspended state for SavingsLandingViewModel.loadTransactions: the owner, the resumed
 * value, a label, two object slots and two int slots.
 */
package com.alleria.wallet.savings.impl.landing;

import internal.Continuation2;

public final class LandingRequestContinuation extends Continuation2 {
   public final SavingsLandingViewModel this$0;
   public Object result;
   public int label;
   public Object L$0;
   public Object L$1;
   public int I$0;
   public int I$1;

   public LandingRequestContinuation(SavingsLandingViewModel var1, Continuation2 var2) {
      super(var2);
      this.this$0 = var1;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sets the sign bit of label, then re-enters loadTransactions with this object as the
      // continuation.
      this.label |= Integer.MIN_VALUE;
      return SavingsLandingViewModel.loadTransactions(this.this$0, this);
   }
}
