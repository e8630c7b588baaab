package app.onboarding

import app.dialog.state.ViewStateMarker

/**
 * One-off effects the organization search view model sends to its screen.
 */
sealed interface GalriViaAction : ViewStateMarker
