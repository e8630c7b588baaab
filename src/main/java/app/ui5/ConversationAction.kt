package app.ui5

/** An action of the user on the conversation screen that its view model carries out, e.g. loading earlier messages. */
abstract class ConversationAction
