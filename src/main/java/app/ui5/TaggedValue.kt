/*
 * Base class with an integer kind; kind 4 makes hashCode and toString use the simple class name,
 * otherwise defaults apply.
 */
package app.ui5

abstract class TaggedValue(val kind: Int) {
    companion object {
        const val ORIGIN = 0
        const val ANCHOR = 0
    }

    override fun hashCode(): Int = when (kind) {
        4 -> toString().hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (kind) {
        4 -> this::class.simpleName!!
        else -> super.toString()
    }
}
