/*
 * Pointer input handler that passes d0.K1_2.d the input scope, a new ThresholdSuspendLambda built
 * from radius and the shared MutableState, the continuation and the fixed int 11.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerHandler implements PointerInputEventHandler {
    public final float radius;
    public final MutableState content;

    public PointerHandler(float f, MutableState state) {
        this.radius = f;
        this.content = state;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope scope, Continuation continuation) {
        Object result = d0.K1_2.d(scope, new ThresholdSuspendLambda(this.radius, this.content, null), null, continuation, 11);
        // If that call suspends, the COROUTINE_SUSPENDED marker is returned unchanged so the
        // caller suspends as well; any other result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
