/*
 * Connects an HTTP request and returns its body stream, throwing an exception that names the
 * status code and URL for any non-2xx status, and unzipping the body when the server reports gzip
 * content encoding.
 */
package com.braze.communication;

import app.installation.GeneratedAdapterNamer;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

public abstract class a_2 {
    public static final FilterInputStream a(HttpURLConnection httpURLConnection) throws IOException, com.braze.exceptions.a_2 {
        int ignored = b_2.b;
        httpURLConnection.connect();
        int responseCode = httpURLConnection.getResponseCode();
        // Integer division keeps the hundreds digit, so 204 gives 2 and passes, while 302 gives 3
        // and 404 gives 4 and both throw.
        if (responseCode / 100 != 2) {
            throw new com.braze.exceptions.a_2(GeneratedAdapterNamer.buildMessage(responseCode, "Bad HTTP response code from Braze: [", "] to url: ").append(httpURLConnection.getURL()).toString());
        }
        // Calling equalsIgnoreCase on the literal tolerates a missing header; any other encoding
        // is returned buffered but not decoded.
        if ("gzip".equalsIgnoreCase(httpURLConnection.getContentEncoding())) {
            return new GZIPInputStream(httpURLConnection.getInputStream());
        }
        return new BufferedInputStream(httpURLConnection.getInputStream());
    }
}
