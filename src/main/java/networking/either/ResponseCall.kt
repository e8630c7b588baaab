/*
 * Wraps a Retrofit Call so that asynchronous results are routed through a ResponseCallback, which
 * is given both the caller's callback and this call. Cancel, state, request and timeout queries go
 * straight to the delegate.
 */
package networking.either

import app.models.ErrorWithState
import app.models.Metadata
import app.models.UnknownError
import com.alleria.androidextensions.api.util.DialogContent
import com.squareup.moshi.Moshi
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type

internal class ResponseCall(
    val responseType: Type,
    val delegate: Call<Any>,
    val converter: Converter<ResponseBody, *>,
    val errorConverter: Moshi
) : Call<Any> {
    /**
     * Cloning clones the delegate, which gives a fresh call with the same types and converters.
     */
    override fun clone(): ResponseCall = ResponseCall(responseType, delegate.clone(), converter, errorConverter)
    override fun cancel() = delegate.cancel()
    override fun enqueue(callback: Callback<Any>) = delegate.enqueue(
        ResponseCallback(callback, this)
    )

    /**
     * Only enqueue is supported, so a synchronous execute always throws.
     */
    override fun execute(): Response<Any> = throw UnsupportedOperationException("ResponseCall doesn't support execute")
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()

    companion object {
        // Builds a successful Retrofit response whose body is an ErrorWithState holding the
        // metadata, the original response, and an UnknownError that wraps an IOException with the
        // given message and code.
        @JvmStatic
        fun createErrorResponse(code: Int, request: Metadata?, response: Response<*>, errorMessage: String): Response<ErrorWithState> =
            Response.success<ErrorWithState>(ErrorWithState(UnknownError(IOException(errorMessage), code, DialogContent.Error()), request, response))
    }
}
