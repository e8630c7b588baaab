package com.alleria.wallet.valsavex.impl.landing

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlin.jvm.internal.Ref
import widget.AnimatedTextView

/**
 * Sets the text of an [AnimatedTextView]. While the animation flag is set and the target value
 * differs from the previous one, it shows [animationText] and animates to [staticText];
 * otherwise it shows [staticText] directly.
 */
internal class LandingTextBinder(
    private val textColor: Int,
    private val animateState: MutableState<Boolean>,
    private val previousHolder: Ref.IntRef,
    private val targetValue: Int?,
    private val animationText: String,
    private val accentColor: Color,
    private val staticText: String,
    private val state: LandingViewState.Loaded,
    private val onAnimationPlayed: () -> Unit,
) : (AnimatedTextView) -> Unit {
    override fun invoke(view: AnimatedTextView) {
        view.setTextColor(textColor)
        if (animateState.value) {
            // A null target always animates; otherwise the animation plays only when the value
            // changed since the last bind.
            if (targetValue == null || previousHolder.element != targetValue) {
                view.setText(animationText)
                view.setAnimationTextColor(accentColor.toArgb())
                view.animateText(staticText, true)
                // Clearing the flag right after starting makes the animation play once; later
                // binds show the static text until the flag is set again.
                animateState.value = false
                state.needsRefresh = true
                onAnimationPlayed()
            } else {
                view.setText(staticText)
            }
        } else {
            view.setText(staticText)
        }
        // A null target leaves the last recorded value as it is.
        targetValue?.let { previousHolder.element = it }
    }
}
