/*
 * Static holder of three ComposableLambdaImpl objects. Each is built once, when the class
 * initializes, from the matching ComposableContent entry with its own fixed integer key and a
 * false flag, and all readers share these instances.
 */
package app.map;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class MapComposableCache {
    public static final ComposableLambdaImpl itemSpacer16Lambda;
    public static final ComposableLambdaImpl itemSpacer8Lambda;
    public static final ComposableLambdaImpl mapEmptyStateLambda;

    static {
        ComposableContent itemSpacer16 = ComposableContent.itemSpacer16;
        itemSpacer16Lambda = new ComposableLambdaImpl(itemSpacer16, 1231264204, false);

        ComposableContent itemSpacer8 = ComposableContent.itemSpacer8;
        itemSpacer8Lambda = new ComposableLambdaImpl(itemSpacer8, 1004456451, false);

        ComposableContent mapEmptyState = ComposableContent.mapEmptyState;
        mapEmptyStateLambda = new ComposableLambdaImpl(mapEmptyState, -1058160134, false);
    }
}
