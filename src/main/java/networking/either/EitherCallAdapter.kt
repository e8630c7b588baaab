package networking.either

import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import java.lang.reflect.Type

/**
 * Adapts a call whose body is decoded as responseType (ApiResponse<S>) into a call that delivers
 * Either<S, ErrorInfo> through ResponseCall.
 */
internal class EitherCallAdapter<E>(
    private val responseType: Type,
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, E>,
    private val moshi: Moshi,
    private val fakeErrorInfo: FakeErrorInfo?,
) : CallAdapter<Any, Call<Any>> {
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<Any>): Call<Any> =
        ResponseCall(successType, call, errorConverter, moshi)
}
