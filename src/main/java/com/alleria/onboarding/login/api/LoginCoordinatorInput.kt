package com.alleria.onboarding.login.api

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

/**
 * Input for the login coordinator.
 *
 * @property fromExternalSignup whether the login flow was started from an external sign-up.
 */
@Parcelize
internal data class LoginCoordinatorInput(
    val fromExternalSignup: Boolean = false,
) : ParcelableState
