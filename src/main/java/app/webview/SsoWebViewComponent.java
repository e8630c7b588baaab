package app.webview;

/**
 * Component type that the SSO web view fragment's injector is cast to.
 */
public interface SsoWebViewComponent {
}
