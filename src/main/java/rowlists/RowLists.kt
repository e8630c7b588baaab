package rowlists

import kotlinx.collections.immutable.toImmutableList
import rowmodel.RowList

/** This list as a [RowList], in the same order. */
fun <T> List<T>.toRowList(): RowList<T> = toImmutableList()
