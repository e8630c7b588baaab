package app.valsavex.navigation

import app.dialog.state.ViewStateMarker

/**
 * Marker for one-off effects emitted by the EBT cash flow.
 */
interface ValsaVexEffect : ViewStateMarker
