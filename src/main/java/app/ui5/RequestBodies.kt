/*
 * Builds byte-array request bodies either from raw bytes or from text encoded in the content
 * type's charset. It also provides a helper that fails a coroutine continuation and then rethrows
 * the error.
 */
package app.ui5

import app.http.ByteArrayRequestBody
import app.http.MediaType
import app.httputil.Bounds
import kotlinx.coroutines.DispatchException
import java.nio.charset.Charset
import kotlin.coroutines.Continuation

object RequestBodies {
    const val ZERO = 0

    @JvmStatic
    fun createBodyFromBytes(byteCount: Int, contentType: MediaType?, content: ByteArray): ByteArrayRequestBody {
        // byteCount must fit within content starting at offset 0, and this check runs before the
        // body is built.
        Bounds.checkOffsetAndCount(content.size, 0, byteCount)
        return ByteArrayRequestBody(byteCount, contentType, content)
    }

    @JvmStatic
    fun createBodyFromString(text: String, contentType: MediaType?): ByteArrayRequestBody {
        // With no content type, the text is encoded as UTF-8 and the type stays null. A type such
        // as text/plain with no charset becomes text/plain; charset=utf-8.
        var charset: Charset = Charsets.UTF_8
        var finalContentType = contentType
        if (contentType != null) {
            val resolvedCharset = contentType.charset(null)
            if (resolvedCharset == null) {
                // No charset given: default to UTF-8 and say so in the content type
                finalContentType = MediaTypes.parseOrNull("$contentType; charset=utf-8")
            } else {
                charset = resolvedCharset
            }
        }
        val bytes = text.toByteArray(charset)

        return createBodyFromBytes(bytes.size, finalContentType, bytes)
    }

    // Resumes the continuation with the failure, then rethrows it
    @JvmStatic
    fun resumeWithError(continuation: Continuation<*>, e: Throwable) {
        // A DispatchException is unwrapped, so both the continuation and the caller receive its
        // cause.
        val exception = if (e is DispatchException) e.cause else e
        continuation.resumeWith(Result.failure(exception))
        throw exception
    }
}
