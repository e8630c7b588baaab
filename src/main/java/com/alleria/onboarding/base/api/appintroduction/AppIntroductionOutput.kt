package com.alleria.onboarding.base.api.appintroduction

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

/**
 * What the app introduction screen reports to its host.
 */
sealed interface AppIntroductionOutput : ParcelableEvent {

    /**
     * A fixed name keeps logs readable and stable.
     */
    @Parcelize
    data object BackClicked : AppIntroductionOutput {
        override fun toString() = "BackClicked"
    }

    /**
     * A fixed name keeps logs readable and stable.
     */
    @Parcelize
    data object ContinueClicked : AppIntroductionOutput {
        override fun toString() = "ContinueClicked"
    }
}
