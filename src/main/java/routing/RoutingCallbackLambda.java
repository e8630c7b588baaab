/*
 * Suspend lambda of three arguments that serves two callbacks, chosen by kind, over one captured
 * target. invoke casts its arguments, builds a fresh instance of the matching kind on the supplied
 * continuation and runs its body at once, returning Unit. For kind 0 the body reads the
 * RoutingManager's logTag and returns. For any other kind it calls the captured Function0 if that
 * is non-null. Every branch of the body returns Unit without suspending, so each call finishes
 * before invoke returns.
 */
package routing;

import kotlin.jvm.functions.Function3;

import d0.G0_2;

import app.statements.ui.L3_2;

import kotlin.Unit;

public final class RoutingCallbackLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function3 {
    public final int kind;
    public final Object target;

    public RoutingCallbackLambda(Object target, kotlin.coroutines.Continuation continuation, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any kind other than 0 takes the default branch, and the fresh instance it builds gets
        // kind 1.
        switch (this.kind) {
            case 0: {
                ho.h_2 collector = (ho.h_2) obj;
                Throwable throwable = (Throwable) obj2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
                // Binds a new kind-0 lambda to the given continuation and runs its body at once.
                // target must be a RoutingManager, or this cast throws ClassCastException.
                RoutingCallbackLambda routingCallbackLambda = new RoutingCallbackLambda((RoutingManager) this.target, continuation, 0);
                Unit unit = Unit.INSTANCE;
                routingCallbackLambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                G0_2 scope = (G0_2) obj;
                // The second argument must be an S0.a_2, or this cast throws.
                long offset = ((S0.a_2) obj2).a;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
                // target must be a Function0 or null here. A null target passes the cast and is
                // handled in invokeSuspend.
                RoutingCallbackLambda routingCallbackLambda = new RoutingCallbackLambda((kotlin.jvm.functions.Function0) this.target, continuation, 1);
                Unit unit = Unit.INSTANCE;
                routingCallbackLambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object captured = this.target;
        switch (this.kind) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                L3_2.c(obj);
                // Reads the manager's log tag and returns Unit without further steps.
                String logTag = ((RoutingManager) captured).logTag;
                int level = yq.a_2.a;
                return unit;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                L3_2.c(obj);
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) captured;
                // With a null callback the default kind does nothing and still returns Unit.
                if (callback != null) {
                    callback.invoke();
                }
                return unit;
            }
        }
    }
}
