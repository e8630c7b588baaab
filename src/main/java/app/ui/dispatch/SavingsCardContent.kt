/*
 * Draws a savings card for one CardAccount as a column holding two rows. The top row shows a card
 * image chosen by account.isHighlighted. It is followed by a padded element when selected is true,
 * or otherwise by a tinted, clickable icon column whose handler is built from onClick. The bottom
 * row shows a footer image only when showFooter is false, and a second image when compact is set
 * and account.details is not null. Every layout node here repeats one sequence: build the policy
 * and the materialized modifier, create or reuse the node, then set policy, locals, key and
 * modifier in that order.
 */
package app.ui.dispatch

import com.alleria.models.api.wallet.CardAccount
import com.alleria.wallet.savings.impl.landing.SavingsLandingEventLambda
import theme.AppColors
import app.theme.AppTheme

class SavingsCardContent(
    val showFooter: Boolean,
    val account: CardAccount,
    val selected: Boolean,
    val onClick: (Boolean) -> Unit,
    val compact: Boolean,
) : (h0.w_2, A0.m, Int) -> Unit {
    override fun invoke(
        scope: h0.w_2,
        composer: A0.m,
        changed: Int,
    ) {
        // The cast assumes the runtime composer is A0.t_2; any other implementation throws
        // ClassCastException.
        val composerImpl = composer as A0.t_2
        // Nothing changed and the composer may skip this group.
        if ((changed and 0x11) == 16 && composerImpl.y()) {
            composerImpl.O()
        } else {
            val baseModifier = M0.o_2.b
            val columnModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
            val columnArrangement = h0.i_2.c
            val columnAlignment = M0.c_2.m
            val columnPolicy = h0.u_2.a(columnArrangement, columnAlignment, composer, 0)
            val columnKey = composerImpl.P
            val columnLocals = composerImpl.n()
            val columnMaterialized = M0.a_2.c(composer, columnModifier)
            val nodeFactory = l1.j_2.b
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            val setMeasurePolicy = l1.j_2.f
            A0.c_2.y(composer, setMeasurePolicy, columnPolicy)
            val setLocals = l1.j_2.e
            A0.c_2.y(composer, setLocals, columnLocals)
            val setKeyHash = l1.j_2.g
            // The key hash is written only when the node is new or the stored value differs from
            // columnKey. Unchanged nodes skip the write, and the later rows repeat this check with
            // their own keys.
            if (composerImpl.O || composerImpl.I() != columnKey) {
                U0.s_2.t(columnKey, composerImpl, columnKey, setKeyHash)
            }
            val setModifier = l1.j_2.d
            A0.c_2.y(composer, setModifier, columnMaterialized)

            // Top row: card image, then either a spacer or the clickable icon.
            val topRowModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
            val rowArrangement = h0.i_2.g
            val topRowPolicy = h0.f0_2.a(rowArrangement, M0.c_2.j, composer, 6)
            val topRowKey = composerImpl.P
            val topRowLocals = composerImpl.n()
            val topRowMaterialized = M0.a_2.c(composer, topRowModifier)
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            A0.c_2.y(composer, setMeasurePolicy, topRowPolicy)
            A0.c_2.y(composer, setLocals, topRowLocals)
            if (composerImpl.O || composerImpl.I() != topRowKey) {
                U0.s_2.t(topRowKey, composerImpl, topRowKey, setKeyHash)
            }
            A0.c_2.y(composer, setModifier, topRowMaterialized)
            // isHighlighted picks between two painter ids here. The same flag later chooses the
            // icon tint and the compact bottom-row image, so all three stay consistent for one
            // account.
            val cardPainter = nh.u_2.m(if (account.isHighlighted) 2131230951 else 2131230950, 0, composer)
            // The value 20f fills the first three padding arguments of the card image, with 0 for
            // the fourth, and is reused as the inset of the bottom row.
            val padding = 20f
            mh.c7_2.a(
                cardPainter,
                null,
                androidx.compose.foundation.layout.a_2.p(baseModifier, padding, padding, padding, 0.0f, 8),
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                120
            )
            // The selected branch emits only a padded element with the same 26f, 24f, 26f and 12f
            // insets as the icon in the other branch, and attaches no click handler.
            if (selected) {
                composerImpl.U(10495525)
                val iconPadding = 26f
                h0.c_2.c(composer, androidx.compose.foundation.layout.a_2.o(baseModifier, iconPadding, 24f, iconPadding, 12f))
                composerImpl.q(false)
            } else {
                composerImpl.U(10843252)
                composerImpl.U(-276743043)
                // The click handler is rebuilt only when composerImpl.h(onClick) reports a change
                // or the stored value is still A0.l.a. Otherwise the instance read back through
                // composerImpl.I() is reused across calls.
                val clickChanged = composerImpl.h(onClick)
                var clickHandler = composerImpl.I()
                if (clickChanged || clickHandler === A0.l.a) {
                    clickHandler = SavingsLandingEventLambda(onClick, 28)
                    composerImpl.f0(clickHandler)
                }
                // This cast holds because the stored value is only ever the
                // SavingsLandingEventLambda created just above.
                val onIconClick = clickHandler as () -> Unit
                composerImpl.q(false)
                val clickableModifier = mh.c8_2.f(baseModifier, false, null, null, onIconClick, composer, 6, 31)
                val iconColumnPolicy = h0.u_2.a(columnArrangement, columnAlignment, composer, 0)
                val iconColumnKey = composerImpl.P
                val iconColumnLocals = composerImpl.n()
                val iconColumnMaterialized = M0.a_2.c(composer, clickableModifier)
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                A0.c_2.y(composer, setMeasurePolicy, iconColumnPolicy)
                A0.c_2.y(composer, setLocals, iconColumnLocals)
                if (composerImpl.O || composerImpl.I() != iconColumnKey) {
                    U0.s_2.t(iconColumnKey, composerImpl, iconColumnKey, setKeyHash)
                }
                A0.c_2.y(composer, setModifier, iconColumnMaterialized)
                val iconTint: T0.k_2
                // Highlighted accounts tint the icon with the theme accent color; all others use
                // iconColor from AppTheme.LocalColors. Both tints are built with the same second
                // argument, 5.
                if (account.isHighlighted) {
                    composerImpl.U(576189477)
                    val accent = AppTheme.accentColor(composer)
                    iconTint = T0.k_2(accent, 5)
                    composerImpl.q(false)
                } else {
                    composerImpl.U(576289669)
                    val localColors = AppTheme.LocalColors
                    // The read value is cast to AppColors, so a LocalColors provider of another
                    // type throws ClassCastException here.
                    val color = (composerImpl.l(localColors) as AppColors).iconColor
                    iconTint = T0.k_2(color, 5)
                    composerImpl.q(false)
                }
                // The icon painter and its description ids are fixed and do not depend on the
                // account; only the tint varies between accounts.
                val iconPainter = nh.u_2.m(2131231136, 0, composer)
                val iconDescription = nh.x_2.h(composer, 2131951943)
                val iconPadding = 26f
                mh.c7_2.a(
                    iconPainter,
                    iconDescription,
                    androidx.compose.foundation.layout.a_2.o(baseModifier, iconPadding, 24f, iconPadding, 12f),
                    null,
                    null,
                    0.0f,
                    iconTint,
                    composer,
                    0,
                    56
                )
                composerImpl.q(true)
                composerImpl.q(false)
            }
            composerImpl.q(true)

            // Bottom row.
            val bottomRowModifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.a_2.n(baseModifier, padding, 0.0f, 2),
                1.0f
            )
            // With showFooter false, the bottom row reuses the top row arrangement h0.i_2.g; with
            // it true, it switches to h0.i_2.b.
            val bottomRowPolicy = h0.f0_2.a(if (!showFooter) rowArrangement else h0.i_2.b, M0.c_2.k, composer, 48)
            val bottomRowKey = composerImpl.P
            val bottomRowLocals = composerImpl.n()
            val bottomRowMaterialized = M0.a_2.c(composer, bottomRowModifier)
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            A0.c_2.y(composer, setMeasurePolicy, bottomRowPolicy)
            A0.c_2.y(composer, setLocals, bottomRowLocals)
            if (composerImpl.O || composerImpl.I() != bottomRowKey) {
                U0.s_2.t(bottomRowKey, composerImpl, bottomRowKey, setKeyHash)
            }
            A0.c_2.y(composer, setModifier, bottomRowMaterialized)
            composerImpl.U(-276697146)
            // The footer image is drawn only when showFooter is false. When showFooter is true,
            // only the compact image can appear in this row.
            if (!showFooter) {
                val footerModifier = androidx.compose.foundation.layout.a_2.p(baseModifier, 12f, 4f, 0.0f, 0.0f, 12)
                mh.c7_2.a(nh.u_2.m(2131230949, 0, composer), null, footerModifier, null, null, 0.0f, null, composer, 432, 120)
            }
            composerImpl.q(false)
            composerImpl.U(-276686954)
            // Both conditions are required: a compact card whose details are null draws nothing in
            // this slot. The painter id again follows isHighlighted.
            if (compact && account.details != null) {
                mh.c7_2.a(
                    nh.u_2.m(if (account.isHighlighted) 2131230953 else 2131230952, 0, composer),
                    nh.x_2.h(composer, 2131951950),
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    0,
                    124
                )
            }
            g4.a_2.p(composerImpl, false, true, true)
        }
    }
}
