package com.alleria.onboarding.signup.impl.sso.webview

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import app.webview.SsoWebViewEventTracker
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.signup.impl.sso.deeplink.SsoDeepLinkCoordinatorActivity
import com.alleria.onboarding.signup.impl.sso.deeplink.SsoDeepLinkCoordinatorInput
import dagger.hilt.android.AndroidEntryPoint
import app.deeplinkapi.DeepLinkDispatcher
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.browser.launcher.BrowserLauncher
import app.logging.Logger
import app.ui5.launchActivity
import app.statements.ui.WebViewPage

@AndroidEntryPoint
internal class SsoWebViewFragment : Hilt_SsoWebViewFragment<SsoWebViewInput, SsoWebViewOutput>(SSO_WEBVIEW_KEY) {

    @Inject
    lateinit var deepLinkDispatcher: DeepLinkDispatcher

    /**
     * Opens the email app or dialer for mailto: and tel: links.
     */
    @Inject
    lateinit var intentLauncher: BrowserLauncher

    @Composable
    override fun ScreenContent() {
        WebViewPage(
            title = input.orgName,
            url = input.url,
            onCloseClicked = ::sendCloseClickedOutputAndTrackEvent,
            handleWebViewUrl = ::handleUrl
        )
    }

    override fun onSystemBackClick() {
        sendCloseClickedOutputAndTrackEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        eventTracker.trackEvent("onboardingV2:employer|sso:pageview")
        // Runs SsoWebViewEventTracker in the view lifecycle scope, so it is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            SsoWebViewEventTracker(this@SsoWebViewFragment)(this)
        }
    }

    private fun handleDeepLinkIfNecessary(uriString: String): Boolean {
        val isSSoDeepLinked = uriString.contains(SSO_DEEP_LINK_PREFIX)
        val isUrlDeepLinked = uriString.contains(BRANCH_DEEP_LINK_INDICATOR)

        if (isSSoDeepLinked || isUrlDeepLinked) {
            Logger.log("SsoWebViewFragment redirected to Branch URL: $uriString")
        }

        if (isSSoDeepLinked) {
            eventTracker.trackEvent("onboardingV2:employer|sso:success")

            val uri = Uri.parse(uriString)
            if (uri.host == "sso") {
                launchActivity(requireActivity()) {
                    clazz = SsoDeepLinkCoordinatorActivity::class.java
                    animationType = AnimationType.Push
                    input = SsoDeepLinkCoordinatorInput(
                        uri = uri
                    )
                }
                return true
            }

            // If this is not the sso deep link, route the deep link with our external deep link routing
            startActivity(
                deepLinkDispatcher.createIntent(
                    context = requireContext(),
                    uriString = uriString
                )
            )
        }

        return isSSoDeepLinked
    }

    // mailto: links open the email app, tel: links open the dialer
    fun handleUrl(url: String) =
        when {
            // Each launcher call is wrapped in let { true } so every branch of the when yields a
            // Boolean, as handleDeepLinkIfNecessary does. mailto: reaches openEmail because
            // PHONE_INDICATOR holds mailto:.
            url.startsWith(PHONE_INDICATOR) -> intentLauncher.openEmail(requireActivity(), url).let { true }
            url.startsWith(EMAIL_INDICATOR) -> intentLauncher.openDialer(requireActivity(), url).let { true }
            else -> handleDeepLinkIfNecessary(url)
        }

    fun sendCloseClickedOutputAndTrackEvent() {
        sendOutput(SsoWebViewOutput.CloseClicked)
        eventTracker.trackEvent("onboardingV2:employer|sso:close.tap")
    }

    companion object {
        // The names of these two prefixes do not match their values
        private const val EMAIL_INDICATOR = "tel:"
        private const val PHONE_INDICATOR = "mailto:"
        private const val SSO_DEEP_LINK_PREFIX = "branch://"
        private const val BRANCH_DEEP_LINK_INDICATOR = "brnch.app.link"
        /**
         * Passed to the base fragment constructor as this screen's key, and public so other code
         * can use the same value.
         */
        const val SSO_WEBVIEW_KEY = "sso_webview_key"
    }
}
