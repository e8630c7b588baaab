package app.models;

import sessions.RefreshUserDetailsContinuation;

/**
 * A Success whose value is the error. getValue returns the ErrorInfo, together with its state and
 * meta.
 */
public final class ErrorWithState extends Success implements app.models.StateHolder {
    @Override
    public final Metadata getState() {
        return this.state;
    }

    @Override
    public final Object getValue() {
        return this.error;
    }

    @Override
    public final RefreshUserDetailsContinuation getMeta() {
        return this.meta;
    }

    public ErrorWithState(ErrorInfo error, Metadata state, RefreshUserDetailsContinuation meta) {
        super(error);
        this.error = error;
        this.state = state;
        this.meta = meta;
    }

    public final ErrorInfo error;

    public final RefreshUserDetailsContinuation meta;

    public final Metadata state;

}
