/*
 * Flow wrapper that collects its upstream through a TransformingCollector around the downstream
 * collector and the cache key; kind 0 selects collector mode 0 and any other kind selects mode 1.
 */
package app.cache.flow;

import app.coroutines.Continuation;
import app.coroutines.flow.Flow;
import app.coroutines.flow.FlowCollector;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.flow2.CacheKey;
import app.lang.Unit;

/**
 * Flow that collects the upstream flow through a TransformingCollector bound to
 * the cache key; the kind selects the collector's mode.
 */
public final class DualPhaseCollector implements Flow {

    public final int kind;
    public final Flow upstream;
    public final CacheKey key;

    public DualPhaseCollector(Flow bin, CacheKey coinKey, int mode) {
        this.kind = mode;
        this.upstream = bin;
        this.key = coinKey;
    }

    @Override
    public Object collect(FlowCollector middleware, Continuation coro) {
        // Only 0 is matched, so for example kind 5 falls to the default branch and uses mode 1.
        switch (this.kind) {
            case 0:
                TransformingCollector wrapped = new TransformingCollector(middleware, this.key, 0);
                Object result = this.upstream.collect(wrapped, coro);
                // A suspended upstream returns COROUTINE_SUSPENDED so the caller suspends too; any
                // other completion value is replaced by Unit.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            default:
                TransformingCollector wrappedGbi = new TransformingCollector(middleware, this.key, 1);
                Object resultGbi = this.upstream.collect(wrappedGbi, coro);
                if (resultGbi != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return resultGbi;
        }
    }
}
