/*
 * Resumption state for ScopedEventCollector.handleStickyEvent: invokeSuspend records the resumed
 * value and calls handleStickyEvent on the owning collector again, passing this object as the
 * continuation.
 */
package app.auth5;

import com.alleria.eventhandler.api.models.Authenticate;

import app.eventhandling.ScopedEventCollector;

import app.coroutines.Continuation;

import app.coroutines.jvm.Continuation2;

public final class AuthenticateContinuation extends Continuation2 {
    public final ScopedEventCollector owner;
    public Object data;
    public int state;
    public ScopedEventCollector result;
    public Authenticate authenticate;

    public AuthenticateContinuation(ScopedEventCollector eventCollector, Continuation continuation) {
        super(continuation);
        this.owner = eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.data = data;
        // The sign bit is set on state while its lower bits are kept; the first argument of the
        // re-entry call is null.
        this.state |= Integer.MIN_VALUE;
        return this.owner.handleStickyEvent(null, this);
    }
}
