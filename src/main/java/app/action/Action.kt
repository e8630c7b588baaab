package app.action

/** A request handed to the conversation store (the chat SDK's internal action), e.g. GetConversation or LoginUser. */
abstract class Action
