/*
 * Builds an amount entry screen in which amountInput owns the state that the amount display and
 * the keypad share. It measures its own width to pick a narrow or wide layout. Decimal mode and
 * the decimal digit count are read here to render the amount through amountRow. The same values,
 * with their setters, go to AmountKeypad so that it can change them. When the keypad calls its
 * message callback, the message is shown, the shared Animatable is driven through shakeSpec to
 * jiggle the amount sideways, and the view gives a long-press haptic.
 */
package app.pricing

import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import app.parcel2.LabelProvider
import numbers.hasDecimalPart
import app.theme.AppTheme
import theme.amountColor
import theme.secondaryContentColor
import app.ui5.AmountDisplay
import widgets.AmountKeypad

// Alternates -4, 0 and 4 across the duration to shake the amount
@JvmField
val shakeSpec: KeyframesSpec<Float> = keyframes {
    // With 150 ms, integer division makes each keyframe 15 ms apart, so steps 1 to 8 land at 15,
    // 30 and so on up to 120 ms, and the last 30 ms run to whatever target animateTo was given.
    durationMillis = 150
    for (step in 1 until 9) {
        // step % 3 gives 1, 2, 0 in turn, so the offsets run -4, 0, 4, -4, 0, 4, -4, 0; step 9 is
        // excluded by until.
        val offset = when (step % 3) {
            0 -> 4f
            1 -> -4f
            else -> 0f
        }
        offset at durationMillis / 10 * step using LinearEasing
    }
}

/**
 * Shows the amount shifted sideways by the shake animation's current value read as dp, above a
 * centred label that the provider resolves with the local context.
 */
@Composable
fun amountRow(
    amount: Double,
    labelProvider: LabelProvider,
    shakeAnimation: Animatable<Float, AnimationVector1D>,
    index: Int,
    isActive: Boolean,
    modifier: Modifier
) {
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center
    ) {
        // The offset lambda reads shakeAnimation.value during placement, so each animation frame
        // moves the display without recomposing this row; for example, a value of -4 becomes -4.dp
        // rounded to pixels.
        AmountDisplay(
            amount,
            isActive,
            index,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .offset { IntOffset(shakeAnimation.value.dp.roundToPx(), 0) },
            AppTheme.amountColor,
            0,
            null
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = labelProvider.resolveLabel(context),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.secondaryContentColor,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The amount, limit, pill values and initial string pass straight to the keypad; this function
 * only owns the decimal state, the measured width and the shake.
 */
@Composable
fun ColumnScope.amountInput(
    initialString: String,
    amount: Double,
    onCurrentAmountChange: (Double) -> Unit,
    limit: Double,
    limitText: LabelProvider,
    isActive: Boolean,
    pillValues: ImmutableList<Double>,
    showToast: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val shakeAnimation = remember { Animatable(0f) }
    val coroutineScope = rememberCoroutineScope()
    val view = LocalView.current
    // Going through toString keeps the Double's shortest decimal form, so 12.5 gives BigDecimal
    // 12.5 rather than its exact binary expansion.
    val hasDecimals = hasDecimalPart(BigDecimal(amount.toString()))
    // remember keeps these values from the first composition only; a later amount does not reset
    // them, and only the setters handed to the keypad change them.
    val (isDecimalMode, setDecimalMode) = remember { mutableStateOf(hasDecimals) }
    // The count starts at 2 when hasDecimalPart reports a fraction, and otherwise at 0 with
    // decimal mode off.
    val (decimalDigits, setDecimalDigits) = remember { mutableIntStateOf(if (hasDecimals) 2 else 0) }
    val widthState = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // Wide layouts split the height between the amount and the keypad
    val isWide = widthState.value > 500.dp

    // Width is stored in dp after each size change; until the first measurement it is 0.dp, so the
    // first frame always uses the narrow layout.
    Column(
        modifier = modifier
            .weight(1f)
            .onSizeChanged { size -> widthState.value = with(density) { size.width.toDp() } }
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        amountRow(
            amount = amount,
            labelProvider = limitText,
            shakeAnimation = shakeAnimation,
            index = decimalDigits,
            isActive = isDecimalMode,
            modifier = if (isWide) Modifier.weight(1f) else Modifier
        )
        Spacer(Modifier.height(16.dp))
        AmountKeypad(
            initialString,
            amount,
            onCurrentAmountChange,
            isDecimalMode,
            setDecimalMode,
            decimalDigits,
            setDecimalDigits,
            limit,
            isActive,
            pillValues,
            { message: String ->
                showToast(message)
                // Each message launches a new run of the shake on the remembered scope; animateTo
                // cancels any run still in progress, so repeated messages restart the shake.
                coroutineScope.launch(block = scrollResetCoroutine(shakeAnimation))
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            },
            if (isWide) Modifier.weight(1f) else Modifier,
            isWide
        )
    }
}
