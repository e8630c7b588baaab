/*
 * Declares an abstract type check and type-argument lookup for subclasses, plus a companion helper
 * that builds one list from the type parameters of `from` and another from those of `to`, combines
 * the two lists in order and wraps the result in an Mn.I_2 built with the flag 1.
 */
package app.ui5

abstract class TypeSubstitutionBuilder {
    abstract fun matchesType(kotlinType: k1.f_2?): Boolean

    abstract fun resolveTypeArgument(kotlinType: k1.f_2?): Any?

    companion object {
        // Maps each type parameter of `from` to the default type of the matching parameter of `to`.
        @JvmStatic
        fun buildTypeSubstitution(
            from: Xm.e_2,
            to: Xm.e_2
        ): Mn.I_2 {
            from.o().size
            to.o().size
            val list = from.o()
            val arrayList = ArrayList<Any?>(
                um.q_2.u(
                    list,
                    10
                )
            )
            // The first list holds one entry per type parameter of `from`, in the order that o()
            // returns them.
            for (typeParameterDescriptor in list) {
                arrayList.add(typeParameterDescriptor.q())
            }
            val list2 = to.o()
            val arrayList2 = ArrayList<Any?>(
                um.q_2.u(list2, 10)
            )
            // Each entry of the second list is derived from a parameter of `to`, passed through
            // nh.e4_2.b, and keeps the same order.
            for (typeParameterDescriptor2 in list2) {
                arrayList2.add(
                    nh.e4_2.b(
                        typeParameterDescriptor2.n()
                    )
                )
            }
            return Mn.I_2(
                um.B_2.j(
                    um.o_2.y0(arrayList, arrayList2)
                ),
                1
            )
        }
    }
}
