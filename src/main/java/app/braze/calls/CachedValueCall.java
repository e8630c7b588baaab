/*
 * Keeps a string key and an arbitrary value, and on invoke routes them to one of seven static
 * helpers in BrazeUser, the cached configuration provider, or a storage class. The kind decides
 * which helper runs, and its result is returned untouched.
 */
package app.braze.calls;

import com.braze.BrazeUser;
import com.braze.configuration.CachedConfigurationProvider;
import com.braze.storage.h0_2;

import Im.Function0;

public final class CachedValueCall implements Function0 {

    public final int kind;
    /**
     * Typed as Object, so any value type can be carried. Each helper applies its own expectations.
     */
    public final Object value;
    public final String key;

    public CachedValueCall(String str, Object obj, int kind) {
        this.kind = kind;
        this.key = str;
        this.value = obj;
    }

    @Override // Im.Function0
    public final Object invoke() {
        // Argument order depends on the target. Cases 0 to 4 pass (value, key), while the storage
        // helper in case 5 and the default pass (key, value).
        switch (this.kind) {
            case 0:
                // The local copies of key made in some cases do not change what gets passed.
                String str = this.key;
                return BrazeUser.i(this.value, str);
            case 1:
                return BrazeUser.k(this.value, this.key);
            case 2:
                String str2 = this.key;
                return CachedConfigurationProvider.d(this.value, str2);
            case 3:
                String str3 = this.key;
                return CachedConfigurationProvider.b(this.value, str3);
            case 4:
                String str4 = this.key;
                return CachedConfigurationProvider.f(this.value, str4);
            case 5:
                return h0_2.d(this.key, this.value);
            // Kind 6, and any other unlisted value, calls h0_2.b.
            default:
                return h0_2.b(this.key, this.value);
        }
    }
}
