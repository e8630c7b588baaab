/*
 * Carries the login-or-signup flag and the user name that the welcome screen reads.
 */
package com.alleria.onboarding.base.api.welcome

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class WelcomeInput(
    val isLogin: Boolean,
    val name: String
) : ParcelableState
