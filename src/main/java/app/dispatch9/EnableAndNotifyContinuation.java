/*
 * Runs as a two-argument block: invoke builds a fresh copy bound to the given completion through
 * create, then runs invokeSuspend on that copy at once. invokeSuspend contains no suspension
 * point. It sets enabledState to true first and only then calls onTap, so the callback runs after
 * the state already reads true.
 */
package app.dispatch9;

import A0.h0_2;

import app.statements.ui.L3_2;

// Sets the held state to true, then passes an event to the callback.
public final class EnableAndNotifyContinuation extends zm.i_2 implements Im.n_2 {
      public final h0_2 enabledState;
      public final Im.k_2 onTap;

      public EnableAndNotifyContinuation(h0_2 enabledState, Im.k_2 onTap, xm.c_2 completion) {
         super(2, completion);
         this.enabledState = enabledState;
         this.onTap = onTap;
      }

      @Override
      public final xm.c_2 create(Object value, xm.c_2 completion) {
         return new EnableAndNotifyContinuation(this.enabledState, this.onTap, completion);
      }

      @Override
      public final Object invoke(Object p1, Object p2) {
         // p1 is cast to eo.w_2 only to pass it into create, which ignores it; just the completion
         // is kept.
         EnableAndNotifyContinuation continuation = (EnableAndNotifyContinuation)this.create((eo.w_2)p1, (xm.c_2)p2);
         tm.A_2 unit = tm.A_2.a;
         continuation.invokeSuspend(unit);
         return unit;
      }

      @Override
      public final Object invokeSuspend(Object result) {
        ym.a_2 suspended = ym.a_2.COROUTINE_SUSPENDED;
         // This runs before any state change, so if it throws, neither the state nor the callback
         // is touched.
         L3_2.c(result);
         this.enabledState.setValue(Boolean.TRUE);
         this.onTap.invoke(new EnabledEvent(true));
         return tm.A_2.a;
      }
   }
