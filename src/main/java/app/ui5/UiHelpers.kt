/*
 * Holds separate helpers: a row that shows a label before a button, a fine-level log line for task
 * queue events, a C-style escaper for byte strings, and a duration formatter. None of them share
 * state or depend on one another.
 */
package app.ui5

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.datastore.preferences.protobuf.ByteString
import app.theme.AppTheme
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner

@Composable
fun LabeledButtonRow(
    labelText: String,
    buttonText: String,
    onButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
    isPrimary: Boolean = true,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    // Children are placed in call order, label then button, both centred vertically and with no
    // spacing between them.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextWithLetterSpacing(
            text = labelText,
            color = AppTheme.currentOnBackground,
            textAlign = TextAlign.Start,
        )
        AppButton(
            text = buttonText,
            onClick = onButtonClicked,
            enabled = enabled,
            isPrimary = isPrimary,
            isLoading = isLoading,
        )
    }
}

fun log(task: Task, queue: TaskQueue, message: String) {
    // The message is left-aligned and padded to 22 characters, so the task names in successive
    // lines start in the same column.
    TaskRunner.logger.fine(queue.toString() + " " + String.format("%-22s", message) + ": " + task.name)
}

/**
 * Escapes the bytes as a C-style string literal body; non-printable bytes become three-digit octal escapes.
 */
fun escapeBytes(input: ByteString): String {
    // The input size is only the starting capacity; each escaped byte adds up to three more
    // characters.
    val builder = StringBuilder(input.size())
    for (i in 0 until input.size()) {
        // byteAt gives a signed byte, so bytes above 127 become negative, fail the printable test
        // and go to octal; for -1 the masked digits are 3, 7 and 7, giving \377.
        val b = input.byteAt(i).toInt()
        when (b) {
            // The first three cases escape the double quote, single quote and backslash; the rest
            // turn control codes into their letter escapes.
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> {
                if (b >= 32 && b <= 126) {
                    builder.append(b.toChar())
                } else {
                    builder.append('\\')
                    builder.append(((b ushr 6 and 3) + 48).toChar())
                    builder.append(((b ushr 3 and 7) + 48).toChar())
                    builder.append(((b and 7) + 48).toChar())
                }
            }
        }
    }
    return builder.toString()
}

/**
 * Formats a nanosecond duration rounded to s, ms or µs, right-aligned to six characters.
 */
fun formatDuration(ns: Long): String {
    val s = when {
        // Adding half a unit before integer division rounds to nearest; negatives subtract it
        // because division truncates toward zero. The 999500 bounds move values that would round
        // to 1000 up a unit: 999499 ns gives 999 µs, and 999500 ns gives 1 ms.
        ns <= -999500000L -> "${(ns - 500000000) / 1000000000} s "
        ns <= -999500L -> "${(ns - 500000) / 1000000} ms"
        ns <= 0L -> "${(ns - 500) / 1000} \u00b5s"
        ns < 999500L -> "${(ns + 500) / 1000} \u00b5s"
        ns < 999500000L -> "${(ns + 500000) / 1000000} ms"
        else -> "${(ns + 500000000) / 1000000000} s "
    }
    // Seconds carry a trailing space to match the two-character ms and µs units; %6s then pads on
    // the left, so "1 ms" becomes "  1 ms".
    return String.format("%6s", s)
}
