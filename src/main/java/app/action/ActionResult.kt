package app.action

/** What handling an action answers: the event it reports (ActionDone or NoOpResult when there is none). */
typealias ActionResult = Event
