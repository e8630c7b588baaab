/*
 * Coroutine body that reads an AnchoredDraggableState once and calls onFinish if its current value
 * is DragValue.Finish. invoke builds a fresh copy through create, bound to the given continuation,
 * and runs invokeSuspend on it directly. The body never suspends, so it returns Unit on its first
 * run.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FinishWatcher extends SuspendLambda implements Function2 {
    public final androidx.compose.foundation.gestures.AnchoredDraggableState state;
    public final Function0 onFinish;

    public FinishWatcher(androidx.compose.foundation.gestures.AnchoredDraggableState dragState, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.state = dragState;
        this.onFinish = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a new instance that keeps the captured state and callback but has its
        // own continuation.
        return new FinishWatcher(this.state, this.onFinish, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((FinishWatcher) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.compose.foundation.gestures.AnchoredDraggableState dragState = this.state;
        // Only the value at the moment of this call is checked, so a later move to Finish does not
        // trigger the callback here.
        if (dragState.getCurrentValue() == DragValue.Finish) {
            this.onFinish.invoke();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
