package app.cashdeposit.map

/** The close button was tapped: leave the map. */
data object CloseClickedEvent : MapEvent

/** The learn-more link was tapped: show how cash deposits work. */
data object LearnMoreClickedEvent : MapEvent

/** The running location search is no longer wanted (the camera moves again). */
data object CancelLoadingEvent : MapEvent

/** The screen came back: publish the cached search results again. */
data object LoadMapStateEvent : MapEvent

/** The screen's first start: read whether the location permission was asked before. */
data object LoadPreferencesEvent : MapEvent

/** The my-location button was tapped. */
data object LocationZoomEvent : MapEvent

/** The map itself (no marker) was tapped: clear the selected store. */
data object MapClickedEvent : MapEvent
