package app.action

/** Sets the app badge to [count]. */
data class UpdateBadgeCountAction(val count: Int) : Action()
