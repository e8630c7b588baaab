/*
 * Declares one method, resolve, which takes a LoadPageContinuation callback and returns an Object.
 */
package app.ui.dimension;

import app.state.items.LoadPageContinuation;

public interface Resolver {
    Object resolve(LoadPageContinuation callback);
}
