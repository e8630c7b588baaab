/*
 * Retrofit call adapter factory that claims only service methods returning Call<Either<S,
 * ErrorInfo>> and gives each an EitherCallAdapter. It sets the body type to ApiResponse<S> and
 * takes an error converter from Retrofit's converter chain. It also passes along the Moshi
 * instance and any FakeErrorInfo annotation on the method. For other return types it returns null,
 * so Retrofit moves on to its next registered factory.
 */
package networking.either

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import apiresponse.ApiResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class EitherCallAdapterFactory(private val moshi: Moshi) : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null

        val upperBound = getParameterUpperBound(0, returnType)
        if (getRawType(upperBound) == Either::class.java && upperBound is ParameterizedType) {
            val successType = getParameterUpperBound(0, upperBound)
            // The body is decoded as ApiResponse<S>, not as S directly.
            val responseType = Types.newParameterizedType(
                ApiResponse::class.java,
                successType
            )
            val errorType = getParameterUpperBound(1, upperBound)
            // A different error type, such as Call<Either<User, String>>, throws
            // IllegalStateException when the method's adapter is created, rather than being
            // declined.
            check(errorType == ErrorInfo::class.java) { "Error type must be ErrorInfo" }
            val errorConverter: Converter<ResponseBody, ErrorInfo?> =
                retrofit.responseBodyConverter(errorType, annotations)
            // Only the first FakeErrorInfo annotation is used; without one, null is passed.
            val fakeErrorInfo = annotations.firstOrNull { it is FakeErrorInfo } as? FakeErrorInfo
            return EitherCallAdapter<ErrorInfo?>(
                responseType,
                successType,
                errorConverter,
                moshi,
                fakeErrorInfo
            )
        }

        return null
    }
}
