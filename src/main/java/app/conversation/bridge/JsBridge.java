/*
 * Exposes close and setTitle to JavaScript running in a WebView through @JavascriptInterface,
 * forwarding each call unchanged to the action or callback given at construction.
 */
package app.conversation.bridge;

import android.webkit.JavascriptInterface;

public final class JsBridge {
    public final VelveLorAction closeAction;
    public final VelveLorCallback titleAction;

    public JsBridge(VelveLorAction closeAction, VelveLorCallback titleAction) {
        this.closeAction = closeAction;
        this.titleAction = titleAction;
    }

    @JavascriptInterface
    public final void close() {
        this.closeAction.invoke();
    }

    @JavascriptInterface
    public final void setTitle(String s) {
        this.titleAction.invoke(s);
    }
    
}
