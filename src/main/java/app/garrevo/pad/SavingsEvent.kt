package app.garrevo.pad

import app.dialog.state.ViewStateMarker

/**
 * Marker for one-off events sent from the view model to the view.
 */
interface SavingsEvent : ViewStateMarker
