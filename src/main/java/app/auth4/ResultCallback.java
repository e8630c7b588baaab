package app.auth4;

import app.coroutine.ResultContinuation;

/**
 * A callback that is given a ResultContinuation and returns an untyped result.
 */
public interface ResultCallback {
    Object onResult(ResultContinuation continuation);
}
