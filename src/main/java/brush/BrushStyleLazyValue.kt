/*
 * Lazy supplier that returns the brush's alpha for index 0, otherwise the brush.
 */
package brush

class BrushStyleLazyValue(
    val brush: BrushStyleBase,
    val index: Int
) : Function0<Any> {
    override fun invoke(): Any = when (index) {
        0 -> brush.alpha
        else -> brush
    }
}
