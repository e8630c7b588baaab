/*
 * Shared constraint or semantics blocks, selected by variant. Variant 0 links scope.e to the
 * parent anchor with no offset and then calls P1.c_2.a with the parent. Variant 1 applies t1.t_2.j
 * to a semantics target. Any other value links to the parent anchor with 96f.
 */
package app.ui.dispatch

// Constraint or semantics block chosen by [variant].
class ConstraintBlock(val variant: Int) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (variant) {
            0 -> {
                // Each branch casts target to its own type, so passing the wrong kind of target
                // for a variant throws ClassCastException.
                val scope = target as P1.c_2
                val parent = scope.c
                val parentAnchor = parent.d
                K3.c_2.o(scope.e, parentAnchor, 0.0f, 6)
                P1.c_2.a(scope, parent)
            }

            1 -> {
                val semantics = target as t1.k_2
                t1.t_2.j(semantics)
            }

            else -> {
                val scope = target as P1.c_2
                val parentAnchor = scope.c.d
                K3.c_2.o(scope.e, parentAnchor, 96f, 4)
            }
        }
    }

    companion object {
        @JvmField
        val ALIGN_END = ConstraintBlock(2)

        @JvmField
        val SEMANTICS = ConstraintBlock(1)

        @JvmField
        val ALIGN_START = ConstraintBlock(0)
    }
}
