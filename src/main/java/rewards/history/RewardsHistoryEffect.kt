package rewards.history

import app.dialog.state.ViewStateMarker

/** One-off effects of the rewards history screen (SendOutput, ShowErrorDialogAndClose beside this file). */
interface RewardsHistoryEffect : ViewStateMarker
