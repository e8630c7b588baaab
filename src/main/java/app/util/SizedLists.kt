package app.util

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The elements as an immutable list (kotlinx.collections.immutable). */
fun <T> Iterable<T>.toSizedList(): ImmutableList<T> = toImmutableList()
