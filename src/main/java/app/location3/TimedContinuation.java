/*
 * Carries Delayer.delay across a suspension. stateHolder, delayMillis and savedInt keep their
 * values between resumes, and invokeSuspend stores the result, sets the sign bit of label and
 * calls handler.delay again with this object.
 */
package app.location3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import session.Delayer;

/**
 * Continuation state of Delayer.delay.
 */
public final class TimedContinuation extends ContinuationImpl {
   public Delayer stateHolder;
   public long delayMillis;
   public int savedInt;
   public Object result;
   public int label;
   public final Delayer handler;

   public TimedContinuation(Delayer handler, ContinuationImpl completion) {
      super(completion);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.handler.delay(0L, this);
   }
}
