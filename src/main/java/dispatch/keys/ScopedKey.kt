package dispatch.keys

import app.keys.Key

/** Key paired with a scope provider; only [key] takes part in equality and hashing. */
internal class ScopedKey(
    val key: Key,
    val scope: () -> Any?,
) {
    /**
     * Equality ignores scope, so two keys with different scope providers collide in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An exact class match is required, so subclasses never compare equal.
        if (other?.javaClass != ScopedKey::class.java) {
            return false
        }
        other as ScopedKey
        return key == other.key
    }

    override fun hashCode(): Int {
        // Hashes key alone to stay consistent with equals.
        return key.hashCode()
    }
}
