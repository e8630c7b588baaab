package app.tour

import android.graphics.Bitmap

class TourContentState(
    val tourType: GetCardAccountAndDisputeBalance
) {
    val bitmapState: A0.s0_2<Bitmap?>
    val visibleState: A0.s0_2<Boolean>
    val extraState: A0.s0_2<Any?>
    val expandedState: A0.s0_2<Boolean>
    var bitmapLoader: le.a_2<Bitmap?>? = null

    init {
        val bitmap = bitmapLoader?.invoke()
        // bitmapLoader is still null during init, so the bitmap always starts null.
        bitmapState = A0.c_2.u(bitmap)
        // Both visibility and expansion start false.
        val hidden = false as Boolean
        visibleState = A0.c_2.u(hidden)
        extraState = A0.c_2.u(null)
        expandedState = A0.c_2.u(hidden)
    }

    fun animatedOffset(composer: A0.m): Float {
        val composerImpl = composer as A0.t_2
        // The key and the later q(false) bracket a replaceable group and must stay paired.
        composerImpl.U(1003294302)
        // Expanding animates to 2 over 250 ms; collapsing animates to 0 over 150 ms.
        val targetValue = if (expandedState.value) 2f else 0f
        val state = a0.g_2.a(
            targetValue,
            a0.d_2.r(if (expandedState.value) 250 else 150, 0, null, 6),
            composerImpl, 384, 8
        )
        val value = state.value as J1.f_2
        composerImpl.q(false)
        return value.a
    }

    fun bitmapPainter(): T0.e_2? {
        // A recycled bitmap is treated as absent, because drawing it would fail.
        val bitmap = if (bitmapState.value?.isRecycled == true) null else bitmapState.value
        return if (bitmap != null) T0.e_2(bitmap) else null
    }

    fun isExpanded(): Boolean = expandedState.value
    /**
     * Hiding also collapses, so the state is never expanded while hidden.
     */
    fun hide() {
        visibleState.value = false
        expandedState.value = false
    }

    fun show() {
        visibleState.value = true
        expandedState.value = true
    }
}
