/*
 * Suspend function that records a location session through the fragment's tracker and ignores the
 * given scope.
 */
package app.webview

import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewFragment
import kotlinx.coroutines.CoroutineScope

internal class SsoWebViewEventTracker(
    private val fragment: SsoWebViewFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.eventTracker.trackLocationSession()
    }
}
