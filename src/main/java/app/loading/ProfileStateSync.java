package app.loading;

import androidx.compose.runtime.MutableState;
import app.ui.format.CardEntryEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that applies a focus change through the focus manager once the keyboard state reads
 * Closed.
 */
public final class ProfileStateSync extends SuspendLambda implements Function2 {
    public final R0.i_2 focusManager;
    public final MutableState keyboardState;

    public ProfileStateSync(R0.i_2 focusManager, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.focusManager = focusManager;
        this.keyboardState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.keyboardState;
        return new ProfileStateSync(this.focusManager, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProfileStateSync profileStateSync = (ProfileStateSync) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        profileStateSync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body never suspends, so the suspended marker is fetched but never returned.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        app.statements.ui.L3_2.c(obj);
        // The cast assumes that the state holds a CardEntryEvent, and any other value causes a
        // ClassCastException.
        if (((CardEntryEvent) this.keyboardState.getValue()) == CardEntryEvent.Closed) {
            ((R0.m) this.focusManager).b(true);
        }
        return Unit.INSTANCE;
    }
}
