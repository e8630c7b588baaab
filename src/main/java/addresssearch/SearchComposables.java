/*
 * Holds one shared ComposableLambda that wraps SearchHeaderItem and is built once when the class
 * loads.
 */
package addresssearch;

import lambdas.ComposableLambda;

public abstract class SearchComposables {

    public static final ComposableLambda lambda =
            new ComposableLambda(
                    SearchHeaderItem.INSTANCE,
                    1214958353,
                    false);
}
