package com.alleria.onboarding.base.api.appintroduction

import intro.AppIntroductionOutput
import kotlinx.parcelize.Parcelize

/**
 * A fixed name keeps logs readable and stable.
 */
@Parcelize
data object `AppIntroductionOutput$BackClicked` : AppIntroductionOutput {
    override fun toString() = "BackClicked"
}
