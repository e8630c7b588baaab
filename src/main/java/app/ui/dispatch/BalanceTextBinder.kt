package app.ui.dispatch

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import widget.AnimatedTextView

/**
 * Binds the balance text to an [AnimatedTextView]. When [animate] is set and the balance changed,
 * the view starts from [balanceSign] and animates to [text], then [onAnimationEnd] is called;
 * otherwise [text] is shown directly.
 */
class BalanceTextBinder(
    @JvmField val textColor: Int,
    @JvmField val animate: Boolean,
    @JvmField val balanceState: WalletBalanceRowViewState,
    @JvmField val balanceSign: String,
    @JvmField val animationColor: Long,
    @JvmField val text: String,
    @JvmField val onAnimationEnd: Function0<*>
) : Function1<Any?, Any?> {

    /**
     * Colour is set before any text, so the text carries the colour for both the animated and the
     * direct path.
     */
    override fun invoke(p1: Any?): Any? {
        val view = p1 as AnimatedTextView
        view.setTextColor(textColor)
        // The animation runs only when it is asked for and the two balances differ; equal balances
        // show the text at once.
        if (animate && balanceState.previousBalance != balanceState.currentBalance) {
            view.setText(balanceSign)
            view.setAnimationTextColor(Color(animationColor.toULong()).toArgb())
            view.animateText(text, true)
            // The callback fires as soon as the animation has been started, not when it finishes.
            onAnimationEnd.invoke()
        } else {
            view.setText(text)
        }
        return Unit
    }
}
