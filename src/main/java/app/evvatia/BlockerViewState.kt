package app.evvatia

import app.dialog.state.ViewState

/** What the rewards blocker screen shows (ErrorState beside this file). */
interface BlockerViewState : ViewState
