/*
 * Process-wide singleton that looks up cached entries by string key in a u_2 created with the
 * argument 20.
 */
package app.text;

import X.u_2;

public final class TypefaceCache {
    public static final TypefaceCache instance;
    public final u_2 cache;

    static {
        instance = new TypefaceCache();
    }

    public TypefaceCache() {
        this.cache = new u_2(20);
    }

    public final z4.a_2 lookup(String key) {
        // A null key returns null without touching the cache.
        return key == null ? null : (z4.a_2) this.cache.h(key);
    }
}
