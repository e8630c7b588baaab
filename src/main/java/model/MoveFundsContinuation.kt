package model

/** A message of a kind the chat can't show: its cell says so instead. */
class MoveFundsContinuation : MessageContent
