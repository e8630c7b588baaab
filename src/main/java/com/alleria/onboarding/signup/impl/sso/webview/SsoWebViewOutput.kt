package com.alleria.onboarding.signup.impl.sso.webview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Close is the only result this screen reports to its caller.
 */
internal  sealed interface SsoWebViewOutput : Parcelable {
    @Parcelize
    data object CloseClicked : SsoWebViewOutput

}
