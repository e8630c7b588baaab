/*
 * Defines seven shared E0.e_2 keys, built at class load with fixed defaults, and reads a request's
 * Bitmap.Config through transformKey.
 */
package app.imageloader;

import android.graphics.Bitmap;

public abstract class RequestKeys {
    public static final E0.e_2 decoderKey;
    public static final E0.e_2 transformKey;
    public static final E0.e_2 nullKey;
    public static final E0.e_2 enabledKey;
    public static final E0.e_2 fallbackKey;
    public static final E0.e_2 sharedEnabledKey;
    public static final E0.e_2 disabledKey;

    static {
        decoderKey = new E0.e_2(x4.e_2.a);
        transformKey = new E0.e_2(y4.h_2.b);
        // nullKey and fallbackKey both wrap null but are two separate objects.
        nullKey = new E0.e_2(null);
        // enabledKey and sharedEnabledKey likewise both wrap TRUE as distinct objects.
        enabledKey = new E0.e_2(Boolean.TRUE);
        fallbackKey = new E0.e_2(null);
        sharedEnabledKey = new E0.e_2(Boolean.TRUE);
        disabledKey = new E0.e_2(Boolean.FALSE);
    }

    public static final Bitmap.Config resolveBitmapConfig(RequestOptions requestOptions) {
        // The cast expects a Bitmap.Config under transformKey; any other non-null type throws
        // ClassCastException.
        return (Bitmap.Config) f4.n_2.e(requestOptions, transformKey);
    }
}
