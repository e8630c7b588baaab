/*
 * Suspension frame for ScopedEventCollector.handleStickyEvent. It keeps the service and an
 * Authenticate to restore across suspension. On resume it stores the result, sets the top bit of
 * state as a flag, and calls handleStickyEvent again with null and this frame.
 */
package app.updateemail.coordinator;

import app.eventhandling.ScopedEventCollector;
import com.alleria.eventhandler.api.models.Authenticate;

public final class AuthenticateContinuation extends zm.c_2 {
    public ScopedEventCollector savedService;
    public Authenticate savedAuthenticate;
    public Object result;
    public int state;
    public final ScopedEventCollector service;

    public AuthenticateContinuation(ScopedEventCollector service, xm.c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.service.handleStickyEvent(null, this);
    }
}
