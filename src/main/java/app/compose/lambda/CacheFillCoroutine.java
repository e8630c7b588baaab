/*
 * A one-shot coroutine body that reads two observable states, builds a Highlight from them and
 * stores it in a KeyedStateCache under a fixed key. create copies every captured field into a
 * fresh instance bound to a new continuation. invoke runs that copy, and invokeSuspend does all of
 * the work in one pass without suspending.
 */
package app.compose.lambda;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class CacheFillCoroutine extends SuspendLambda implements Function2 {
    public final ComposableLambda configuration;

    public final KeyedStateCache cache;

    public final int key;

    public final ComposableLambda content;
    public final MutableState sourceA;
    public final MutableState sourceB;

    public CacheFillCoroutine(MutableState mutableState, MutableState mutableState2, ComposableLambda composableLambda, KeyedStateCache keyedStateCache, int i, ComposableLambda composableLambda2, Continuation continuation) {
        super(2, continuation);
        this.sourceA = mutableState;
        this.sourceB = mutableState2;
        this.configuration = composableLambda;
        this.cache = keyedStateCache;
        this.key = i;
        this.content = composableLambda2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CacheFillCoroutine(this.sourceA, this.sourceB, this.configuration, this.cache, this.key, this.content, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation works on its own instance made by create, so nothing from an earlier run
        // is carried over.
        return ((CacheFillCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before either state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        J1.j_2 layoutMath = (J1.j_2) this.sourceA.getValue();
        J1.h_2 layoutSize = (J1.h_2) this.sourceB.getValue();
        ComposableLambda composableLambda = this.configuration;
        // The content data is built only when configuration and both state values are non-null. If
        // any of them is null, the Highlight gets null content data; for example, an unset sourceB
        // gives Highlight(null, content).
        HighlightContentData highlightContentData = (composableLambda == null || layoutMath == null || layoutSize == null) ? null : new HighlightContentData(composableLambda, layoutMath.a, layoutSize.a);
        Highlight highlight = new Highlight(highlightContentData, this.content);
        KeyedStateCache keyedStateCache = this.cache;
        keyedStateCache.getClass();
        Integer num = this.key;
        // put replaces any Highlight already stored under this key. Because entries is an
        // insertion-ordered LinkedHashMap, a replaced key keeps its original position.
        keyedStateCache.entries.put(num, highlight);
        return Unit.INSTANCE;
    }
}
