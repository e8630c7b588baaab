package ui

/** [value] when this is true, else null (e.g. an optional click handler). */
fun <T> Boolean.ifTrue(value: T): T? = if (this) value else null

/** [value] when [condition] is true, else null. */
@JvmName("ifTrueOf")
fun <T> ifTrue(condition: Boolean, value: T): T? = if (condition) value else null

/** Same as [ifTrue]. */
fun <T> Boolean.takeIfTrue(value: T): T? = if (this) value else null

/** Same as [ifTrue]. */
@JvmName("takeIfTrueOf")
fun <T> takeIfTrue(condition: Boolean, value: T): T? = if (condition) value else null
