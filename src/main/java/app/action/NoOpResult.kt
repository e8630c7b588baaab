package app.action

/** The action was not handled (no handler takes it). */
object NoOpResult : Event()
