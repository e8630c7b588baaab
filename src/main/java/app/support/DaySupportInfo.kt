/*
 * One support-hours row: a fixed label text and a value that is resolved with a Context when
 * shown.
 */
package app.support

import app.parcel2.LabelProvider

internal data class DaySupportInfo(
  val labelText: String,
  val labelValue: LabelProvider
)
