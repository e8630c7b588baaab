package apiresponse

/**
 * A decoded response body: its data, its data with meta, only its meta, or nothing.
 */
interface ApiResponse<out T>
