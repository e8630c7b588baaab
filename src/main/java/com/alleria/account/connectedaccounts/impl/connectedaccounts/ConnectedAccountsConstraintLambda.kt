/*
 * Bundles five small callbacks behind one class: kind picks the branch, and the companion holds
 * one shared instance per kind. Kinds 0 to 2 cast the scope to P1.c_2 and pass its fields, with
 * matching anchors, to K3 helpers; kind 3 only casts; kind 4 returns a copy of a state holder with
 * the EBT account cleared.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

internal class ConnectedAccountsConstraintLambda(private val kind: Int) : (Any?) -> Any {
    override fun invoke(scope: Any?): Any = when (kind) {
        0 -> {
            val constrain = scope as P1.c_2
            val anchors = constrain.c
            K3.e_2.w(constrain.d, anchors.c, 0.0f, 6)
            K3.c_2.o(constrain.e, anchors.d, 0.0f, 6)
            K3.c_2.o(constrain.g, anchors.f, 0.0f, 6)
            Unit
        }
        1 -> {
            val constrain = scope as P1.c_2
            val anchors = constrain.c
            // Only this branch passes non-zero offsets, 24f and 20f, with 4 as the last argument.
            K3.c_2.o(constrain.e, anchors.d, 24f, 4)
            K3.e_2.w(constrain.d, anchors.c, 20f, 4)
            Unit
        }
        2 -> {
            val constrain = scope as P1.c_2
            val anchors = constrain.c
            K3.c_2.o(constrain.e, anchors.d, 0.0f, 6)
            K3.e_2.w(constrain.f, anchors.e, 0.0f, 6)
            K3.c_2.o(constrain.g, anchors.f, 0.0f, 6)
            Unit
        }
        3 -> {
            // Does nothing beyond the cast, which throws ClassCastException for any other receiver
            // type.
            scope as t1.k_2
            Unit
        }
        else -> (scope as ConnectedAccountsStateHolder).copy(ebtCardAccount = null)
    }

    companion object {
        @JvmField
        val ALIGN_CENTER = ConnectedAccountsConstraintLambda(1)
        @JvmField
        val ALIGN_END = ConnectedAccountsConstraintLambda(2)
        @JvmField
        val ALIGN_CENTER_VERTICAL = ConnectedAccountsConstraintLambda(0)
        @JvmField
        val SEMANTICS = ConnectedAccountsConstraintLambda(3)
        @JvmField
        val UPDATE_STATE = ConnectedAccountsConstraintLambda(4)
    }
}
