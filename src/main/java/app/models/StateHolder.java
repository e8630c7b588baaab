package app.models;

import sessions.RefreshUserDetailsContinuation;

/**
 * Exposes the metadata and continuation that travel with a result.
 */
public interface StateHolder {

    Metadata getState();

    RefreshUserDetailsContinuation getMeta();
}
