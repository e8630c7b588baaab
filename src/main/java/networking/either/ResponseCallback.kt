package networking.either

import apiresponse.ApiResponse
import apiresponse.ResponseData
import app.models.ErrorInfo
import app.models.Failure
import app.models.NoInternetError
import app.models.Success
import app.models.UnknownError
import app.network.meta.ResponseWithMeta
import com.alleria.androidextensions.api.util.DialogContent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/**
 * Turns every outcome of the delegate call into a successful Response whose body is an Either:
 * Success with the decoded data, or Failure with an ErrorInfo.
 */
internal class ResponseCallback(
    private val callback: Callback<Any>,
    private val responseCall: ResponseCall,
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val result: Any = if (response.isSuccessful) {
            when (val body = response.body()) {
                is ResponseData<*> -> Success(body.data)
                is ResponseWithMeta -> Success(body.data)
                // A body with only meta, or none at all, is a success only for Unit calls.
                else -> if (responseCall.responseType == Unit::class.java && (body == null || body is ApiResponse<*>)) {
                    Success(Unit)
                } else {
                    Failure(UnknownError(IOException("Response body has no data"), response.code(), DialogContent.Error()))
                }
            }
        } else {
            val error = response.errorBody()?.let { errorBody ->
                try {
                    responseCall.converter.convert(errorBody) as? ErrorInfo
                } catch (e: Exception) {
                    null
                }
            }
            Failure(error ?: UnknownError(HttpException(response), response.code(), DialogContent.Error()))
        }
        callback.onResponse(responseCall, Response.success(result))
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        val error: ErrorInfo = if (t is IOException) {
            NoInternetError(DialogContent.NoInternet())
        } else {
            UnknownError(t, 0, DialogContent.Error())
        }
        callback.onResponse(responseCall, Response.success(Failure(error)))
    }
}
