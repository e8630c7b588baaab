/*
 * Internal parcelable DialogType that holds a single deep-link Uri.
 */
package com.alleria.onboarding.signup.impl.sso.deeplink

import android.net.Uri
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
internal data class SsoDeepLinkCoordinatorStateHolder(
    val uri: Uri,
) : DialogType
