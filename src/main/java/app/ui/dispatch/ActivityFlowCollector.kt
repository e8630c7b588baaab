package app.ui.dispatch

import app.eventhandling.ScopedEventCollector
import ho.S_2
import app.home.startup.DeferredValueProvider

/**
 * Collects the distinct values of a snapshot flow over [scrollState] into [scrollTargetMap].
 */
class ActivityFlowCollector(
    private val scrollState: j0.w_2,
    private val scrollTargetMap: A0.p0_2,
) : suspend (eo.w_2) -> Unit {
    /**
     * Distinct values only reach the collector, so repeated equal scroll readings cause no writes;
     * collection lasts as long as the calling coroutine.
     */
    override suspend fun invoke(scope: eo.w_2) {
        val flow = S_2.j(A0.c_2.z(DeferredValueProvider(scrollState, 9)))
        val collector = ScopedEventCollector(scrollTargetMap, 20)
        flow.b(collector)
    }
}
