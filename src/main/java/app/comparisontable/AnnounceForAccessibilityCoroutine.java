/*
 * Suspend lambda that makes a View announce a fixed message to accessibility services, then
 * completes with Unit. invoke builds a fresh instance through create for each call and runs
 * invokeSuspend at once, which finishes without suspending.
 */
package app.comparisontable;

import android.view.View;

import core.Unit;

import coroutineimpl.SuspendLambda2;

import coroutines.Continuation;

import functions.Function2;

import app.statements.ui.ResultKt;

import scopes.CoroutineScope2;

public final class AnnounceForAccessibilityCoroutine extends SuspendLambda2 implements Function2 {
    public final View view;
    public final String message;

    public AnnounceForAccessibilityCoroutine(View view, String str, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.message = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnnounceForAccessibilityCoroutine(this.view, this.message, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope argument is only cast and never read, since create builds the copy from the
        // stored view, message and new continuation alone.
        return ((AnnounceForAccessibilityCoroutine) create((CoroutineScope2) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.c(obj);
        this.view.announceForAccessibility(this.message);
        return Unit.INSTANCE;
    }
}
