/*
 * Returns l() of owner.state.value for kind 0, or of state.maxValue otherwise, as a Float.
 */
package app.drawing

class FloatValueProvider(
    val owner: ErrorStateAction,
    val kind: Int,
) : () -> Float {
    override fun invoke(): Float = when (kind) {
        0 -> owner.state.value.l().toFloat()
        else -> owner.state.maxValue.l().toFloat()
    }
}
