/*
 * Collects the cache-related headers of a response snapshot once at construction, and parses date
 * values only when they are first requested. The constructor scans every header name without
 * regard to case and keeps the first value for Date, Expires, Last-Modified, ETag and Age.
 * getExpires and getDate then turn the kept strings into HttpDate values and store them in the
 * matching fields, so later calls return the stored value.
 */
package app.httpcache;

import java.util.List;
import java.util.Map;
import java.util.Set;

import actions.Headers;
import app.actions.SafeInt;

import collections.CollectionUtils;

import format.PrinterSpec;

import helpers.HeaderUtils;

import network.RequestSnapshot;
import network.ResponseSnapshot;

import text.StringsKt;

import time.HttpDate;
import time.HttpDateCompanion;

public final class CacheHeaders {

    /**
     * Built from the response snapshot's headers, while responseHeaders below is built from the
     * request snapshot's headers.
     */
    public final Headers requestHeaders;
    public final Headers responseHeaders;

    /**
     * Starts at -1 and keeps that value when no Age header is present.
     */
    public int ageSeconds;
    public HttpDate dateValue;
    public String dateHeader;
    public HttpDate expiresValue;
    public String expiresHeader;
    public HttpDate lastModifiedValue;
    public String lastModifiedHeader;
    public String etagHeader;
    public final long sentRequestMillis;
    public final long receivedResponseMillis;

    public CacheHeaders(ResponseSnapshot responseSnapshot, RequestSnapshot requestSnapshot, HttpDate httpDate) {
        Headers requestHeaders = HeaderUtils.toHeaders(responseSnapshot.responseHeaders);
        this.requestHeaders = requestHeaders;
        this.responseHeaders = HeaderUtils.toHeaders(requestSnapshot.requestHeaders);
        this.ageSeconds = -1;
        this.sentRequestMillis = responseSnapshot.sentRequestMillis;
        this.receivedResponseMillis = responseSnapshot.receivedResponseMillis;

        for (Map.Entry entry : (Set<Map.Entry>) responseSnapshot.responseHeaders.map.entrySet()) {
            String key = (String) entry.getKey();
            List values = (List) entry.getValue();
            // Only the first value of a repeated header is used. A header with no values gives
            // null and is skipped.
            Object firstValue = CollectionUtils.firstOrNull(values);
            String strValue = (String) firstValue;

            if (strValue == null) {
                continue;
            }
            // Names are matched without regard to case, so "date" or "DATE" also match. If the
            // same name appears under two spellings, the entry that comes later in the map's order
            // wins.
            if (StringsKt.equals(key, "Date", true)) {
                this.dateHeader = strValue;
            }
            else if (StringsKt.equals(key, "Expires", true)) {
                this.expiresHeader = strValue;
            }
            else if (StringsKt.equals(key, "Last-Modified", true)) {
                this.lastModifiedHeader = strValue;
            }
            else if (StringsKt.equals(key, "ETag", true)) {
                this.etagHeader = strValue;
            }
            else if (StringsKt.equals(key, "Age", true)) {
                int ageVal = SafeInt.parseIntClamped(-1, strValue);
                this.ageSeconds = ageVal;
            }
        }
    }

    public final HttpDate getExpires() {
        HttpDate expiresVal = this.expiresValue;
        if (expiresVal != null) {
            return expiresVal;
        }
        String header = this.expiresHeader;
        if (header == null) {
            return null;
        }
        HttpDate parsed;
        // The literal "0" maps to HttpDate.EPOCH without parsing, and any other string goes
        // through the shared parser.
        if (header.equals("0")) {
            parsed = HttpDate.EPOCH;
        } else {
            PrinterSpec printers = SafeInt.flowState;
            parsed = HttpDateCompanion.parse(header, printers);
        }
        // A null parse result leaves expiresValue null, so the next call parses the header again.
        this.expiresValue = parsed;
        return parsed;
    }

    public final HttpDate getDate() {
        HttpDate dateVal = this.dateValue;
        if (dateVal != null) {
            return dateVal;
        }
        // Unlike getExpires, a Date of "0" gets no special case and is parsed like any other
        // string.
        String header = this.dateHeader;
        if (header == null) {
            return null;
        }
        HttpDate parsed;
        PrinterSpec printers = SafeInt.flowState;
        parsed = HttpDateCompanion.parse(header, printers);
        this.dateValue = parsed;
        return parsed;
    }
}
