package app.content

import form.FormFile
import form.FormPart
import okio.Buffer
import parts.BodyPart
import parts.RawPart
import java.io.EOFException

internal object SourceUtils {

    /**
     * Returns true if the first code points of this buffer (at most 64 bytes and 16 code points)
     * contain no control characters other than whitespace.
     */
    internal fun Buffer.isProbablyText(): Boolean {
        // Copies at most 64 bytes into a separate buffer, so this buffer's content and size are
        // left unchanged.
        try {
            val buffer = Buffer()
            val byteCount = if (size <= 64) size else 64L
            copyTo(
                buffer,
                0L,
                byteCount,
            )
            // Reads at most 16 code points; an empty buffer returns true.
            for (i in 0 until 16) {
                if (buffer.exhausted()) {
                    break
                }
                val codePoint = buffer.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }

            return true
        } catch (_: EOFException) {
            return false
        }
    }

    /**
     * Adds [part] to [list]: a [RawPart] contributes its content, any other part is wrapped in a [BodyPart].
     */
    fun appendPart(
        part: FormPart,
        list: ArrayList<Any>,
    ) {
        // RawPart content is added unwrapped; every other non-file part is wrapped once in
        // BodyPart.
        when (part) {
            // FormFile parts always fail here
            is FormFile -> throw NullPointerException()

            is RawPart -> list.add(part.content)
            else -> list.add(
                BodyPart(part),
            )
        }
    }
}
