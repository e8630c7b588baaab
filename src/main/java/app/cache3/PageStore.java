/*
 * Declares a page cache keyed by CacheKey, with lookup, membership test, insertion of data with
 * index and timestamp, size query, trimming to a maximum and clearing.
 */
package app.cache3;

import app.pages.PageData;

import java.util.Map;

public interface PageStore {

    void trim(long maxSize);

    void clear();

    long size();

    CacheValue get(CacheKey key);

    boolean contains(CacheKey key);

    void put(CacheKey key, PageData data, Map index, long timestamp);
}
