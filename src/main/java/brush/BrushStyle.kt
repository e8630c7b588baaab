/*
 * Pairs a brush instance with an alpha as a BrushStyleBase, with an always unspecified color and
 * equality based on both fields.
 */
package brush

import graphics.BrushInstance
import graphics.BrushValue
import graphics.ColorValue

class BrushStyle(
    val value: BrushInstance,
    override val alpha: Float,
) : BrushStyleBase {
    override val color: Long get() = ColorValue.Unspecified

    override val brush: BrushValue get() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (value != other.value) return false
        // compareTo treats NaN as equal to NaN and tells 0.0f from -0.0f, which agrees with
        // Float.hashCode below.
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String =
        "BrushStyle(value=$value, alpha=$alpha)"
}
