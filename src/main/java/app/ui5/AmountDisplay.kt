/*
 * Renders a dollar amount as single-line Compose text that starts at a large display size and
 * shrinks until it fits. It also assembles an amount screen from scaffold slots and provides
 * logging helpers gated by level. AmountText builds the annotated string and hands it to
 * SingleLineText, then receives each layout result through shrinkOnOverflow. That callback either
 * writes a smaller style into remembered state, which forces another layout pass, or sets the
 * remembered readyToDraw flag so the drawWithContent modifier starts drawing. Every logging helper
 * checks isLoggable, which reads the mutable minLogLevel.
 */
package app.ui5

import amount.AmountViewState
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import app.text3.CurrencyFormat
import numbers.fractionDigits
import selection.NoSelection
import app.theme.AppTheme
import theme.displayStyle
import java.math.BigDecimal

abstract class AmountDisplay {
    companion object {
        /** Levels at or above this one are always logged. */
        @JvmField
        var minLogLevel: Int = 3

        const val DEFAULT_FLAGS: Int = 0

        /**
         * Renders a dollar amount on a single line. The text style shrinks while the text
         * overflows and the text is only drawn once it fits.
         */
        @JvmStatic
        @Composable
        fun AmountText(
            amount: Double,
            animationsEnabled: Boolean,
            overflowDigits: Int,
            modifier: Modifier,
            color: Color,
            textAlign: TextAlign = TextAlign.Center,
            baseTextStyle: TextStyle = AppTheme.displayStyle.copy(fontSize = 88.sp),
        ) {
            // Keyed on amount and animationsEnabled, so a change to either resets the style to
            // baseTextStyle and shrinking restarts from full size; a change to baseTextStyle alone
            // does not reset it.
            val adaptiveTextState = remember(amount, animationsEnabled) { mutableStateOf(baseTextStyle) }
            // Keyed only on amount, so each new amount is hidden again until a layout pass reports
            // that it fits.
            val readyToDraw = remember(amount) { mutableStateOf(false) }

            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Dollars are formatted without cents and a string resource is appended; the
                // fraction digits are appended separately in each branch below.
                val wholePart = CurrencyFormat.formatDollars(amount, false) + stringResource(2131953052)
                // Going through amount.toString() rather than BigDecimal(amount) keeps the short
                // decimal form, so 12.5 becomes BigDecimal 12.5 instead of the exact binary
                // expansion of the double.
                val fraction = fractionDigits(BigDecimal(amount.toString()))

                // Any one-digit fraction takes the single-digit branch, even when overflowDigits
                // is 2. With overflowDigits 2, fraction "50" stays here, but fraction "5" goes to
                // the else branch.
                if (overflowDigits != 1 && fraction.length != 1) {
                    if (animationsEnabled && (fraction == "00" || fraction.isEmpty())) {
                        // whole cents are shown as a faded "00"
                        val annotated = buildAnnotatedString {
                            withStyle(SpanStyle(color = color)) {
                                append(wholePart)
                            }
                            withStyle(SpanStyle(color = color.copy(alpha = 0.1f))) {
                                append("00")
                            }
                        }
                        // The draw modifier suppresses painting while readyToDraw is false, so the
                        // intermediate oversized layouts produced during shrinking are never
                        // shown.
                        SingleLineText(
                            annotated,
                            adaptiveTextState.value,
                            textAlign,
                            color,
                            Modifier.drawWithContent { if (readyToDraw.value) drawContent() },
                            { shrinkOnOverflow(it, adaptiveTextState, readyToDraw) },
                        )
                    } else {
                        // Non-zero cents, or animations off, fall back to the plain formatter with
                        // cents included.
                        val rawValue = AnnotatedString(CurrencyFormat.formatDollars(amount, true))
                        // Uses the same hide-until-fit modifier and shrink callback as the
                        // faded-cents branch.
                        SingleLineText(
                            rawValue,
                            adaptiveTextState.value,
                            textAlign,
                            color,
                            Modifier.drawWithContent { if (readyToDraw.value) drawContent() },
                            { shrinkOnOverflow(it, adaptiveTextState, readyToDraw) },
                        )
                    }
                } else {
                    // single digit mode: the first fraction digit is followed by a faded "0"
                    val firstDigit = if (fraction.isEmpty()) "0" else fraction.substring(0, 1)

                    // Fraction "5" yields wholePart, then "5", then a faded "0"; an empty fraction
                    // yields wholePart, then "0", then a faded "0".
                    val annotated = buildAnnotatedString {
                        withStyle(SpanStyle(color = color)) {
                            append(wholePart)
                        }
                        withStyle(SpanStyle(color = color)) {
                            append(firstDigit)
                        }
                        withStyle(SpanStyle(color = color.copy(alpha = 0.1f))) {
                            append("0")
                        }
                    }
                    SingleLineText(
                        annotated,
                        adaptiveTextState.value,
                        textAlign,
                        color,
                        Modifier.drawWithContent { if (readyToDraw.value) drawContent() },
                        { shrinkOnOverflow(it, adaptiveTextState, readyToDraw) },
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun AmountScreen(viewState: AmountViewState, actionHandler: (Any) -> Unit) {
            // Remembered once for the screen's lifetime and shared by the content and the bottom
            // bar, so a selection made in one is visible to the other.
            val selection = remember { mutableStateOf(NoSelection) }
            val focusManager = LocalFocusManager.current
            // Each slot is a lambda that forwards the same viewState and actionHandler, so all
            // parts of the screen render from one state and report actions to one handler.
            ScreenScaffold(
                content = { AmountScreenContent(viewState, actionHandler, focusManager, selection) },
                topBar = { AmountScreenTopBar(viewState, actionHandler) },
                bottomBar = { AmountScreenBottomBar(selection, viewState, focusManager, actionHandler) },
                overlay = { AmountScreenOverlay(viewState) },
            )
        }

        @JvmStatic
        @Composable
        fun SingleLineText(
            text: AnnotatedString,
            style: TextStyle,
            textAlign: TextAlign,
            color: Color,
            modifier: Modifier,
            onTextLayout: (TextLayoutResult) -> Unit,
        ) {
            // maxLines = 1 keeps the amount on one line, so text that is too wide shows up as
            // hasVisualOverflow in the layout result that shrinkOnOverflow inspects.
            Text(
                text = text,
                modifier = modifier,
                color = color,
                textAlign = textAlign,
                maxLines = 1,
                onTextLayout = onTextLayout,
                style = style,
            )
        }

        @JvmStatic
        fun logDebug(tag: String?, message: String?) {
            // Log.DEBUG is 3, so with the default minLogLevel of 3 this passes without consulting
            // the per-tag setting.
            if (isLoggable(Log.DEBUG, tag)) {
                Log.d(tag, message)
            }
        }

        @JvmStatic
        fun logError(tag: String?, message: String?) {
            if (isLoggable(Log.ERROR, tag)) {
                Log.e(tag, message)
            }
        }

        @JvmStatic
        fun logException(tag: String?, message: String?, e: Throwable?) {
            // Same gate as logError; the throwable is passed through to Log.e so its stack trace
            // is included.
            if (isLoggable(Log.ERROR, tag)) {
                Log.e(tag, message, e)
            }
        }

        /**
         * While the text overflows, shrinks font size and sp line height by 10% as long as the
         * font is larger than 56sp; once the text fits it is marked ready to draw.
         */
        @JvmStatic
        fun shrinkOnOverflow(
            result: TextLayoutResult,
            textStyle: MutableState<TextStyle>,
            readyToDraw: MutableState<Boolean>,
        ) {
            // Called from onTextLayout after every layout pass, so each style change below
            // triggers another layout and another call until the text fits or shrinking stops.
            if (result.hasVisualOverflow) {
                // Starting from 88sp, the size steps through 79.2, 71.28, 64.15 and 57.74 to about
                // 51.96sp; 57.74 is still above 56, so one more step happens, and after that the
                // size stays fixed.
                if (textStyle.value.fontSize > 56.sp) {
                    val style = textStyle.value
                    val lineHeight = style.lineHeight
                    // Line height is scaled only when it is in sp; an em or unspecified line
                    // height is left as is.
                    textStyle.value = style.copy(
                        fontSize = style.fontSize * 0.9,
                        lineHeight = if (lineHeight.type == TextUnitType.Sp) lineHeight * 0.9 else lineHeight,
                    )
                }
                // Returning here leaves readyToDraw unchanged, so the text stays hidden while it
                // overflows.
                return
            }
            // Reached only on a layout without overflow, which reveals the text through the
            // drawWithContent modifier.
            readyToDraw.value = true
        }

        @JvmStatic
        fun isLoggable(level: Int, tag: String?): Boolean {
            // Either check is enough: with minLogLevel 3, DEBUG (3), WARN (5) and ERROR (6) all
            // pass, and raising minLogLevel to 7 leaves only Log.isLoggable for the tag to decide.
            return minLogLevel <= level || Log.isLoggable(tag, level)
        }

        @JvmStatic
        fun logWarning(tag: String?, message: String?) {
            // Same gate as the other helpers, at Log.WARN (5).
            if (isLoggable(Log.WARN, tag)) {
                Log.w(tag, message)
            }
        }

        @JvmStatic
        fun logWarningException(tag: String?, message: String?, e: Throwable?) {
            if (isLoggable(Log.WARN, tag)) {
                Log.w(tag, message, e)
            }
        }
    }
}
