/*
 * Builds constraints for a row of dots and a movable indicator dot, using the ids "dot0" to
 * "dot{n-1}" and "indicatorDot" that the dot content tags its composables with.
 */
package app.comparisontable

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope

/**
 * Chains [dotCount] dots and centres the indicator dot horizontally on the dot at
 * [selectedIndex], if there is one.
 */
private class DotIndicatorConstraints(
    private val dotCount: Int,
    private val selectedIndex: Int,
) : Function1<ConstraintSetScope, Unit> {
    override fun invoke(scope: ConstraintSetScope) {
        val dotRefs = ArrayList<ConstrainedLayoutReference>()
        for (i in 0 until dotCount) {
            val ref = ConstrainedLayoutReference("dot$i")
            dotRefs.add(ref)
            scope.constrain(ref) {
                // Each dot's start links to the previous dot's end, so dot2 follows dot1 and the
                // row grows from parent.start.
                start.linkTo(if (i == 0) parent.start else dotRefs[i - 1].end)
                top.linkTo(parent.top)
            }
        }

        val indicatorDot = ConstrainedLayoutReference("indicatorDot")
        scope.constrain(indicatorDot) {
            linkTo(parent.top, parent.bottom)
            // getOrNull leaves the indicator only vertically centred when selectedIndex is out of
            // range, for example index 3 with 3 dots, or a negative index.
            val targetRef = dotRefs.getOrNull(selectedIndex)
            if (targetRef != null) {
                linkTo(targetRef.start, targetRef.end)
            }
        }
    }
}
