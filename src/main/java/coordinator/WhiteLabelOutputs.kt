package coordinator

import app.ui.searchrow.RedirectEffect

/** The landing became visible: show the dialog the coordinator was started with, if any. */
data object BlockerPayload : CoordinatorOutput

/** The sign-up redirect screen sent [redirectEffect]. */
data class ValnoDexClickedAction(val redirectEffect: RedirectEffect?) : CoordinatorOutput
