/*
 * Builds four shared E0.e_2 keys once at class load, each wrapping a fixed default: w_2.a, a pair
 * of two 4096-sized w4.a_2 values, FALSE and TRUE. registerBitmapCache then stores an x4.a_2 of
 * 200 in a payload's options builder.
 */
package app.imageloader;

import Pm.L_2;

import um.w_2;

public abstract class ImageDefaults {
    public static final E0.e_2 bitmapCacheKey;
    public static final E0.e_2 bitmapPoolKey;
    public static final E0.e_2 disabledFlagKey;
    public static final E0.e_2 enabledFlagKey;

    static {
        w_2 emptyList = w_2.a;
        bitmapCacheKey = new E0.e_2(emptyList);
        // L_2.a(4096) runs before each w4.a_2 is built, once per dimension.
        L_2.a(4096);
        w4.a_2 firstDimension = new w4.a_2(4096);
        L_2.a(4096);
        w4.a_2 secondDimension = new w4.a_2(4096);
        // Both dimensions are 4096, so bitmapPoolKey holds one w4.h_2 pairing two equal sizes.
        w4.h_2 dimensions = new w4.h_2(firstDimension, secondDimension);
        bitmapPoolKey = new E0.e_2(dimensions);
        Boolean bool = Boolean.FALSE;
        disabledFlagKey = new E0.e_2(bool);
        Boolean bool2 = Boolean.TRUE;
        enabledFlagKey = new E0.e_2(bool2);
    }

    public static final void registerBitmapCache(BlockerPayload blockerPayload) {
        x4.a_2 value = new x4.a_2(200);
        f4.h_2 builder = blockerPayload.optionsBuilder();
        // The entry goes under RequestKeys.decoderKey, not under any of this class's four keys.
        E0.e_2 key = RequestKeys.decoderKey;
        builder.a.put(key, value);
    }
}
