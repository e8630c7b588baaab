/*
 * Supplies four content bodies selected by kind, each through a fixed companion instance, so call
 * sites reuse one object per kind. Kinds 0 to 2 take an h0.w_2 receiver, while the remaining kind
 * takes an androidx.compose.foundation.lazy a_2 receiver. Kind 0 emits nothing, and kind 1 shows
 * headline and body text from resources. Kind 2 places an icon beside a column of title and
 * supporting text. The last kind is a column holding only a loading indicator, and every kind
 * returns tm.A_2.a.
 */
package app.ui.dispatch

import app.compose.Loading
import app.compose.Painters
import app.compose.Strings
import app.ui5.AppIcon
import app.ui5.TextKt

class WalletContentLambdas(@JvmField val kind: Int) : Im.o_2<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as h0.w_2
                val composer = p2 as A0.m
                val changed = (p3 as Number).toInt()
                // Kind 0 emits nothing on either path; the masked check only decides whether O()
                // is called.
                if ((changed and 0x11) == 16) {
                    val impl = composer as A0.t_2
                    if (impl.y()) {
                        impl.O()
                    }
                }
            }
            1 -> {
                p1 as h0.w_2
                val composer = p2 as A0.m
                val changed = (p3 as Number).toInt()
                // Both texts come only from string resources; this body reads nothing from its
                // receiver.
                if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
                    (composer as A0.t_2).O()
                } else {
                    // Title
                    TextKt.headlineText(
                        Strings.stringRes(composer, 2131951999),
                        null, 0L, null, 0, 0, null, null, composer, 0, 1022
                    )
                    // Subtitle below an 8dp spacer
                    TextKt.bodyText(
                        b0.v_2.m(M0.o_2.b, 8f, composer, 2131951998, composer),
                        null, 0L, null, 0, 0, null, null, null, composer, 0, 1022
                    )
                }
            }
            2 -> {
                p1 as h0.w_2
                val composer = p2 as A0.m
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
                    (composer as A0.t_2).O()
                } else {
                    val modifier = M0.o_2.b
                    val spacing = 16f
                    // spacing is used twice: as the row padding argument and as the size given to
                    // h0.c_2.c between the icon and the column, so changing it moves both.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.l(modifier, spacing)
                    val centerVertically = M0.c_2.k
                    val rowPolicy = h0.f0_2.a(h0.i_2.a, centerVertically, composer, 48)
                    val impl = composer as A0.t_2
                    val rowKeyHash = impl.P
                    val rowLocalMap = impl.n()
                    val rowModifier = M0.a_2.c(composer, paddedModifier)
                    // nodeFactory is shared by the row and the nested column, and both follow the
                    // same Y(), m or i0, then policy, local map, key hash and modifier sequence.
                    val nodeFactory = l1.j_2.b
                    impl.Y()
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.i0()
                    }
                    val setMeasurePolicy = l1.j_2.f
                    A0.c_2.y(composer, setMeasurePolicy, rowPolicy)
                    val setLocalMap = l1.j_2.e
                    A0.c_2.y(composer, setLocalMap, rowLocalMap)
                    val setKeyHash = l1.j_2.g
                    // The key hash is written only when O is true or I() differs from the hash
                    // read before Y().
                    if (impl.O || impl.I() != rowKeyHash) {
                        U0.s_2.t(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = l1.j_2.d
                    A0.c_2.y(composer, setModifier, rowModifier)
                    AppIcon.icon(
                        Painters.painterRes(2131231054, 0, composer),
                        null,
                        androidx.compose.foundation.layout.c_2.l(modifier, 22f),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        432,
                        120
                    )
                    h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.p(modifier, spacing))
                    val columnPolicy = h0.u_2.a(h0.i_2.c, M0.c_2.m, composer, 0)
                    val columnKeyHash = impl.P
                    val columnLocalMap = impl.n()
                    val columnModifier = M0.a_2.c(composer, modifier)
                    impl.Y()
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.i0()
                    }
                    A0.c_2.y(composer, setMeasurePolicy, columnPolicy)
                    A0.c_2.y(composer, setLocalMap, columnLocalMap)
                    if (impl.O || impl.I() != columnKeyHash) {
                        U0.s_2.t(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    A0.c_2.y(composer, setModifier, columnModifier)
                    // Title and supporting text both come from resources; the supporting text goes
                    // through b0.v_2.m with 4, the same way kind 1 passes 8 for its body text.
                    TextKt.titleText(
                        Strings.stringRes(composer, 2131952895),
                        null, 0L, null, 0, 0, null, null, null, null, composer, 0, 1022
                    )
                    TextKt.supportingText(
                        b0.v_2.m(modifier, 4f, composer, 2131952894, composer),
                        null, 0L, null, 0, 0, null, null, null, null, composer, 0, 1022
                    )
                    // Two q(true) calls close the column and then the row, matching the two node
                    // setups in this branch.
                    impl.q(true)
                    impl.q(true)
                }
            }
            else -> {
                // Only this kind casts p1 to the lazy a_2 type, so passing it the h0.w_2 receiver
                // used by the other kinds throws ClassCastException.
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as A0.m
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
                    (composer as A0.t_2).O()
                } else {
                    val center = h0.i_2.e
                    val centerHorizontally = M0.c_2.n
                    val modifier = M0.o_2.b
                    // Unlike the text body in LockedFundsContent, this column's modifier is built
                    // from c_2.d with 1.0 on a plain modifier rather than the shared c_2.c value.
                    val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val columnPolicy = h0.u_2.a(center, centerHorizontally, composer, 54)
                    val impl = composer as A0.t_2
                    val keyHash = impl.P
                    val localMap = impl.n()
                    val materialized = M0.a_2.c(composer, fillWidth)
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
                    // The loading indicator is the column's only child; nothing from the receiver
                    // is shown.
                    Loading.indicator(androidx.compose.foundation.layout.a_2.l(modifier, 16f), 0, 0L, composer, 6, 6)
                    impl.q(true)
                }
            }
        }
        return tm.A_2.a
    }

    /**
     * Each instance fixes one kind; listItem's 3 falls through to the else branch, as would any
     * kind above 2.
     */
    companion object {
        @JvmField
        val emptyCard = WalletContentLambdas(0)

        @JvmField
        val tourContent = WalletContentLambdas(1)

        @JvmField
        val summaryCard = WalletContentLambdas(2)

        @JvmField
        val listItem = WalletContentLambdas(3)
    }
}
