package app.compose.lambda;

import tm.A_2;

/**
 * Restart lambda for the tooltip triangle. The int constructor argument is not stored.
 */
public final class BooleanLongContentLambda implements Im.n_2 {

    public final boolean flag;

    public final long value;

    public BooleanLongContentLambda(int i, long j, boolean z) {
        this.flag = z;
        this.value = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.m composer = (A0.m) obj;
        ((Integer) obj2).getClass();
        // Always passes a changed value derived from 7, whatever mask the original call had.
        HighlightComposables.TooltipTriangle(this.flag, this.value, composer, A0.c_2.C(7));
        return A_2.a;
    }
}
