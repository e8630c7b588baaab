package app.models;

import sessions.RefreshUserDetailsContinuation;

/**
 * A Failure whose error is the success value. getError returns that value, together with its state
 * and meta.
 */
public final class SuccessWithState extends Failure implements StateHolder {
    @Override
    public final Metadata getState() {
        return this.state;
    }

    @Override
    public final Object getError() {
        return this.value;
    }

    @Override
    public final RefreshUserDetailsContinuation getMeta() {
        return this.meta;
    }

    public SuccessWithState(Object value, Metadata state, RefreshUserDetailsContinuation meta) {
        super(value);
        this.value = value;
        this.state = state;
        this.meta = meta;
    }

    public final Object value;

    public final RefreshUserDetailsContinuation meta;

    public final Metadata state;

}
