/*
 * Builds a Fetcher for a piece of data and the request options.
 */
package app.fetch;

import app.ui.image.RequestOptions;

public interface FetcherFactory {
    Fetcher createFetcher(Object data, RequestOptions requestOptions);
}
