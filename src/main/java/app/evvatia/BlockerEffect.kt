package app.evvatia

import app.dialog.state.ViewStateMarker

/** One-off effects of the rewards blocker screen (LogTabError, SendOutput beside this file). */
interface BlockerEffect : ViewStateMarker
