/*
 * Carries suspended state for JsonReaderOptions.collectBatch: the owner, the resumed value and
 * label, and saved JsonReaderOptions and ArrayList slots.
 */
package com.alleria.wallet.savings.impl.landing;

import java.util.ArrayList;

import session.JsonReaderOptions;

import internal.Continuation2;

public final class LandingBatchContinuation extends Continuation2 {
   public final JsonReaderOptions this$0;
   public Object result;
   public int label;
   public JsonReaderOptions L$0;
   public ArrayList L$1;

   public LandingBatchContinuation(JsonReaderOptions var1, Continuation2 var2) {
      super(var2);
      this.this$0 = var1;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sets the sign bit of label, then re-enters collectBatch with placeholder arguments 0, 0
      // and null, plus this object as the continuation.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.collectBatch(0, 0, null, this);
   }
}
