package app.models;

import com.alleria.networking.api.models.Success;
import retrofit2.Response;

/**
 * A Success holding the value. getValue returns that value, together with its state and meta.
 */
public final class SuccessWithState extends Success implements StateHolder {
    @Override
    public final Metadata getState() {
        return this.state;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Response<?> getMeta() {
        return this.meta;
    }

    public SuccessWithState(Object value, Metadata state, Response<?> meta) {
        super(value);
        this.value = value;
        this.state = state;
        this.meta = meta;
    }

    public final Object value;

    public final Response<?> meta;

    public final Metadata state;

}
