package app.action

/** A side effect the conversation kit hands out beside its events (the chat SDK's internal effect), e.g. UserAccess. */
abstract class Effect
