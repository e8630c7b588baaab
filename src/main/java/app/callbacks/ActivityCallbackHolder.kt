package app.callbacks

import webview.UrlLoadingHandler

/**
 * Global holder of the chat's URL-loading handler: the contact support coordinator sets it while it
 * lives (links tapped in the chat then open through the app's browser launcher) and clears it when
 * it is destroyed.
 */
object ActivityCallbackHolder {
    @JvmStatic
    var callback: UrlLoadingHandler? = null
}
