package apiresponse

/**
 * A response body that carried both data and meta.
 */
internal typealias ResponseDataAndMeta = app.network.meta.ResponseWithMeta
