/*
 * Renders one entry of a lazy list of ActivityCard values. invoke receives an item scope and an
 * index, combines them with the incoming changed flags into a dirty mask, and either does the work
 * or skips it. When it does the work, it emits a box with a surface-colored background that holds
 * an ActivityCardTile for cards[index], sized by cardWidth. Clicks go straight to onCardClick, and
 * the instance keeps no state beyond its three constructor values.
 */
package app.ui.dispatch

import com.alleria.models.api.wallet.ActivityCard
import app.theme.AppTheme

class ActivityCardItem(
    private val cards: List<ActivityCard>,
    private val cardWidth: Float,
    private val onCardClick: (ActivityCard) -> Unit,
) : (androidx.compose.foundation.lazy.a_2, Int, A0.m, Int) -> Unit {
    override fun invoke(
        itemScope: androidx.compose.foundation.lazy.a_2,
        index: Int,
        composer: A0.m,
        changed: Int,
    ) {
        val composerImpl = composer as A0.t_2
        // Bits 1 and 2 describe itemScope. If changed already has them set, they are kept;
        // otherwise 4 or 2 is chosen from composerImpl.h(itemScope).
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.h(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // In the same way, bits 4 and 5 describe index, with 32 or 16 chosen from
        // composerImpl.f(index).
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.f(index)) 32 else 16)
        }
        // Example: with changed 0 and both checks false, dirty is 2 or 16 = 18, and 18 and 0x93 is
        // 18, not 146, so shouldCompose is true. Only a masked value of exactly 146 makes it
        // false.
        val shouldCompose = (dirty and 0x93) != 146
        val forceFlag = dirty and 1
        if (composerImpl.L(forceFlag, shouldCompose)) {
            // index must lie in 0 until cards.size, or the list lookup throws
            // IndexOutOfBoundsException.
            val card = cards[index]
            composerImpl.U(-2146694072)
            val baseModifier = M0.o_2.b
            // The fixed 151f and 16f values shape the box itself; cardWidth is applied only to the
            // tile inside it.
            val boxModifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.c_2.e(baseModifier, 151f),
                0.0f,
                16f,
                1
            )
            val backgroundModifier = androidx.compose.foundation.a_2.b(boxModifier, AppTheme.surfaceColor(composerImpl), T0.n_2.a)
            val boxPolicy = h0.o_2.d(M0.c_2.e, false)
            val boxKey = composerImpl.P
            val boxLocals = composerImpl.n()
            val boxMaterialized = M0.a_2.c(composerImpl, backgroundModifier)
            val nodeFactory = l1.j_2.b
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            A0.c_2.y(composerImpl, l1.j_2.f, boxPolicy)
            A0.c_2.y(composerImpl, l1.j_2.e, boxLocals)
            val setKeyHash = l1.j_2.g
            // The key hash is written only when the node is new or the stored value differs from
            // boxKey.
            if (composerImpl.O || composerImpl.I() != boxKey) {
                U0.s_2.t(boxKey, composerImpl, boxKey, setKeyHash)
            }
            A0.c_2.y(composerImpl, l1.j_2.d, boxMaterialized)
            val tileModifier = androidx.compose.foundation.layout.c_2.p(baseModifier, cardWidth)
            ActivityCardTile.content(card, onCardClick, tileModifier, composerImpl, 0)
            composerImpl.q(true)
            composerImpl.q(false)
        } else {
            composerImpl.O()
        }
    }
}
