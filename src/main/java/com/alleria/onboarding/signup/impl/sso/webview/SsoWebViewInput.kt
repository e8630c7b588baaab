/*
 * Parcelable arguments for the SSO web view: the page URL and the organization name shown as its
 * title.
 */
package com.alleria.onboarding.signup.impl.sso.webview

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
internal data class SsoWebViewInput(val url: String, val orgName: String) : ParcelableState
