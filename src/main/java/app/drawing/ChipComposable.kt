/*
 * The constructor values enabled, label, textStyle and onClick go unchanged into a_2.c, together
 * with the indication read with l and either null or the remembered f0.j_2.
 */
package app.drawing

/**
 * Builds a clickable modifier; an interaction source is remembered only when
 * the current indication is not a node-based one.
 */
class ChipComposable(
    val enabled: Boolean,
    val label: String?,
    val textStyle: t1.h_2?,
    val onClick: () -> Unit,
) : (M0.r_2, A0.m, Int) -> M0.r_2 {
    override fun invoke(mod: M0.r_2, composer: A0.m, i: Int): M0.r_2 {
        val composerImpl = composer as A0.t_2
        composerImpl.U(-756081143)
        // Holds the ClickIndication read with l. A null value is not a NodeClickIndication, so it
        // takes the else branch.
        val density = composerImpl.l(androidx.compose.foundation.c_2.a) as ClickIndication?
        val ripple: f0.j_2?
        if (density is NodeClickIndication) {
            // Each branch opens its own U key and closes it with q(false), so the calls stay
            // balanced on either path.
            composerImpl.U(617653824)
            composerImpl.q(false)
            ripple = null
        } else {
            composerImpl.U(617786442)
            var value = composerImpl.I()
            // f0.j_2 is created only when I() returns the same object as A0.l.a, and it is stored
            // with f0 so later passes reuse that instance.
            if (value === A0.l.a) {
                value = f0.j_2()
                composerImpl.f0(value)
            }
            ripple = value as f0.j_2?
            composerImpl.q(false)
        }
        val modifier = M0.o_2.b
        val result = androidx.compose.foundation.a_2.c(modifier, ripple, density, enabled, label, textStyle, onClick)
        composerImpl.q(false)
        return result
    }
}
