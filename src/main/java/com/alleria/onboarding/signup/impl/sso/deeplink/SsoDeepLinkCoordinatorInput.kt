/*
 * Parcelable input carrying the deep-link Uri that the coordinator processes.
 */
package com.alleria.onboarding.signup.impl.sso.deeplink

import android.net.Uri
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class SsoDeepLinkCoordinatorInput(
    val uri: Uri,
) : ParcelableState
