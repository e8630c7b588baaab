/*
 * A static hideLoader that forwards the given WebViewInterface to LoaderBridge.hideLoader.
 */
package app.webview2;

import android.webkit.JavascriptInterface;

import app.lifecycle2.LoaderBridge;

public abstract class WebViewBridge {
    @JavascriptInterface
    public static void hideLoader(WebViewInterface webViewInterface) {
        LoaderBridge.hideLoader(webViewInterface);
    }
}
