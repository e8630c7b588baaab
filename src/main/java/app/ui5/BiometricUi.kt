/*
 * Shows a biometric error as a clickable card with an optional pulsing outline, and maps biometric
 * error codes to localized messages. ErrorMessage draws a rounded outline on a Canvas behind the
 * card. While shouldAnimate is true, that outline grows and fades. getBiometricErrorString chooses
 * a string resource by code and logs any code it does not list. SENSOR and LOCKOUT_PERMANENT are
 * matched by name in that mapping.
 */
package app.ui5

import android.content.Context
import android.util.Log
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import app.theme.AppTheme
import com.alleria.R

object BiometricUi {
    const val NONE = 0
    const val SENSOR = 1
    const val LOCKOUT_PERMANENT = 9

    /**
     * Error message button with an optional pulsing outline
     */
    @Composable
    fun ErrorMessage(
        text: String,
        code: Int?,
        shouldAnimate: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        isEnabled: Boolean = true
    ) {
        val density = LocalDensity.current
        // The pulse width is both the largest outline growth and the divisor for its fade. At
        // density 3 it is 18 px.
        val pulseWidth = with(density) { 6.dp.toPx() }
        val cornerRadius = with(density) { 24.dp.toPx() }
        // The transition is remembered whether or not shouldAnimate is set.
        val transition = rememberInfiniteTransition()
        // Growth of the outline in pixels; stays at zero when not animating
        val pulse: State<Float> = if (shouldAnimate) {
            // Growth runs linearly from 0 to pulseWidth in 500 ms, then restarts from 0, so each
            // cycle begins with an opaque outline of card size.
            transition.animateFloat(
                initialValue = 0f,
                targetValue = pulseWidth,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 500, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            )
        } else {
            // A State fixed at 0 lets the draw code read pulse the same way in both cases.
            rememberUpdatedState(0f)
        }

        val pulseColor = AppTheme.currentPrimary

        // The 6 dp padding equals the largest growth, so the expanding outline stays inside the
        // space this composable takes up.
        Box(
            modifier = modifier.padding(6.dp),
            contentAlignment = Alignment.Center
        ) {
            Canvas(modifier = Modifier.matchParentSize()) {
                val growth = pulse.value
                // Alpha falls from 1 to 0 as growth rises. With pulseWidth 18 px and growth 9 px,
                // alpha is 0.5, and the rectangle extends 9 px past each edge with a corner radius
                // of 72 + 9 px. When not animating, growth stays 0, so a fully opaque outline the
                // size of the card sits behind it.
                drawRoundRect(
                    color = pulseColor.copy(alpha = 1f - growth / pulseWidth),
                    topLeft = Offset(-growth, -growth),
                    size = Size(size.width + 2 * growth, size.height + 2 * growth),
                    cornerRadius = CornerRadius(cornerRadius + growth)
                )
            }
            Card(
                onClick = onClick,
                modifier = Modifier.height(32.dp),
                enabled = isEnabled,
                shape = MaterialTheme.shapes.small,
                colors = CardDefaults.cardColors(
                    containerColor = AppTheme.currentPrimary,
                    contentColor = AppTheme.currentSurface,
                    disabledContainerColor = AppTheme.currentSurfaceDim,
                    disabledContentColor = AppTheme.currentOutline
                )
            ) {
                Text(
                    text = if (code != null) "$text ($code)" else text
                )
            }
        }
    }
    
    /**
     * Get biometric error string based on error code
     */
    fun getBiometricErrorString(context: Context?, code: Int): String {
        // A null context gives an empty string and logs nothing.
        if (context == null) return ""
        
        return when (code) {
            SENSOR -> context.getString(R.string.hw_unavailable)
            // Code 7 and LOCKOUT_PERMANENT share one message. The other unnamed codes are compared
            // as plain numbers.
            7, LOCKOUT_PERMANENT -> context.getString(R.string.biometric_error_user_canceled)
            10 -> context.getString(R.string.biometric_error_canceled)
            11 -> context.getString(R.string.biometric_error_no_biometrics)
            12 -> context.getString(R.string.biometric_error_hw_unavailable)
            else -> {
                // Any code not listed, NONE included, is logged under the tag "BiometricUtils" and
                // falls back to the generic message.
                Log.e("BiometricUtils", "Unknown error code: $code")
                context.getString(R.string.generic_error_user)
            }
        }
    }
}
