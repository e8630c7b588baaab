package app.session3

data class SuccessResult(val data: String?) : ApiResult() {
  /**
   * Shows the raw data string, including the text "null" when absent.
   */
  override fun toString(): String = "Success(data=$data)"
}
