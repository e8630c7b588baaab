package app.models

/**
 * Data type that wraps two objects.
 *
 * @constructor Creates a [NTuple2] with the [t1] and [t2] elements.
 */
data class NTuple2(
  val t1: Any?,
  val t2: Any?
)
