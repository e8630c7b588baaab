package app.models

/**
 * Data type that wraps three objects.
 *
 * @constructor Creates a [NTuple3] with the [t1], [t2] and [t3] elements.
 */
data class NTuple3(
  val t1: Any?,
  val t2: Any?,
  val t3: Any?
)
