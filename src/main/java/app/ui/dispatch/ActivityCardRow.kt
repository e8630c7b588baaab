/*
 * Builds one activity card row from the composer passed to invoke. The row is an outer container
 * holding a padded row, which holds an optional image, a weighted text column and an optional text
 * button. showPlaceholder switches the title, subtitle, button text and image painter together,
 * taking them from resources instead of from activityCard. The chosen texts, and whether a button
 * exists, go to ActivityCardTexts.show. The button's click handler is a BoundCallback over
 * onAction and activityCard, rebuilt only when those inputs report a change.
 */
package app.ui.dispatch

import androidx.compose.foundation.layout.LayoutWeightElement
import app.compose.Conditions
import app.compose.Painters
import app.compose.Strings
import app.theme.ThemeColors
import app.ui.common.BoundCallback
import app.ui5.AppButton
import com.alleria.models.api.wallet.ActivityCard

/**
 * invoke casts its three untyped arguments to h0.w_2, A0.m and Number, so any other argument types
 * throw ClassCastException first.
 */
class ActivityCardRow(
    @JvmField val showPlaceholder: Boolean,
    @JvmField val activityCard: ActivityCard,
    @JvmField val onAction: Im.k_2<*, *>
) : Im.o_2<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as h0.w_2
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        // Only O() runs when the flags masked with 0x11 equal 16 and y() returns true; for example
        // changed = 0x10 can take that path, while 0x11 or 0 always builds the whole row.
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            // Outer Box
            val modifier = M0.o_2.b
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            val boxPolicy = h0.o_2.d(M0.c_2.d, false)
            val impl = composer as A0.t_2
            val boxKeyHash = impl.P
            val boxLocalMap = impl.n()
            val boxModifier = M0.a_2.c(composer, fillMaxSize)
            val nodeFactory = l1.j_2.b
            // The same sequence, Y(), then m(nodeFactory) or i0() depending on O, then policy,
            // local map, key hash and modifier, repeats for the row and column below; keep the
            // three copies in the same order.
            impl.Y()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.i0()
            }
            val setMeasurePolicy = l1.j_2.f
            A0.c_2.y(composer, setMeasurePolicy, boxPolicy)
            val setLocalMap = l1.j_2.e
            A0.c_2.y(composer, setLocalMap, boxLocalMap)
            val setKeyHash = l1.j_2.g
            if (impl.O || impl.I() != boxKeyHash) {
                U0.s_2.t(boxKeyHash, impl, boxKeyHash, setKeyHash)
            }
            val setModifier = l1.j_2.d
            A0.c_2.y(composer, setModifier, boxModifier)

            // Padding + main row
            val spaceBetween = h0.i_2.g
            val centerVertically = M0.c_2.k
            val horizontalPadding = 24f
            val paddingMods = androidx.compose.foundation.layout.a_2.p(
                fillMaxSize, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10
            )
            val rowPolicy = h0.f0_2.a(spaceBetween, centerVertically, composer, 54)
            val rowKeyHash = impl.P
            val rowLocalMap = impl.n()
            val rowModifier = M0.a_2.c(composer, paddingMods)
            impl.Y()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.i0()
            }
            A0.c_2.y(composer, setMeasurePolicy, rowPolicy)
            A0.c_2.y(composer, setLocalMap, rowLocalMap)
            if (impl.O || impl.I() != rowKeyHash) {
                U0.s_2.t(rowKeyHash, impl, rowKeyHash, setKeyHash)
            }
            A0.c_2.y(composer, setModifier, rowModifier)

            // Each U call with a constant key is followed by q(false) on every path through its
            // block; keep those pairs intact when adding or removing branches.
            impl.U(-1313501894)
            val showPlaceholder = this.showPlaceholder
            val activityCard = this.activityCard
            // Outside placeholder mode, a card whose imageUrl is null gets no image at all, so the
            // text column begins right after the row padding.
            if (showPlaceholder || activityCard.imageUrl != null) {
                val imageUrl = Conditions.valueIf(!showPlaceholder, activityCard.imageUrl) as String?
                val placeholder = Conditions.valueIf(showPlaceholder, Painters.painterRes(2131231178, 0, composer)) as Y0.b_2?
                g4.l.c(
                    imageUrl,
                    androidx.compose.foundation.layout.c_2.p(modifier, 55f),
                    null,
                    null,
                    placeholder,
                    null,
                    null,
                    j1.j_2.d,
                    composer,
                    432,
                    6,
                    31704
                )
            }
            impl.q(false)

            impl.U(-1313482730)
            // Real card text comes from primaryText through Xn.n_2.c0 and toString; in placeholder
            // mode primaryText is not read.
            val title = if (showPlaceholder) {
                Strings.stringRes(composer, 2131952547)
            } else {
                Xn.n_2.c0(activityCard.primaryText).toString()
            }
            impl.q(false)

            impl.U(-1313475448)
            val subtitle = if (showPlaceholder) {
                Strings.formattedStringRes(2131952546, arrayOf<Any?>(Strings.stringRes(composer, 2131951778)), composer)
            } else {
                Xn.n_2.c0(activityCard.secondaryText).toString()
            }
            impl.q(false)

            impl.U(-1313466315)
            // Outside placeholder mode, actionText is null when activityCard.action or its text is
            // null; that null both hides the button below and sends false to
            // ActivityCardTexts.show.
            val actionText: String? = if (showPlaceholder) {
                Strings.stringRes(composer, 2131951736)
            } else {
                activityCard.action?.text?.let { Xn.n_2.c0(it).toString() }
            }
            impl.q(false)

            // Weighted text column
            val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            if (!(1.0f > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero")
            }
            // LayoutWeightElement(1.0f, true) gives the column weight 1 with fill enabled, so it
            // takes the width left over after the image and button are measured.
            val contentMods = androidx.compose.foundation.layout.a_2.p(
                fillWidth.g(LayoutWeightElement(1.0f, true)), 16f, 0.0f, 8f, 0.0f, 10
            )
            val columnPolicy = h0.u_2.a(h0.i_2.e, M0.c_2.m, composer, 54)
            val columnKeyHash = impl.P
            val columnLocalMap = impl.n()
            val columnModifier = M0.a_2.c(composer, contentMods)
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

            ActivityCardTexts.show(
                activityCard,
                title,
                subtitle,
                ThemeColors.textPrimary(composer),
                actionText != null,
                composer,
                0
            )

            impl.U(-1353752321)
            if (actionText != null) {
                val actionModifier = androidx.compose.foundation.layout.a_2.j(modifier, -1f, 0.0f, 2)
                impl.U(-1089896505)
                val onAction = this.onAction
                // The two checks are joined with a non-short-circuiting or, so both inputs are
                // tested on every pass; the BoundCallback is replaced when either check reports
                // true or the stored value is A0.l.a, and otherwise the value from I() is reused.
                val inputsChanged = impl.h(onAction) or impl.j(activityCard)
                var remembered = impl.I()
                if (inputsChanged || remembered === A0.l.a) {
                    remembered = BoundCallback(6, onAction, activityCard)
                    impl.f0(remembered)
                }
                val onClick = remembered as Im.a_2<*>
                impl.q(false)
                AppButton.textButton(
                    actionText, onClick, actionModifier,
                    false, null, null, false, false, null, showPlaceholder, composer, 384, 504
                )
            }
            // This q(false) pairs with U(-1353752321); the three q(true) calls after it match the
            // column, row and outer container set up above, innermost first.
            impl.q(false)
            impl.q(true)
            impl.q(true)
            impl.q(true)
        }
        return tm.A_2.a
    }
}
