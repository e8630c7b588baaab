package com.alleria.onboarding.base.api.terms

import kotlinx.parcelize.Parcelize
import onboarding.TermsScreenOutput

/**
 * This class contains the outputs for the Terms Screen.
 */
object TermsOutput {
    /**
     * This output is used to notify that the continue button has been clicked.
     */
    @Parcelize
    internal data object ContinueClicked : TermsScreenOutput

    /**
     * This output is used to notify that this screen has been closed.
     */
    @Parcelize
    internal data object CloseClicked : TermsScreenOutput

    /**
     * This output is used to notify that back has been pressed on this screen.
     */
    @Parcelize
    internal data object BackClicked : TermsScreenOutput
}
