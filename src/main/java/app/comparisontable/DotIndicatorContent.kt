package app.comparisontable

import P1.F_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import composeutil.ComposerGroups
import dots.DotComposables
import l1.s0_2

/**
 * Emits the indicator dot and [dotCount] plain dots, each tagged with the layout id
 * that its constraints refer to.
 */
private class DotIndicatorContent(
    private val selectedIndex: MutableState<Unit>,
    private val animatedIndex: P1.r_2,
    private val mutableRequest: s0_2,
    flags: Int,
    private val dotColor: Long,
    private val dotSize: Float,
    private val dotCount: Int,
    private val selectedDotColor: Long,
) : Function3<F_2, Composer, Int, Unit> {
    override fun invoke(scope: F_2, composer: Composer, changed: Int) {
        // Writes Unit into the state on every call. This changes nothing in value but marks the
        // state as read and written during composition.
        Unit.also { selectedIndex.value = it }
        // Moves the request out of Unknown only once; any other value is kept.
        if (mutableRequest.a == P1.a_2.Unknown) {
            mutableRequest.a = P1.a_2.Content
        }

        val t = composer as A0.t_2
        t.U(-2075780874)

        t.U(372250787)
        // The indicator is emitted first and tagged "indicatorDot", the id that
        // DotIndicatorConstraints constrains.
        val baseModifier = M0.a_2.d(Modifier.layoutId("indicatorDot"), 1f)
        DotComposables.indicatorDot(dotSize, 384, selectedDotColor, t, baseModifier)

        t.U(-1927648329)
        (0 until dotCount).forEach { i ->
            val dotModifier = Modifier.layoutId("dot$i")
            // Each plain dot gets "dot$i" so it matches the chained references; all dots use
            // dotColor.
            DotComposables.dot(dotSize, 0, dotColor, t, dotModifier)
        }

        // Closes the groups opened above; it must be balanced with the three U calls.
        ComposerGroups.endGroups(t, false, false, false)
    }
}
