package model

/** The author of a message in the message log. */
data class Author(val types: List<AuthorType>)
