/*
 * Pairs an optional title label with an optional subtitle label, and either may be null.
 */
package addfunds

import app.parcel2.LabelProvider

data class SheetBlock(
  val title: LabelProvider? = null,
  val subtitle: LabelProvider? = null
)
