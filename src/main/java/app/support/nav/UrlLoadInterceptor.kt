package app.support.nav

import com.alleria.support.impl.coordinator.ContactSupportCoordinatorActivity
import webview.UrlLoadRequest
import webview.UrlLoadingHandler

class UrlLoadInterceptor(
    private val activity: ContactSupportCoordinatorActivity,
) : UrlLoadingHandler() {
    override fun shouldOverrideUrlLoading(url: String, request: UrlLoadRequest): Boolean {
        // Returns false, telling the chat that the app has handled the URL, when the launcher
        // opened it.
        return !activity.intentLauncher.openUrl(activity, url, true)
    }
}
