/*
 * Resumption state for NotificationsRepository.fetchRegistrations: invokeSuspend stores the
 * resumed value and calls fetchRegistrations again with null and this continuation.
 */
package app.coroutine.resume;

import app.coroutines.jvm.Continuation2;

public final class ResumeContinuation extends Continuation2 {
    public final NotificationsRepository owner;
    public Object result;
    public int state;

    public ResumeContinuation(NotificationsRepository owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of state changes; its lower bits are kept.
        this.state |= Integer.MIN_VALUE;
        return owner.fetchRegistrations(null, this);
    }
}
