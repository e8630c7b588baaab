package app.screens

import P1.c_2
import P1.d_2
import P1.o_2
import app.raltarel.ActionHandler

// Constraint set content: the lower reference is linked below the upper one, variant 0 and the other variant
// differing only in the values applied to the lower reference.
class TitleConstraints(
    private val topRef: d_2,
    private val bottomRef: d_2,
    private val variant: Int,
) : (o_2) -> Unit {

    /**
     * Both branches link the lower reference under the upper one with zero margin and differ only
     * in the values passed to d and e.
     */
    override fun invoke(scope: o_2) {
        when (variant) {
            0 -> {
                // Variant 0 passes ActionHandler(3) to the upper reference, and other variants
                // pass ActionHandler(4).
                scope.c(topRef, ActionHandler(3))
                val constrainScope = c_2(bottomRef.b, scope.b(bottomRef))
                K3.c_2.o(constrainScope.e, topRef.f, 0.0f, 6)
                c_2.a(constrainScope, constrainScope.c)
                // Variant 0 uses a value of 0 and a spacing of 20, while the other variant uses 1
                // and 0.
                constrainScope.d(0.0f)
                constrainScope.e(20)
            }
            else -> {
                scope.c(topRef, ActionHandler(4))
                val constrainScope = c_2(bottomRef.b, scope.b(bottomRef))
                K3.c_2.o(constrainScope.e, topRef.f, 0.0f, 6)
                c_2.a(constrainScope, constrainScope.c)
                constrainScope.d(1.0f)
                constrainScope.e(0)
            }
        }
    }
}
