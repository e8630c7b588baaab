/*
 * Passes the painter, with the captured items and bindings, to state.e; both kind branches make
 * the same call.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import java.util.LinkedHashMap

internal class ConnectedAccountsDrawLambda(
    private val state: P1.s_2,
    private val items: List<Any>,
    private val bindings: LinkedHashMap<Any, Any>,
    private val kind: Int
) : (j1.X_2) -> Unit {
    override fun invoke(painter: j1.X_2) {
        when (kind) {
            0 -> state.e(painter, items, bindings)
            else -> state.e(painter, items, bindings)
        }
    }
}
