package app.support.nav

/** Closes the contact-support flow: the coordinator activity finishes. */
object DismissAction : SupportAction
