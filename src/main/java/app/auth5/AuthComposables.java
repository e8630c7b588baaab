/*
 * Holds the one ComposableLambda that wraps AuthComposableLambda.INSTANCE, so callers can reuse
 * it.
 */
package app.auth5;

import app.composition.ComposableLambda;

public abstract class AuthComposables {
    public static final ComposableLambda authComposable = new ComposableLambda(AuthComposableLambda.INSTANCE, -1341173377, false);
}
