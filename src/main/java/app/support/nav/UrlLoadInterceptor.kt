package app.support.nav

import com.alleria.support.impl.coordinator.ContactSupportCoordinatorActivity
import webview.UrlLoadRequest
import webview.UrlLoadingHandler

class UrlLoadInterceptor(
    private val activity: ContactSupportCoordinatorActivity,
) : UrlLoadingHandler() {
    override fun shouldOverrideUrlLoading(url: String, request: UrlLoadRequest): Boolean {
        // Returns true, keeping the web view off the URL, only when the launcher could not open
        // it.
        return !activity.intentLauncher.openUrl(activity, url, true)
    }
}
