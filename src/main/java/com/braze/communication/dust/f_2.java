/*
 * Coroutine body that opens a connection to the stored URL, wraps it with Firebase Performance
 * instrumentation, asks for a server-sent event stream and connects before returning the
 * connection as its result.
 */
package com.braze.communication.dust;

import functions.Function2;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import concurrency.CoroutineScope2;

import java.net.URL;
import java.net.URLConnection;

import app.statements.ui.ResultKt;

import core.Unit;

import continuations.SuspendLambda2;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

public final class f_2 extends SuspendLambda2 implements Function2 {
    public final String a;

    public f_2(String url, Continuation continuation) {
        super(2, continuation);
        this.a = url;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Both create and invoke build a new instance carrying only the URL, so each run starts
        // from fresh state.
        return new f_2(this.a, continuation);
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        CoroutineScope2 scope = (CoroutineScope2) scopeObject;
        Continuation continuation = (Continuation) continuationObject;
        return new f_2(this.a, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure delivered as the resume result is rethrown before any network work starts.
            ResultKt.throwOnFailure(result);
            URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(this.a).openConnection());
            // The text/event-stream Accept header requests server-sent events; setDoInput allows
            // the response body to be read later.
            connection.setRequestProperty("Accept", "text/event-stream");
            connection.setDoInput(true);
            // connect blocks the calling thread until the connection is open, and errors here
            // surface as IOException.
            connection.connect();
            return connection;
        } catch (Throwable thrown) {
            // Every exception, including checked IOException from opening or connecting, reaches
            // the caller unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them, as Kotlin code does.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
