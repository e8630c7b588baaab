/*
 * Measures up to three children for the title row and, as a side effect, writes the two visibility
 * states. Index 0 is required, so an empty list throws. A spacer narrower than the second child
 * sets startVisibleState to false and sums the two .b values for the height. A spacer plus label
 * that passes the room left by the third child sets endVisibleState to false. The reported width
 * is spacing, not a measured sum.
 */
package app.comparisontable

import A0.h0_2
import app.map2.PlacementLambda
import j1.K_2
import j1.L_2
import j1.M_2
import j1.N_2
import kotlin.math.max

class SplitWeightLayout(
    val weightPercent: Float,
    val spacing: Int,
    val startVisibleState: h0_2<Boolean>,
    val endVisibleState: h0_2<Boolean>
): L_2 {

    override fun d(
        measureScope: N_2,
        measurables: List<K_2>,
        l: Long
    ): M_2 {
        val primaryContent = measurables[0].y(l)

        val centreMeasurable = measurables.getOrNull(1)
        val centreContent = centreMeasurable?.y(l)

        val endContentMeasurable = measurables.getOrNull(2)
        val endContent = endContentMeasurable?.y(l)

        val centreWidth = centreContent?.a ?: 0
        val centreHeight = centreContent?.b ?: 0

        val endWidth = endContent?.a ?: 0

        // The spacer is weightPercent of J1.a_2.i(l), passed through Q and g0; for example, 30f
        // with a value of 400 gives 120 before those conversions.
        val primarySpacerWidth = measureScope.g0(measureScope.Q(weightPercent / 100f * J1.a_2.i(l)))
        val fillLeft = primarySpacerWidth < centreWidth

        val primaryFullWidthPosition = if (fillLeft) {
            startVisibleState.value = false
            primaryContent.b
        } else {
            startVisibleState.value = true
            0
        }

        val primaryWeightedWidth = primarySpacerWidth + primaryContent.a

        val primaryFullWidthX = J1.a_2.i(l) - endWidth

        val endOffset = if (primaryWeightedWidth > primaryFullWidthX) {
            endVisibleState.value = false
            primaryContent.b
        } else {
            endVisibleState.value = true
            0
        }

        val layoutHeight = if (fillLeft) {
            centreHeight + primaryContent.b
        } else {
            max(centreHeight, primaryContent.b)
        }

        return measureScope.h0(
            spacing,
            layoutHeight,
            emptyMap(),
            PlacementLambda(
                centreContent,
                primaryFullWidthPosition,
                primaryContent,
                endContent,
                spacing,
                endWidth,
                endOffset
            )
        )
    }
}
