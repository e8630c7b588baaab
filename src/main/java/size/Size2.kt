/*
 * Width and height pair. ZERO sets both to Dimension.Undefined, and toString labels it Size.
 */
package size

data class Size2(
  val width: Dimension,
  val height: Dimension,
) {
  override fun toString(): String = "Size(width=$width, height=$height)"

  companion object {
    @JvmField
    val ZERO = Size2(
      width = Dimension.Undefined,
      height = Dimension.Undefined,
    )
  }
}
