package app.core

/** An action the conversation screen hands its view model, e.g. sending the text the user typed. */
abstract class Action
