/*
 * Groups a page store, a page loader and a lock object, which the constructor creates fresh for
 * each holder.
 */
package app.cache3;

import app.cache2.PageLoader;

public final class PageCacheHolder {
  public final PageStore cache;
  public final PageLoader loader;
  public final Object lock;

  public PageCacheHolder(PageStore cache, PageLoader loader) {
    this.cache = cache;
    this.loader = loader;
    this.lock = new Object();
  }
}
