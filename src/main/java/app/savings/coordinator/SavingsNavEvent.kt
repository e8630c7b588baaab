package app.savings.coordinator

import app.dialog.state.ViewStateMarker

/**
 * Common supertype for savings navigation events, handled as view state.
 */
interface SavingsNavEvent : ViewStateMarker
