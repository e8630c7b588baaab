package app.rewards.list

import app.dialog.state.ViewStateMarker

/** One-off effects of the rewards list screen (ShowErrorDialog, SendOutput beside this file). */
interface RewardsListEffect : ViewStateMarker
