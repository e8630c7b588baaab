/*
 * A two-argument suspend lambda that captures a sendEffect callback and, when run, sends
 * ShowCardLockedEffect.INSTANCE through it. create builds a copy bound to a new continuation, and
 * invoke runs that copy immediately and returns Unit.
 */
package com.alleria.wallet.savings.impl.landing;

import app.statements.ui.ResultKt;

import coroutines.Continuation;

import functions.Function1;
import functions.Function2;

import internal.SuspendLambda2;

import kotlin.Unit;

import kotlinx.CoroutineScope2;

public final class LandingDismissCoroutine extends SuspendLambda2 implements Function2 {
   public final Function1 val$sendEffect;

   public LandingDismissCoroutine(Function1 var1, Continuation var2) {
      super(2, var2);
      this.val$sendEffect = var1;
   }

   @Override
   public final Continuation create(Object var1, Continuation var2) {
      return new LandingDismissCoroutine(this.val$sendEffect, var2);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      LandingDismissCoroutine coroutine = (LandingDismissCoroutine)create((CoroutineScope2)p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      // Runs the copy's body synchronously with Unit as its resumed value, so throwOnFailure
      // passes and the effect is sent before invoke returns.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      this.val$sendEffect.invoke(ShowCardLockedEffect.INSTANCE);
      return Unit.INSTANCE;
   }
}
