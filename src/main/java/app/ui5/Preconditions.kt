/*
 * Validates list indices and builds readable failure messages, and separately waits for a
 * particular pointer-down event. checkIndex and checkFromToIndex throw IndexOutOfBoundsException
 * only when a bound fails, and then describe the first broken bound. outOfBoundsMessage and
 * formatTemplate fill the numbers into those messages. awaitFirstReady does not use the index
 * helpers and must run inside a pointer input scope.
 */
package app.ui5

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.util.fastAll

/**
 * Suspends and reads each event in the Main pass until one has the secondary button held and every
 * change is a fresh, unconsumed press. Events that fail either test are skipped, and the first
 * change of the accepted event is returned.
 */
suspend fun AwaitPointerEventScope.awaitFirstReady(): PointerInputChange {
    while (true) {
        val state = awaitPointerEvent(PointerEventPass.Main)
        val secondaryPressed = state.buttons.isSecondaryPressed
        if (secondaryPressed) {
            // Every pointer must have just gone down without being consumed.
            val allDown = state.changes.fastAll { item ->
                !(item.isConsumed ||
                item.previousPressed ||
                !item.pressed)
            }
            if (allDown) {
                return state.changes[0]
            }
        }
    }
}

internal fun checkIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        // The message separates a negative index from one at or past the size; for index 5 and
        // size 3 it reads "index (5) must be less than size (3)".
        throw IndexOutOfBoundsException(
            if (index >= 0) {
                if (size < 0) throw IllegalArgumentException("negative size: $size")
                formatTemplate("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                formatTemplate("%s (%s) must not be negative", "index", index)
            }
        )
    }
}

internal fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex < fromIndex || toIndex > size) {
        throw IndexOutOfBoundsException(
            if (fromIndex >= 0 && fromIndex <= size) {
                if (toIndex >= 0 && toIndex <= size) {
                    formatTemplate("end index (%s) must not be less than start index (%s)", toIndex, fromIndex)
                } else {
                    outOfBoundsMessage(toIndex, size, "end index")
                }
            } else {
                outOfBoundsMessage(fromIndex, size, "start index")
            }
        )
    }
}

fun outOfBoundsMessage(index: Int, size: Int, desc: String): String {
    if (index < 0) {
        return formatTemplate("%s (%s) must not be negative", desc, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return formatTemplate("%s (%s) must not be greater than size (%s)", desc, index, size)
}

const val DEFAULT_INDEX = 0

/**
 * Puts each argument in place of the next "%s" of [template]; arguments left over are appended in
 * square brackets.
 */
internal fun formatTemplate(template: String, vararg args: Any?): String {
    // Reserves room for the template plus about 16 characters per argument, so short values need
    // no regrowth.
    val builder = StringBuilder(template.length + 16 * args.size)
    var templateStart = 0
    var i = 0
    while (i < args.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) break
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[i++])
        // Skips the two placeholder characters so the next search starts after them.
        templateStart = placeholderStart + 2
    }
    builder.append(template, templateStart, template.length)
    if (i < args.size) {
        builder.append(" [")
        builder.append(args[i++])
        while (i < args.size) {
            builder.append(", ")
            builder.append(args[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}
