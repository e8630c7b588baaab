package com.alleria.account.connectedaccounts.impl.connectedaccounts

internal class ConnectedAccountsSemanticsLambda(
    private val state: P1.s_2,
    private val kind: Int
) : (t1.k_2) -> Unit {
    override fun invoke(receiver: t1.k_2) {
        when (kind) {
            // Both kinds apply the same call to the receiver and state.
            0 -> P1.L_2.a(receiver, state)
            else -> P1.L_2.a(receiver, state)
        }
    }
}
