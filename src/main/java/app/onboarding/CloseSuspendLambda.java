/*
 * Two-argument suspend lambda that runs once and never suspends. Each invocation creates a fresh
 * copy holding the same config and requester, runs it, and returns Unit.
 */
package app.onboarding;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CloseSuspendLambda extends SuspendLambda implements Function2 {

    public final ConfigHolder config;
    public final R0.u_2 requester;

    public CloseSuspendLambda(ConfigHolder configHolder, R0.u_2 requester, Continuation continuation) {
        super(2, continuation);
        this.config = configHolder;
        this.requester = requester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming scope object is discarded. Only the two captured fields are copied into the
        // new instance.
        return new CloseSuspendLambda(this.config, this.requester, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of create is cast back to this class, and invokeSuspend is then called with
        // Unit.
        return ((CloseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Runs on the incoming result before any other step happens.
        app.statements.ui.L3_2.c(obj);
        // The requester is passed to R0.u_2.b only when config.enabled is true. Otherwise the
        // lambda does nothing and completes.
        if (this.config.enabled) {
            R0.u_2.b(this.requester);
        }
        return Unit.INSTANCE;
    }
}
