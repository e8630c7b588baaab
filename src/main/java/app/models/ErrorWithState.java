/*
 * Failure result that keeps the ErrorInfo together with the Metadata state and the retrofit
 * Response it arrived with, so code reading it as a StateHolder gets all three.
 */
package app.models;

import com.alleria.networking.api.models.Failure;
import retrofit2.Response;

/**
 * A Failure holding an ErrorInfo. getError returns the ErrorInfo, together with its state and
 * meta.
 */
public final class ErrorWithState extends Failure implements app.models.StateHolder {
    @Override
    public final Metadata getState() {
        return this.state;
    }

    @Override
    public final Object getError() {
        return this.error;
    }

    @Override
    public final Response<?> getMeta() {
        return this.meta;
    }

    public ErrorWithState(ErrorInfo error, Metadata state, Response<?> meta) {
        super(error);
        // The error is stored here as well as in the superclass, and getError reads this field, so
        // the value keeps its ErrorInfo type.
        this.error = error;
        this.state = state;
        this.meta = meta;
    }

    public final ErrorInfo error;

    public final Response<?> meta;

    public final Metadata state;

}
