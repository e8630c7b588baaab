package app.locationsearch

import app.dialog.state.ViewStateMarker

/**
 * One-off effects the location search view model sends to its screen.
 */
interface LocationSearchEffect : ViewStateMarker
