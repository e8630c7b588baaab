/*
 * Renders one of two bodies, and each body reads content as a different type. Kind 0 casts content
 * to an Im.k_2 click callback and p1 to a Boolean; other kinds cast content to a String and p1 to
 * h0.w_2. The callback body lays out, in order, a tour anchor for LandingViewModel.AddFundsLocked,
 * a locked feature row, and a tour anchor for LandingViewModel.SavingsLocked. Each anchor wraps a
 * LockedTourContent built from highlighted, the callback, its own tour state and toggled. The text
 * body uses highlighted only to choose between the primary and secondary theme text colors.
 */
package app.ui.dispatch

import app.theme.ThemeColors
import app.ui.actions.LandingViewModel
import app.ui5.ComposeScreens
import app.ui5.TextKt
import app.ui5.TourUtils

// kind 0: locked feature rows wrapped in tour anchors; any other kind: centered card text
class LockedFundsContent(
    @JvmField val content: Any?,
    @JvmField val highlighted: Boolean,
    @JvmField val kind: Int
) : Im.o_2<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val toggled = p1 as Boolean
                val composer = p2 as A0.m
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    // If the bits of changed under mask 6 are clear, 4 or 2 is ORed in depending
                    // on i(toggled); for example changed = 0 with i returning true becomes 4.
                    changed = changed or if ((composer as A0.t_2).i(toggled)) 4 else 2
                }
                if ((changed and 0x13) == 18 && (composer as A0.t_2).y()) {
                    (composer as A0.t_2).O()
                } else {
                    val addFundsTour = TourUtils.rememberTourState(LandingViewModel.AddFundsLocked, composer, 0)
                    val highlighted = this.highlighted
                    // A String content reaching kind 0 fails here with ClassCastException, just as
                    // a callback content would fail at the String cast in the other branch.
                    val onClick = content as Im.k_2<*, *>
                    TourUtils.tourAnchor(
                        addFundsTour,
                        I0.j_2.d(-733997473, LockedTourContent(highlighted, onClick, addFundsTour, toggled, 0), composer),
                        null,
                        composer,
                        56,
                        4
                    )
                    val impl = composer as A0.t_2
                    impl.U(95617669)
                    val changedCallback = impl.h(onClick)
                    var remembered = impl.I()
                    // The row's click handler is a WalletActionLambda over onClick, reused until h
                    // reports a change in onClick or the stored value is A0.l.a.
                    if (changedCallback || remembered === A0.l.a) {
                        remembered = WalletActionLambda(onClick, 4)
                        impl.f0(remembered)
                    }
                    val onRowClick = remembered as Im.a_2<*>
                    impl.q(false)
                    ComposeScreens.lockedFeatureRow(
                        2131231139,
                        2131952806,
                        onRowClick,
                        toggled,
                        false,
                        impl,
                        (changed shl 9) and 0x1c00,
                        16
                    )
                    val savingsTour = TourUtils.rememberTourState(LandingViewModel.SavingsLocked, impl, 0)
                    TourUtils.tourAnchor(
                        savingsTour,
                        I0.j_2.d(67897366, LockedTourContent(highlighted, onClick, savingsTour, toggled, 1), impl),
                        null,
                        impl,
                        56,
                        4
                    )
                }
            }
            else -> {
                p1 as h0.w_2
                val composer = p2 as A0.m
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
                    (composer as A0.t_2).O()
                } else {
                    val center = h0.i_2.e
                    val centerHorizontally = M0.c_2.n
                    val modifier = M0.o_2.b
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                    val columnPolicy = h0.u_2.a(center, centerHorizontally, composer, 54)
                    val impl = composer as A0.t_2
                    val keyHash = impl.P
                    val localMap = impl.n()
                    val materialized = M0.a_2.c(composer, fillMaxSize)
                    val nodeFactory = l1.j_2.b
                    impl.Y()
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.i0()
                    }
                    A0.c_2.y(composer, l1.j_2.f, columnPolicy)
                    A0.c_2.y(composer, l1.j_2.e, localMap)
                    val setKeyHash = l1.j_2.g
                    if (impl.O || impl.I() != keyHash) {
                        U0.s_2.t(keyHash, impl, keyHash, setKeyHash)
                    }
                    A0.c_2.y(composer, l1.j_2.d, materialized)
                    val textModifier = androidx.compose.foundation.layout.a_2.n(modifier, 16f, 0.0f, 2)
                    val color: Long
                    // Each color branch opens its own U key and closes it with q(false) before the
                    // shared text call.
                    if (highlighted) {
                        impl.U(1087659376)
                        color = ThemeColors.textPrimary(composer)
                        impl.q(false)
                    } else {
                        impl.U(1087725778)
                        color = ThemeColors.textSecondary(composer)
                        impl.q(false)
                    }
                    TextKt.labelText(content as String, textModifier, color, null, 0, 0, null, null, composer, 48, 1016)
                    // A single q(true) matches the one column set up in this branch.
                    impl.q(true)
                }
            }
        }
        return tm.A_2.a
    }
}
