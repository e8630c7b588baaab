/*
 * Resumes a suspended handler.A call: invokeSuspend records the delivered result, sets the sign
 * bit of label to mark a resume, and calls handler.A again with this same object so it continues
 * from label.
 */
package app.location3;

import androidx.core.app.g_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of the suspending call handler.A.
 */
public final class DelayContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final g_2 handler;

   public DelayContinuation(g_2 handler, ContinuationImpl completion) {
      super(completion);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.handler.A(0L, this);
   }
}
