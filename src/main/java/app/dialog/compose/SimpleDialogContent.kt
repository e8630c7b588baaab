package app.dialog.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The body of the app's simple dialog: a title, one or two messages (the second optionally bold),
 * a tertiary label and up to three buttons. A null text hides its element; the positive button is
 * red when destructive, and its text is upper-cased unless [overrideTextCase].
 */
@Composable
fun SimpleDialogContent(
    title: String,
    message1: String,
    message2: String?,
    message2Bold: Boolean,
    positiveButtonText: String,
    negativeButtonText: String?,
    tertiaryButtonText: String?,
    tertiaryButtonLabel: String?,
    isPositiveButtonDestructive: Boolean,
    overrideTextCase: Boolean,
    onPositiveClick: () -> Unit = {},
    onNegativeClick: () -> Unit = {},
    onTertiaryClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = title, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(text = message1, fontSize = 16.sp)
        if (message2 != null) {
            Text(
                text = message2,
                fontSize = 16.sp,
                fontWeight = if (message2Bold) FontWeight.Bold else FontWeight.Normal,
            )
        }
        if (tertiaryButtonLabel != null) {
            Text(text = tertiaryButtonLabel, fontSize = 14.sp)
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            if (tertiaryButtonText != null) {
                TextButton(onClick = onTertiaryClick) { Text(buttonText(tertiaryButtonText, overrideTextCase)) }
            }
            if (negativeButtonText != null) {
                TextButton(onClick = onNegativeClick) { Text(buttonText(negativeButtonText, overrideTextCase)) }
            }
            TextButton(onClick = onPositiveClick) {
                Text(
                    text = buttonText(positiveButtonText, overrideTextCase),
                    color = if (isPositiveButtonDestructive) Color(0xFFD32F2F) else Color.Unspecified,
                )
            }
        }
    }
}

private fun buttonText(text: String, overrideTextCase: Boolean): String =
    if (overrideTextCase) text else text.uppercase()
