package hashing

import androidx.compose.runtime.Composer

/**
 * Small helpers the written-out code shares: steps of a data class's hashCode, a linear
 * interpolation, a toString piece, and the compose step that stores a layout node's composite key
 * hash.
 */
object HashUtil {
    /** One hashCode step for a Boolean field: (acc + value's hash) * multiplier. */
    @JvmStatic
    fun combine(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier

    /** The same step as [combine]. */
    @JvmStatic
    fun combineBoolean(acc: Int, multiplier: Int, value: Boolean): Int = combine(acc, multiplier, value)

    /** One hashCode step for an Int field: (acc + value's hash) * multiplier. */
    @JvmStatic
    fun combineInt(value: Int, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    /** (end - start) * fraction + offset; with offset = start, the value [fraction] of the way. */
    @JvmStatic
    fun lerp(end: Float, start: Float, fraction: Float, offset: Float): Float = (end - start) * fraction + offset

    /** Appends [type] (as Class.toString gives it) and then [suffix] to [builder]. */
    @JvmStatic
    fun appendClassName(type: Class<*>?, builder: StringBuilder, suffix: String) {
        builder.append(type)
        builder.append(suffix)
    }

    /**
     * Remembers [hash] in [composer] and hands [key] to [setter] on the node being built; callers
     * run it when inserting or when the remembered hash differs.
     */
    @JvmStatic
    fun <T> applyCompositeKeyHash(hash: Int, composer: Composer, key: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(key, setter)
    }

    /** The same step as [applyCompositeKeyHash]. */
    @JvmStatic
    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer, key: Int, setter: T.(Int) -> Unit) =
        applyCompositeKeyHash(hash, composer, key, setter)

    /** The same step as [applyCompositeKeyHash]. */
    @JvmStatic
    fun <T> reconcileCompoundKeyHash(hash: Int, composer: Composer, key: Int, setter: T.(Int) -> Unit) =
        applyCompositeKeyHash(hash, composer, key, setter)
}
