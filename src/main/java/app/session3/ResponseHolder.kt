package app.session3

import app.forage.error.ForageErrorResponse

data class ResponseHolder(val payload: ForageErrorResponse) : ApiResult() {
  /**
   * Computed once at construction from the payload.
   */
  val items = payload.itemsFor()

  constructor(
    statusCode: Int,
    code: String,
    message: String
  ) : this(ForageErrorResponse(statusCode, code, message, null))

  /**
   * Prints only the payload, not items.
   */
  override fun toString(): String = payload.toString()
}
