package app.organization.id

/** A workplace looked up by its location id. */
open class StringCheckKey(val value: String) : CheckKey
