/*
 * Coroutine frame for ScopedEventCollector.authenticate. It keeps the step label, the last result
 * and slots for an Authenticate value and a collector between suspensions.
 */
package app.syvivia;

import app.eventhandling.ScopedEventCollector;
import com.alleria.eventhandler.api.models.Authenticate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthenticateContinuation extends ContinuationImpl  {

    public int label;

    public Object result;

    /**
     * Collector fixed at construction; its authenticate is re-entered with this frame on each
     * resume.
     */
    public final ScopedEventCollector collector;

    public Authenticate authenticate;

    public ScopedEventCollector collectorRef;

    public AuthenticateContinuation(ScopedEventCollector scopedEventCollector, Continuation continuation) {
        super(continuation);
        this.collector = scopedEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.authenticate(null, this);
    }
}
