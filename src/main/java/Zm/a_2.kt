/*
 * Implements two interfaces through four preset instances that differ only in the integer a; every
 * collection-returning method yields an empty list for any input, so the instances behave
 * differently only in b.
 */
package Zm

import Kn.s_2
import vn.f_2

class a_2(@JvmField val a: Int) : b_2, d_2 {

    /**
     * Preset instances with a from 0 to 3; only c, where a = 1, accepts every function in b.
     */
    companion object {
        @JvmField
        val b = a_2(0)

        @JvmField
        val c = a_2(1)

        @JvmField
        val d = a_2(2)

        @JvmField
        val e = a_2(3)
    }

    override fun a(classDescriptor: Xm.e_2): Collection<Nothing> = emptyList()

    override fun b(
        classDescriptor: Xm.e_2,
        functionDescriptor: s_2,
    ): Boolean = when (a) {
        // Instance 1 accepts every function; the others reject annotated ones.
        1 -> true
        else -> !functionDescriptor.annotations.k(e_2.a)
    }

    override fun c(
        name: f_2,
        classDescriptor: Xm.e_2,
    ): Collection<Nothing> = emptyList()

    override fun d(classDescriptor: Xm.e_2): Collection<Nothing> = emptyList()

    override fun e(classDescriptor: Xm.e_2): Collection<Nothing> = emptyList()
}
