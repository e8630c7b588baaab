package app.auth4;

import kotlin.coroutines.Continuation;

/**
 * A callback that is given a continuation and returns an untyped result.
 */
public interface ResultCallback {
    Object onResult(Continuation continuation);
}
