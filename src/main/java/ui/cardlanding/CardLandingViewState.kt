/*
 * Immutable bundle of button, padding and page settings, with data-class equality and copy.
 */
package ui.cardlanding

import app.confetti.AccountStatusType as InsetPadding

/**
 * Callers must pass buttonSubtitleRes and pages, which have no defaults; buttonSubtitleRes may be
 * null.
 */
data class CardLandingViewState(
    val showClose: Boolean = false,
    val buttonTextRes: Int = 2131952523,
    val buttonSubtitleRes: Int?,
    val insetPadding: InsetPadding = InsetPadding.StatusBar,
    val pages: ArrayList<*>,
)
