/*
 * Two-argument callback that draws a web view container with the url, WebView and modifier fixed
 * at construction. Kind 0 calls EmployerSelectionComposablesKt.WebViewContainer and any other kind
 * calls WebViewContainerKt.WebViewContainer. Both receive the first argument cast to m and the
 * value of A0.c_2.C(1), and the call returns A_2.a.
 */
package app.webview;

import app.statements.ui.EmployerSelectionComposablesKt;
import app.ui5.WebViewContainerKt;
import A0.m;
import M0.r_2;
import tm.A_2;

import android.webkit.WebView;

/**
 * special function to help invoke the web view
 **/
public final class WebViewInvoker implements Im.n_2 {
    public final int kind;
    public final String url;
    public final WebView webView;
    public final r_2 modifier;

    public WebViewInvoker(String url, WebView webView, r_2 modifier, int flags, int kind) {
        this.kind = kind;
        this.url = url;
        this.webView = webView;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        m composer = (m) p0;
        switch (kind) {
            case 0: {
                int changed = A0.c_2.C(1);
                EmployerSelectionComposablesKt.WebViewContainer(url, webView, modifier, composer, changed);
                return A_2.a;
            }
            default: {
                int changed = A0.c_2.C(1);
                WebViewContainerKt.WebViewContainer(url, webView, modifier, composer, changed);
                return A_2.a;
            }
        }
    }
}
