package app.action

/** Reads the stored visit type (answered by GetVisitType). */
object ReadVisitType : Action()
