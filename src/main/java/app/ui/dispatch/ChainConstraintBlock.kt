package app.ui.dispatch

// Links the constrained item to [anchor]; variant 0 also links its end to the parent and sets a "spread" chain.
class ChainConstraintBlock(val anchor: P1.d_2, val variant: Int) : (P1.c_2) -> Unit {
    override fun invoke(constrain: P1.c_2) {
        when (variant) {
            // Chains between anchor and parent end; the "spread" value is stored through the
            // second delegated property of the scope.
            0 -> {
                K3.c_2.o(constrain.e, anchor.d, 0.0f, 6)
                val parentEnd = constrain.c.f
                K3.c_2.o(constrain.g, parentEnd, 0.0f, 6)
                val chainParams = P1.p_2("spread")
                val property = P1.c_2.k[1]
                constrain.i.b(constrain, property, chainParams)
            }

            else -> K3.c_2.o(constrain.e, anchor.d, 0.0f, 6)
        }
    }
}
