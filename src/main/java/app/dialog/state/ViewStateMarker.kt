package app.dialog.state

/**
 * Marker for what a view model sends to its screen once (effects, events and actions).
 */
interface ViewStateMarker
