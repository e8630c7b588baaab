package com.alleria.onboarding.login.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Navigation outputs emitted by the login coordinator.
 */
internal sealed interface LoginCoordinatorOutput : Parcelable {
    /**
     * Navigates to the sign-up flow.
     */
    @Parcelize
    data object NavigateToSignUp : LoginCoordinatorOutput
}
