package app.ui.compose;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerHandler implements PointerInputEventHandler {
    public final float radius;
    public final A0.h0_2 content;

    public PointerHandler(float f, A0.h0_2 state) {
        this.radius = f;
        this.content = state;
    }

    @Override
    public final Object invoke(f1.s_2 scope, xm.c_2 continuation) {
        // The threshold lambda gets radius and state; the suspended marker must be returned
        // unchanged so the caller can resume it later.
        Object result = d0.K1_2.d(scope, new ThresholdSuspendLambda(this.radius, this.content, null), null, continuation, 11);
        if (result == ym.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return tm.A_2.a;
    }
}
