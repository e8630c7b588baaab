/*
 * Resumable suspension state for ScopedEventCollector.handleStickyEvent, with slots for a
 * collector and an event. Resuming stores the result, sets the sign bit of label and re-enters the
 * method on the owner.
 */
package app.home.startup;

import app.eventhandling.ScopedEventCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ScopedEventCollector.handleStickyEvent.
public final class ResultContinuation extends ContinuationImpl {
    public ScopedEventCollector collector;
    public Object ewaTermsFlowEvent;
    public Object result;
    public int label;
    public final ScopedEventCollector owner;

    public ResultContinuation(ScopedEventCollector deferredVerifier, Continuation continuation) {
        super(continuation);
        this.owner = deferredVerifier;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The event argument is passed as null on re-entry.
        return this.owner.handleStickyEvent(null, this);
    }
}
