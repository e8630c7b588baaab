/*
 * Single-method task whose effect happens only when run is called.
 */
package cache.policy;

public interface CacheTask {
    void run();
}
