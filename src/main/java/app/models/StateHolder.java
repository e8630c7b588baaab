package app.models;

import retrofit2.Response;

/**
 * Exposes the metadata and the HTTP response that travel with a result.
 */
public interface StateHolder {

    Metadata getState();

    Response<?> getMeta();
}
