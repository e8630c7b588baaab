/*
 * Final class with no members beyond the implicit default constructor.
 */
package app.webview;

public final class WebViewSupport {

}
