package app.action

/** The action was handled and has nothing to report. */
object ActionDone : Event()
