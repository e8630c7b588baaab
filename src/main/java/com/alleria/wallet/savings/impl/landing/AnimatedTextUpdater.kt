/*
 * Sets an AnimatedTextView's text, animating from the previous text only while an animation is
 * pending and the amount differs from the last one shown. animatePending and lastAmount are shared
 * objects, so they carry state from one call to the next.
 */
package com.alleria.wallet.savings.impl.landing

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlin.jvm.internal.Ref
import widget.AnimatedTextView

internal class AnimatedTextUpdater(
    private val textColor: Int,
    private val animatePending: MutableState<Boolean>,
    private val lastAmount: Ref.IntRef,
    private val amount: Int,
    private val previousText: String,
    private val animationColor: Color,
    private val text: String,
    private val viewState: SavingsLandingViewState,
) : Function1<AnimatedTextView, Unit> {
    override fun invoke(
        view: AnimatedTextView,
    ) {
        view.setTextColor(this.textColor)
        // Example: lastAmount 500, amount 750, pending true shows previousText, animates to text,
        // clears pending and marks balanceAnimated; a repeat call with 750 just sets text.
        if (this.animatePending.value && this.lastAmount.element != this.amount) {
            view.setText(this.previousText)
            view.setAnimationTextColor(this.animationColor.toArgb())
            view.setAnimatedText(this.text, true)
            this.animatePending.value = false
            this.viewState.balanceAnimated = true
        } else {
            view.setText(this.text)
        }
        // Recorded on both paths, so the next call compares against the amount just shown.
        this.lastAmount.element = this.amount
    }
}
