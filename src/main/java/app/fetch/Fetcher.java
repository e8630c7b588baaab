/*
 * One-method contract that produces a fetch result, given a coroutine continuation.
 */
package app.fetch;

import kotlin.coroutines.Continuation;

public interface Fetcher {
    Object fetch(Continuation continuation);
}
