package app.onboarding.ui

import app.dialog.state.ViewStateMarker

/** A one-off effect a confirmation screen's view model sends to the screen. */
interface ConfirmationEffect : ViewStateMarker
