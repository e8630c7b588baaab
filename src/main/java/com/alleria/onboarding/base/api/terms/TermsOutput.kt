package com.alleria.onboarding.base.api.terms

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableEvent

/**
 * This class contains the outputs for the Terms Screen.
 */
sealed interface TermsOutput : ParcelableEvent {
    /**
     * This output is used to notify that the continue button has been clicked.
     */
    @Parcelize
    data object ContinueClicked : TermsOutput

    /**
     * This output is used to notify that this screen has been closed.
     */
    @Parcelize
    data object CloseClicked : TermsOutput

    /**
     * This output is used to notify that back has been pressed on this screen.
     */
    @Parcelize
    data object BackClicked : TermsOutput
}
