/*
 * Carries suspended state for SavingsLandingViewModel.refreshGoal: the owner, the resumed value, a
 * label, and saved view model, SavingsGoal, boolean and int slots.
 */
package com.alleria.wallet.savings.impl.landing;

import com.alleria.models.api.wallet.savings.SavingsGoal;

import internal.Continuation2;

public final class LandingContributeContinuation extends Continuation2 {
   public final SavingsLandingViewModel this$0;
   public Object result;
   public int label;
   public SavingsLandingViewModel L$0;
   public SavingsGoal L$1;
   public boolean Z$0;
   public int I$0;

   public LandingContributeContinuation(SavingsLandingViewModel var1, Continuation2 var2) {
      super(var2);
      this.this$0 = var1;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // After setting the sign bit of label, this re-enters refreshGoal with a null goal and this
      // object as the continuation.
      return SavingsLandingViewModel.refreshGoal(this.this$0, (SavingsGoal)null, this);
   }
}
