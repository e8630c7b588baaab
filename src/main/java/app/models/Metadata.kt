package app.models

/**
 * Helper entity that holds error metadata.
 *
 * @param code The corresponding response code for an error.
 */
data class Metadata(
  val code: Int,
  val errorTitle: String?,
  val errorDetail: String?,
  val phoneLastFour: String?
)
