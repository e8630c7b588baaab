package ao

/**
 * kotlinx.collections.immutable's ImmutableList under the name the decompiled copies kept out of the
 * build use (ao.SizedList); the built code names ImmutableList itself.
 */
typealias SizedList<E> = kotlinx.collections.immutable.ImmutableList<E>

/** An immutable list whose element type the holder does not name. */
typealias SizedCollectionList = kotlinx.collections.immutable.ImmutableList<*>
