package app.map;

import I0.d_2;

/**
 * Shared composable lambdas for map spacers and the empty state, each built once at class load.
 */
public abstract class MapComposableCache {
    public static final d_2 itemSpacer16Lambda;
    public static final d_2 itemSpacer8Lambda;
    public static final d_2 mapEmptyStateLambda;

    static {
        // Each integer is a fixed key for its lambda and must stay stable and distinct.
        ComposableContent itemSpacer16 = ComposableContent.itemSpacer16;
        itemSpacer16Lambda = new d_2(itemSpacer16, 1231264204, false);

        ComposableContent itemSpacer8 = ComposableContent.itemSpacer8;
        itemSpacer8Lambda = new d_2(itemSpacer8, 1004456451, false);

        ComposableContent mapEmptyState = ComposableContent.mapEmptyState;
        mapEmptyStateLambda = new d_2(mapEmptyState, -1058160134, false);
    }
}
