/*
 * Zero-argument function object whose shared instance fails with an error whenever it is invoked.
 */
package app.coordinator

import kotlin.jvm.internal.Lambda

class DefaultProviderLambda(arity: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? = error("Unexpected call to default provider")

    companion object {
        @JvmField
        val INSTANCE = DefaultProviderLambda(0)
    }
}
