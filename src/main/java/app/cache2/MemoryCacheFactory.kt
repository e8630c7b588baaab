/*
 * Builds a memory cache and its eviction policy, with the store sized from a fraction of memory
 * that depends on the device. A store and the bundle share the same policy instance. The fraction
 * is worked out once, from the constructor context, while the object is built.
 */
package app.cache2

import android.app.ActivityManager
import android.content.Context
import app.image.ImageUtils
import app.memory.LruMemoryStore

class MemoryCacheFactory(
  private val context: Context,
) {
  /**
   * Either 0.2, or 0.15 on low-RAM devices.
   */
  private val cacheFraction: Double = computeCacheFraction(context)
  private val cacheEnabled: Boolean = true
  private val useLruPolicy: Boolean = true

  fun createCache(): CacheBundle {
    val evictionPolicy: EvictionPolicy =
      if (useLruPolicy) LruEvictionPolicy() else NoOpEvictionPolicy()

    // A positive fraction gets a real LRU store only if ImageUtils yields a positive size;
    // otherwise a no-op store still gets the policy.
    val memoryStore: MemoryStore =
      if (cacheEnabled && cacheFraction > 0) {
        val memorySize = ImageUtils.computeMemorySize(context, cacheFraction)
        if (memorySize > 0) {
          LruMemoryStore(maxSize = memorySize, evictionPolicy = evictionPolicy)
        } else {
          NoOpMemoryStore(evictionPolicy)
        }
      } else {
        NoOpMemoryStore(evictionPolicy)
      }

    return CacheBundle(memoryStore = memoryStore, evictionPolicy = evictionPolicy)
  }

  /**
   * Any exception, including a missing service failing the !! check, falls back to the default
   * fraction of 0.2.
   */
  private fun computeCacheFraction(context: Context): Double {
    return try {
      val activityManager = context.getSystemService(ActivityManager::class.java)!!
      val isLowRam = activityManager.isLowRamDevice
      if (isLowRam) LOW_RAM_CACHE_FRACTION else DEFAULT_CACHE_FRACTION
    } catch (_: Exception) {
      DEFAULT_CACHE_FRACTION
    }
  }

  companion object {
    private const val DEFAULT_CACHE_FRACTION = 0.2
    private const val LOW_RAM_CACHE_FRACTION = 0.15
  }
}
