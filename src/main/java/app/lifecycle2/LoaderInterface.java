/*
 * Declares a single hideLoader callback, annotated so a WebView can expose it to page JavaScript.
 */
package app.lifecycle2;

import android.webkit.JavascriptInterface;

public interface LoaderInterface {
    @JavascriptInterface
    void hideLoader();
}
