/*
 * Draws one of two composable bodies, chosen by kind, when a layout invokes it with its scope,
 * composer and change flags. Kind 0 shows at most one padded text line, gated by showExtra. Any
 * other kind shows two text lines and, only when showExtra is true, a spacer and a bordered card.
 */
package app.callbacks

import app.shapes.AppShapes
import app.statements.ui.AccountTypeComponents
import app.theme.LocalColorTokens
import app.ui.dispatch.SecondaryComposables
import app.ui5.ProgressIndicatorSpec
import app.ui5.TextStyles

// kind 0: optional text on the swipe-to-submit screen; otherwise: tour content with an optional card.
class ScreenContent(
    @JvmField val showExtra: Boolean,
    @JvmField val kind: Int
) : Function3<h0.w_2, A0.m, Int, Unit> {

    override fun invoke(scope: h0.w_2, composer: A0.m, changed: Int) {
        when (kind) {
            0 -> {
                // The body is skipped only when changed masked with 0x11 equals 16 and the
                // composer's y() is true. For example, changed 0x10 can skip, while 0x11 or 0x00
                // always draws.
                if (((changed and 0x11) == 16) && (composer as A0.t_2).y()) {
                    (composer as A0.t_2).O()
                } else if (this.showExtra) {
                    val text = AccountTypeComponents.getStringResource(composer, 2131951836)
                    val modifier = M0.o_2.b
                    val padding = 16f
                    TextStyles.TextWithFontAndFamily(text, androidx.compose.foundation.layout.a_2.p(modifier, padding, padding, padding, 0f, 8), 0L, null, 0, 0, null, null, null, null, composer, 0, 1020)
                }
            }
            else -> {
                if (((changed and 0x11) == 16) && (composer as A0.t_2).y()) {
                    (composer as A0.t_2).O()
                } else {
                    TextStyles.TextWithDefaults(A0.k0_2.h(AccountTypeComponents.getStringResource(composer, 2131951828), "."), null, 0L, null, 0, 0, null, null, composer, 0, 1022)
                    val modifier = M0.o_2.b
                    TextStyles.TextWithLetterSpacing(b0.v_2.m(modifier, 8f, composer, 2131953552, composer), null, 0L, null, 0, 0, null, null, null, composer, 0, 1022)
                    // Only the card depends on showExtra; both text lines above are drawn either
                    // way.
                    if (this.showExtra) {
                        h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 16f))
                        // Card colors start from the container color token, and the border below
                        // is width 1 in the outline color token.
                        val colors: w0.F_2 = w0.l1_2.o(LocalColorTokens.containerColor(composer), 0L, 0L, 0L, composer, 0, 14)
                        val shape: o0.e_2 = AppShapes.cardShape
                        val border: b0.y_2 = ProgressIndicatorSpec.border(1, LocalColorTokens.outlineColor(composer))
                        w0.l1_2.e(null, shape, colors, w0.l1_2.p(62, 0), border, SecondaryComposables.cardContent, composer, 196608, 1)
                    }
                }
            }
        }
    }
}
