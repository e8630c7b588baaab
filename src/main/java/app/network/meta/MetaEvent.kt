package app.network.meta

import apiresponse.ApiResponse

/**
 * A response that carried only its meta.
 */
interface MetaEvent : ApiResponse<Nothing>
