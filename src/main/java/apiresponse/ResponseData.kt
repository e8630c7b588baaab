package apiresponse

/**
 * A response body that carried data but no meta.
 */
data class ResponseData<out T>(val data: T) : ApiResponse<T>
