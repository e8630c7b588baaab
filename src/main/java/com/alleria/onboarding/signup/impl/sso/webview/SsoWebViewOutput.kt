/*
 * Events the SSO web view reports to its host; CloseClicked, the one case, is sent for both close
 * and back.
 */
package com.alleria.onboarding.signup.impl.sso.webview

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

internal  sealed interface SsoWebViewOutput : ParcelableEvent {
    @Parcelize
    data object CloseClicked : SsoWebViewOutput

}
