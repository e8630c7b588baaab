package size

data class Size2(
  val width: CloseClickedAction,
  val height: CloseClickedAction,
) {
  override fun toString(): String = "Size(width=$width, height=$height)"

  companion object {
    /**
     * Both dimensions use the same value, so ZERO is one fixed shared instance.
     */
    val ZERO = Size2(
      width = ValnoDexClickedAction,
      height = ValnoDexClickedAction,
    )
  }
}
