package app.flow

import app.dialog.state.ViewStateMarker

/** Marker interface. */
interface FlowListener : ViewStateMarker
