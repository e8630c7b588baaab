package rowmodel

import kotlinx.collections.immutable.ImmutableList

/** The rows of a sheet, top to bottom; immutable so Compose can treat it as stable. */
typealias RowList<T> = ImmutableList<T>
