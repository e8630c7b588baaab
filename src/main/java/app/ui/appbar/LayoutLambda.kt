/*
 * Bundles small layout lambdas behind one untyped Function3, chosen by variant, and casts each
 * argument to the type its variant expects. Variant 0 measures a child with width and height
 * bounds swapped and reports the swapped maximums as its size. Variant 2 clamps a value to within
 * one of a center, and every other variant returns Unit.
 */
package app.ui.appbar

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class LayoutLambda(val variant: Int) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (variant) {
            0 -> {
                val measurable = p2 as Measurable
                val constraint = p3 as Constraints

                // width and height bounds swapped for the child
                val childConstraint = Constraints(
                    minWidth = constraint.minHeight,
                    maxWidth = constraint.maxHeight,
                    minHeight = constraint.minWidth,
                    maxHeight = constraint.maxWidth
                )

                val measure = measurable.measure(childConstraint)
                (p1 as MeasureScope).layout(childConstraint.maxWidth, childConstraint.maxHeight, emptyMap()) {
                    measure.placeRelative(0, 0, 0f)
                }
            }
            1 -> Unit
            2 -> {
                val value = p3 as Int
                val center = p2 as Int
                // p2 is the center and p3 the value. Example: center 5 clamps 9 to 6 and 3 to 4.
                value.coerceIn(center - 1, center + 1)
            }
            3 -> Unit
            else -> Unit
        }
    }
}
