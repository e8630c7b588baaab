package app.compose.lambda;

import M0.r_2;
import tm.A_2;

/**
 * Re-invokes the highlight overlay with the captured arguments when the composer restarts this
 * scope.
 */
public final class ThemedContentLambda implements Im.n_2 {

    public final KeyedStateCache cache;

    public final int key;

    public final I0.d_2 firstContent;

    public final I0.d_2 secondContent;

    public final r_2 modifier;

    public final int changed;

    public final int defaultFlags;

    public ThemedContentLambda(KeyedStateCache keyedStateCache, int i, I0.d_2 composableLambda, I0.d_2 composableLambda2, r_2 modifier, int i2, int i3) {
        this.cache = keyedStateCache;
        this.key = i;
        this.firstContent = composableLambda;
        this.secondContent = composableLambda2;
        this.modifier = modifier;
        this.changed = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.m composer = (A0.m) obj;
        ((Integer) obj2).getClass();
        // The changed mask is ORed with 1 before the call, so the restarted call always carries
        // that bit.
        HighlightComposables.HighlightOverlay(this.cache, this.key, this.firstContent, this.secondContent, this.modifier, composer, A0.c_2.C(this.changed | 1), this.defaultFlags);
        return A_2.a;
    }
}
