package com.alleria.onboarding.signup.impl.coordinator

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import onboarding.signup.SignUpParcelable

@Keep
@Parcelize
internal object `AppIntroductionNavigationReason$ManualSignUp` : SignUpParcelable {
    /**
     * Any instance counts as equal, so a copy restored from a parcel still matches this object.
     */
    override fun equals(other: Any?): Boolean = other is `AppIntroductionNavigationReason$ManualSignUp`

    /**
     * Fixed so equal instances always share one hash code.
     */
    override fun hashCode(): Int = -657690298

    override fun toString(): String = "ManualSignUp"
}
