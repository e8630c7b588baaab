/*
 * Holds page data, an untyped map index and a long timestamp in final fields that the constructor
 * sets once.
 */
package app.cache3;

import app.pages.PageData;

import java.util.Map;

public final class PageSnapshot {
  public final PageData data;
  public final Map index;
  public final long timestamp;

  public PageSnapshot(PageData data, Map index, long timestamp) {
    this.data = data;
    this.index = index;
    this.timestamp = timestamp;
  }
}
