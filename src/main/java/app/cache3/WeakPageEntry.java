/*
 * Pairs a weak reference with an untyped map index and a long timestamp; the garbage collector can
 * clear the referent while the index and timestamp remain.
 */
package app.cache3;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakPageEntry {
  public final WeakReference ref;
  public final Map index;
  public final long timestamp;

  public WeakPageEntry(WeakReference ref, Map index, long timestamp) {
    this.ref = ref;
    this.index = index;
    this.timestamp = timestamp;
  }
}
