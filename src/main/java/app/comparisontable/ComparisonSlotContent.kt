/*
 * Two composable bodies share one Function3 and are chosen by variant: 0 emits a progress
 * indicator, and any other value emits a full-area box holding a small card with
 * LoadingCardContent. The companion exposes one shared instance of each. p1 is never read. p2 must
 * be a Composer and, for variant 0, p3 must be a Number, otherwise the casts throw
 * ClassCastException. Both branches return Unit.
 */
package app.comparisontable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import layoututil.LayoutNodeHelpers
import theme.AppColors

/**
 * Two composable bodies: [cardContent] fills a card with a progress indicator,
 * [overlayContent] covers the whole area, intercepts pointer input and shows a small card
 * centred in it.
 */
private class ComparisonSlotContent(
    private val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When both parts of this test hold, only composer.O() is called and no indicator
                // is emitted in this call.
                if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
                    composer.O()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.c,
                        20,
                    )
                    w0.g1_2.a(modifier, AppColors.progressIndicatorColor(composer), 0.0f, 0L, 0, composer, 6, 28)
                }
                return Unit
            }

            else -> {
                val composer = p2 as Composer
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c,
                    T0.r_2.g,
                    T0.n_2.a,
                )
                val t = composer as A0.t_2
                t.U(-1139900068)
                var handler = t.I()
                // The handler is replaced by OverlayPointerInputHandler and passed to t.f0 only
                // when the value from t.I() is A0.l.a; otherwise the value read back is used as it
                // is, and the cast below throws if it is not a PointerInputEventHandler.
                if (handler === A0.l.a) {
                    handler = OverlayPointerInputHandler
                    t.f0(handler)
                }
                t.q(false)
                val pointerModifier = f1.z_2.b(background, Unit, handler as PointerInputEventHandler)

                // Box with centred content, emitted as a layout node
                val measurePolicy = h0.o_2.d(M0.c_2.e, false)
                val compositeKeyHash = t.P
                val localMap = t.n()
                val materialized = M0.a_2.c(t, pointerModifier)
                val factory = l1.j_2.b
                t.Y()
                // t.O picks between t.m(factory) and t.i0(), and the same flag also forces the
                // composite key hash update below.
                if (t.O) {
                    t.m(factory)
                } else {
                    t.i0()
                }
                A0.c_2.y(t, l1.j_2.f, measurePolicy)
                A0.c_2.y(t, l1.j_2.e, localMap)
                val setCompositeKeyHash = l1.j_2.g
                if (t.O || t.I() != compositeKeyHash) {
                    LayoutNodeHelpers.updateCompositeKeyHash(compositeKeyHash, t, compositeKeyHash, setCompositeKeyHash)
                }
                A0.c_2.y(t, l1.j_2.d, materialized)

                val cardModifier = androidx.compose.foundation.layout.c_2.l(
                    androidx.compose.foundation.layout.a_2.l(Modifier, 8),
                    80,
                )
                val shape = o0.f_2.a
                val elevation = w0.l1_2.p(62, 4)
                // The card is emitted after the box's node setup and before t.q(true); it uses the
                // container colour from AppColors and has LoadingCardContent as its body.
                w0.l1_2.e(
                    cardModifier,
                    shape,
                    w0.l1_2.o(AppColors.cardContainerColor(t), 0L, 0L, 0L, t, 0, 14),
                    elevation,
                    null,
                    LoadingCardContent,
                    t,
                    196614,
                    16,
                )
                t.q(true)
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val cardContent = ComparisonSlotContent(0)

        @JvmField
        val overlayContent = ComparisonSlotContent(1)
    }
}
