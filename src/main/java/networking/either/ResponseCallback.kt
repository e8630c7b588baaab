package networking.either

import apiresponse.ApiResponse
import apiresponse.ResponseData
import app.models.ErrorInfo
import app.models.ErrorWithState
import com.alleria.networking.api.models.Failure
import app.models.Metadata
import app.models.NoInternetError
import app.models.SuccessWithState
import app.models.UnknownError
import app.network.meta.ResponseJustMeta
import app.network.meta.ResponseWithMeta
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.impl.response.model.MetadataResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/**
 * Turns every outcome of the delegate call into a successful Response whose body is an Either:
 * SuccessWithState with the decoded data, or a Failure with an ErrorInfo. Both keep the Retrofit
 * response as their meta, so callers can read its headers.
 */
internal class ResponseCallback(
    private val callback: Callback<Any>,
    private val responseCall: ResponseCall,
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val result: Any = if (response.isSuccessful) {
            when (val body = response.body()) {
                is ResponseData<*> -> SuccessWithState(body.data, null, response)
                is ResponseWithMeta -> SuccessWithState(body.data, body.metadataResponse.toMetadata(), response)
                // A body with only meta, or none at all, is a success only for Unit calls.
                else -> if (responseCall.responseType == Unit::class.java && (body == null || body is ApiResponse<*>)) {
                    SuccessWithState(Unit, (body as? ResponseJustMeta)?.metadataResponse?.toMetadata(), response)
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
            ErrorWithState(error ?: UnknownError(HttpException(response), response.code(), DialogContent.Error()), null, response)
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

    private fun MetadataResponse.toMetadata() = Metadata(statusCode, errorTitle, errorDetail, phoneLastFour)
}
