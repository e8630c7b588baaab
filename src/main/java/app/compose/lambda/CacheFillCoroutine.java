package app.compose.lambda;

import A0.h0_2;
import tm.A_2;

/**
 * Suspend block that builds a Highlight from two state values and stores it in the cache under the
 * given key.
 */
public final class CacheFillCoroutine extends zm.i_2 implements Im.n_2 {
    public final I0.d_2 configuration;

    public final KeyedStateCache cache;

    public final int key;

    public final I0.d_2 content;
    public final h0_2 sourceA;
    public final h0_2 sourceB;

    public CacheFillCoroutine(h0_2 mutableState, h0_2 mutableState2, I0.d_2 composableLambda, KeyedStateCache keyedStateCache, int i, I0.d_2 composableLambda2, xm.c_2 continuation) {
        super(2, continuation);
        this.sourceA = mutableState;
        this.sourceB = mutableState2;
        this.configuration = composableLambda;
        this.cache = keyedStateCache;
        this.key = i;
        this.content = composableLambda2;
    }

    @Override
    public final xm.c_2 create(Object obj, xm.c_2 continuation) {
        return new CacheFillCoroutine(this.sourceA, this.sourceB, this.configuration, this.cache, this.key, this.content, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheFillCoroutine) create((eo.w_2) obj, (xm.c_2) obj2)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ym.a_2 coroutineSingletons = ym.a_2.COROUTINE_SUSPENDED;
        // Checks the resumed result first, so a failure delivered on resume is raised before any
        // state is read.
        app.statements.ui.L3_2.c(obj);
        J1.j_2 layoutMath = (J1.j_2) this.sourceA.getValue();
        J1.h_2 layoutSize = (J1.h_2) this.sourceB.getValue();
        I0.d_2 composableLambda = this.configuration;
        // Content data exists only when the configuration lambda and both state values are
        // non-null; otherwise the highlight carries null data.
        HighlightContentData highlightContentData = (composableLambda == null || layoutMath == null || layoutSize == null) ? null : new HighlightContentData(composableLambda, layoutMath.a, layoutSize.a);
        Highlight highlight = new Highlight(highlightContentData, this.content);
        KeyedStateCache keyedStateCache = this.cache;
        keyedStateCache.getClass();
        Integer num = this.key;
        // Putting a key that is already present replaces its highlight but keeps the key's
        // original insertion position.
        keyedStateCache.entries.put(num, highlight);
        return A_2.a;
    }
}
