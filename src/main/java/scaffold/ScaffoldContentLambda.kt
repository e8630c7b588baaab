/*
 * Composable content lambda that calls Ui5Placeholder, except when (changed and 17) equals 16 and
 * y() returns true, in which case it calls O() instead.
 */
package scaffold

import kotlin.Function3
import ui.Ui5Placeholder

object ScaffoldContentLambda : Function3<h0.w_2, A0.m, Int, Unit> {
    override fun invoke(scope: h0.w_2, composer: A0.m, changed: Int): Unit {
        if ((changed and 17) == 16) {
            val composerImpl = composer as A0.t_2
            if (composerImpl.y()) {
                composerImpl.O()
            } else {
                Ui5Placeholder(composer, 0)
            }
        } else {
            Ui5Placeholder(composer, 0)
        }
        return Unit
    }
}
