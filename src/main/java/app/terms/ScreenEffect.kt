package app.terms

import app.dialog.state.ViewStateMarker

/** One-off events of the legal documents screen. */
sealed interface ScreenEffect : ViewStateMarker
