/*
 * Ties request handling to an Android Lifecycle. start passes this delegate to lifecycle.a and
 * stop passes it to lifecycle.c. awaitLifecycleState waits through u0.b. As a
 * DefaultLifecycleObserver it gets onDestroy, which calls pendingChannel.a with null.
 */
package app.imageloader;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import eo.c0_2;

import f4.s_2;

import app.ui5.u0;

import tm.Unit;

import ym.CoroutineSingletons;

public final class LifecycleRequestDelegate implements RequestController, DefaultLifecycleObserver {
    public final Lifecycle lifecycle;
    /**
     * Only used by onDestroy, which calls its a method with null.
     */
    public final c0_2 pendingChannel;

    public LifecycleRequestDelegate(Lifecycle lifecycle, c0_2 pendingChannel) {
        this.lifecycle = lifecycle;
        this.pendingChannel = pendingChannel;
    }

    @Override // app.imageloader.RequestController
    public final Object awaitLifecycleState(s_2 continuation) {
        Object result = u0.b(this.lifecycle, continuation);
        // Any result from u0.b other than the suspend marker becomes Unit, so callers only ever
        // see one of those two values.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override // app.imageloader.RequestController
    public final void start() {
        this.lifecycle.a(this);
    }

    @Override // app.imageloader.RequestController
    public final void stop() {
        this.lifecycle.c(this);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
        this.pendingChannel.a(null);
    }
}
