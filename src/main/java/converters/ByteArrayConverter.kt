package converters

import network.ResourceResponse
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Reads the whole response body into a byte array and wraps it in a ResourceResponse; the body is
 * closed afterwards.
 */
class ByteArrayConverter(private val kind: Int) : Converter<ResponseBody, ResourceResponse<ByteArray>> {
    override fun convert(value: ResponseBody): ResourceResponse<ByteArray> =
        value.use { ResourceResponse(it.bytes()) }
}
