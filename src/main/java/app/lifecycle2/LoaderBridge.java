/*
 * Holds one static hideLoader method, annotated @JavascriptInterface, that takes a
 * LoaderInterface.
 */
package app.lifecycle2;

import android.webkit.JavascriptInterface;

public abstract class LoaderBridge {

    @JavascriptInterface
    public static void hideLoader(LoaderInterface loaderInterface) {
    }
}
