package widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that can show a new text with a short fade-in, drawn in the animation colour while
 * it fades and in its own colour afterwards.
 */
class AnimatedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private var animationTextColor: Int? = null

    fun setAnimationTextColor(color: Int) {
        animationTextColor = color
    }

    /** Shows [text]; with [animate] it fades in from transparent in the animation colour. */
    fun animateText(text: CharSequence, animate: Boolean) {
        animate().cancel()
        if (!animate) {
            alpha = 1f
            setText(text)
            return
        }
        val restColors: ColorStateList = textColors
        animationTextColor?.let { setTextColor(it) }
        setText(text)
        alpha = 0f
        animate()
            .alpha(1f)
            .setDuration(ANIMATION_MILLIS)
            .withEndAction { setTextColor(restColors) }
            .start()
    }

    private companion object {
        const val ANIMATION_MILLIS = 600L
    }
}
