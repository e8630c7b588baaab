package app.network.meta

import apiresponse.ApiResponse

/**
 * A response that carried data together with its meta.
 */
interface NetworkResponse : ApiResponse<Nothing>
