/*
 * Pairs a response's untyped data with its metadata as a NetworkResponse.
 */
package app.network.meta

import com.alleria.networking.impl.response.model.MetadataResponse

internal data class ResponseWithMeta(val data: Any?, val metadataResponse: MetadataResponse) :
    NetworkResponse
