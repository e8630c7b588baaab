package helpers

/** [value] when [condition] holds, else null (an optional resource id). */
fun resolveIf(condition: Boolean, value: Int): Int? = if (condition) value else null
