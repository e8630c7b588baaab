/*
 * Resolves a value by calling the wrapped function with the given scope; equality and hashing
 * delegate to that function, so two holders match only when their functions are equal.
 */
package app.coordinator

class ComputedValueHolder(@JvmField val compute: Function1<ValueScope, Any?>) : ValueResolver {
    override fun resolve(res: ValueScope): Any? {
        return compute(res)
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ComputedValueHolder && compute == other.compute
    }
    
    override fun hashCode(): Int {
        return compute.hashCode()
    }
    
    override fun toString(): String {
        return "ComputedValueHolder(compute=$compute)"
    }
}
