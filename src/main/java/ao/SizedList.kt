package ao

/**
 * The read-only list the view states hold: kotlinx.collections.immutable's ImmutableList (values
 * come from persistentListOf() / toImmutableList()).
 */
typealias SizedList<E> = kotlinx.collections.immutable.ImmutableList<E>

/** An immutable list whose element type the holder does not name. */
typealias SizedCollectionList = kotlinx.collections.immutable.ImmutableList<*>
