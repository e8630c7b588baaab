package app.action

/** A result the conversation store reports back (the chat SDK's internal event), e.g. LoginUserResult. */
abstract class Event
