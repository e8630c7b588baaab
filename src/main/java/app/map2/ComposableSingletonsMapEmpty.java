/*
 * Holds one shared I0.d_2 built around MapKindLambda.emptyStateComposable with a fixed integer
 * key.
 */
package app.map2;

public abstract class ComposableSingletonsMapEmpty {
    public static final I0.d_2 emptyStateLambda = new I0.d_2(MapKindLambda.emptyStateComposable, -1909810918, false);
}
