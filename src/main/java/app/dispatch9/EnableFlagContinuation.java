/*
 * Follows the same create-then-run pattern as EnableAndNotifyContinuation but only sets
 * enabledState to true. invoke copies the block with the new completion, runs invokeSuspend
 * immediately and returns unit, and nothing in it suspends.
 */
package app.dispatch9;

import A0.h0_2;

import app.statements.ui.L3_2;

// Sets the held state to true when run.
public final class EnableFlagContinuation extends zm.i_2 implements Im.n_2 {
      public final h0_2 enabledState;

      public EnableFlagContinuation(h0_2 enabledState, xm.c_2 completion) {
         super(2, completion);
         this.enabledState = enabledState;
      }

      @Override
      public final xm.c_2 create(Object value, xm.c_2 completion) {
         return new EnableFlagContinuation(this.enabledState, completion);
      }

      @Override
      public final Object invoke(Object p1, Object p2) {
         // The eo.w_2 argument is cast only to pass it into create, which keeps just the
         // completion.
         EnableFlagContinuation continuation = (EnableFlagContinuation)this.create((eo.w_2)p1, (xm.c_2)p2);
         tm.A_2 unit = tm.A_2.a;
         continuation.invokeSuspend(unit);
         return unit;
      }

      @Override
      public final Object invokeSuspend(Object result) {
        ym.a_2 suspended = ym.a_2.COROUTINE_SUSPENDED;
         L3_2.c(result);
         this.enabledState.setValue(Boolean.TRUE);
         return tm.A_2.a;
      }
   }
