package app.models

/**
 * Data type that wraps five objects.
 *
 * @constructor Creates a [NTuple5] with the [t1], [t2], [t3], [t4], and [t5]
 * elements.
 */
data class NTuple5(
  val t1: Any?,
  val t2: Any?,
  val t3: Any?,
  val t4: Any?,
  val t5: Any?
)
