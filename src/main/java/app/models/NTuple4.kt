package app.models

/**
 * Data type that wraps four objects.
 *
 * @constructor Creates a [NTuple4] with the [t1], [t2], [t3], and [t4] elements.
 */
data class NTuple4(
  val t1: Any?,
  val t2: Any?,
  val t3: Any?,
  val t4: Any?
)
