package galrivia

import app.dialog.state.ViewStateMarker

/** One-off effects of the earned-rewards (GalriVia) screen (SendOutput, ShowErrorDialogAndClose beside this file). */
interface GalriViaEffect : ViewStateMarker
