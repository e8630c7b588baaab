package conditions

/** [ifTrue] when [condition] holds, else null (a row left out of the list). */
fun <T> rowIf(condition: Boolean, ifTrue: T): T? = if (condition) ifTrue else null
