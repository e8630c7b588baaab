package model

/** Who wrote a message: the user, a person on the business side, or an AI agent. */
enum class AuthorType { USER, BUSINESS, AI }
