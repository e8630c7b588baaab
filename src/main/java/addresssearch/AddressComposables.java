/*
 * Holds one shared ComposableLambda that wraps ErrorTextComposable and is built once when the
 * class loads.
 */
package addresssearch;

import lambdas.ComposableLambda;

public abstract class AddressComposables {

    public static final ComposableLambda lambda =
            new ComposableLambda(
                    ErrorTextComposable.INSTANCE,
                    21033670,
                    false);
}
