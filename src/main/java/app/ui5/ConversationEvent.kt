package app.ui5

/** Something that happens on the conversation screen that its view model reports on, e.g. the user starting to type. */
abstract class ConversationEvent
