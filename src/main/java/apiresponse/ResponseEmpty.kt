package apiresponse

/**
 * A response body with neither data nor a usable meta.
 */
object ResponseEmpty : ApiResponse<Nothing>
