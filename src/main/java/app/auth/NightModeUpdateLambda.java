/*
 * Coroutine body that sets the app-wide default night mode to $uid. create copies $uid into a
 * fresh instance tied to a new continuation, invoke builds that instance and runs its body
 * directly, and invokeSuspend completes in one pass without suspending.
 */
package app.auth;

import androidx.appcompat.app.AppCompatDelegate;

import app.statements.ui.ResultChecks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NightModeUpdateLambda extends SuspendLambda implements Function2 {
    public final int $uid;

    public NightModeUpdateLambda(int i, Continuation continuation) {
        // Arity 2 matches Function2: a CoroutineScope and a continuation.
        super(2, continuation);
        this.$uid = i;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new NightModeUpdateLambda(this.$uid, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScope throws ClassCastException here.
        NightModeUpdateLambda nightModeUpdateLambda = (NightModeUpdateLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        nightModeUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        // $uid goes unchanged to AppCompatDelegate, so it must be one of its MODE_NIGHT_* values.
        AppCompatDelegate.setDefaultNightMode(this.$uid);
        return Unit.INSTANCE;
    }
}
