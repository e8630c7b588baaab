/*
 * Suspend lambda that moves a MutableState handed in by its creator to BlockerEffect.TIMEOUT, but
 * only when resetTimeout is set. invoke builds a fresh instance bound to the completion and runs
 * its body once without suspending. Because the creator passes in the state object, the write
 * lands in that same object.
 */
package app.resend;

import app.coordinator.MutableState;
import app.statements.ui.ResultKt;

import scopes.CoroutineScope2;

import kotlin.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda2;

import kotlin.jvm.functions.Function2;

public final class TimeoutResetCoroutine extends SuspendLambda2 implements Function2 {
  public final boolean resetTimeout;
  public final MutableState state;

  public TimeoutResetCoroutine(boolean resetTimeout, MutableState state, Continuation completion) {
    super(2, completion);
    this.resetTimeout = resetTimeout;
    this.state = state;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    // The copy keeps both captured fields, so it flags and writes the same state as this instance.
    return new TimeoutResetCoroutine(this.resetTimeout, this.state, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    TimeoutResetCoroutine coroutine = (TimeoutResetCoroutine)this.create(((CoroutineScope2)scope), ((Continuation)completion));
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    // When resetTimeout is false, the body does nothing beyond rethrowing a failed result.
    if(this.resetTimeout) {
      MutableState currentState = this.state;
      Object value = currentState.getValue();
      BlockerEffect timeout = BlockerEffect.TIMEOUT;
      // The value is compared by reference and written only when it differs, so a state already at
      // TIMEOUT gets no write.
      if(value != timeout) {
        currentState.setValue(timeout);
      }
    }
    return Unit.INSTANCE;
  }
}
