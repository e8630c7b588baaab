package zalrotec

import app.dialog.state.ViewStateMarker

/** The ATM-locator coordinator's one effect: end the flow. */
data object FinishEffect : ViewStateMarker
