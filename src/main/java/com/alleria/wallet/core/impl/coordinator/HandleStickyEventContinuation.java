/*
 * Holds the suspended state for ScopedEventCollector.handleStickyEvent: the collector and a
 * StickyEvent$ChangeTab. Unlike its neighbours, its owner is a ScopedEventCollector rather than a
 * WalletCoordinator, and its parent is a plain Continuation.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.eventhandling.ScopedEventCollector;

import com.alleria.eventhandler.api.models.StickyEvent$ChangeTab;

public final class HandleStickyEventContinuation extends ContinuationImpl {
    public ScopedEventCollector coordinator;
    public StickyEvent$ChangeTab changeTabEvent;
    public Object result;
    public int label;
    public final ScopedEventCollector this$0;

    public HandleStickyEventContinuation(ScopedEventCollector scopedEventCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = scopedEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes through the instance method, passing null as the event argument and this object
        // as the continuation, after the top bit of label has been set.
        return this.this$0.handleStickyEvent(null, this);
    }
}
