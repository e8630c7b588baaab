package com.alleria.notifications.impl

import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import app.braze.integration.BrazeWebChromeClient
import app.braze.integration.BrazeWebViewClient2

/**
 * Braze's in-app web view with the app's clients: links are routed through Braze deep-link
 * handling, except plain web pages, which stay in the web view.
 */
class BrazeWebViewActivity : com.braze.ui.BrazeWebViewActivity() {

    override fun createWebViewClient(): WebViewClient = BrazeWebViewClient2(this)

    override fun createWebChromeClient(): WebChromeClient = BrazeWebChromeClient()

    companion object {
        /** The URL schemes loaded inside the web view rather than handed to deep-link handling. */
        val webViewSchemes: Set<String> = setOf("http", "https")
    }
}
