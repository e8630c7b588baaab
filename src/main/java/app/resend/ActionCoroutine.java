/*
 * Wraps a no-argument callback as a two-argument suspend lambda so it can run in a coroutine
 * scope. invoke makes a fresh copy bound to the given completion and drives it once. invokeSuspend
 * rethrows a failed resume result and otherwise runs the callback synchronously, then finishes
 * with Unit without ever suspending.
 */
package app.resend;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import scopes.CoroutineScope2;

import app.statements.ui.ResultKt;

import kotlin.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda2;

public final class ActionCoroutine extends SuspendLambda2 implements Function2 {
  public final Function0 action;

  public ActionCoroutine(Function0 action, Continuation completion) {
    // Arity 2 matches the scope and continuation arguments that invoke receives.
    super(2, completion);
    this.action = action;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new ActionCoroutine(this.action, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    // The scope reaches create only as its ignored value argument; the copy keeps just the action
    // and the new completion.
    ActionCoroutine coroutine = (ActionCoroutine)this.create(((CoroutineScope2)scope), ((Continuation)completion));
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed result is thrown here, before the action runs.
    ResultKt.throwOnFailure(result);
    this.action.invoke();
    return Unit.INSTANCE;
  }
}
