/*
 * Holds one shared I0.d_2 built around MapKindLambda.markerIconComposable, which MapPreviewLambda
 * passes to ClickableSurface.show.
 */
package app.map2;

public abstract class ComposableSingletonsMap {
    public static final I0.d_2 markerIconLambda = new I0.d_2(MapKindLambda.markerIconComposable, 469692609, false);
}
