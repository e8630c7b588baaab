/*
 * Draws connected-accounts UI for one composer call, choosing what to draw from kind and, for kind
 * 0, from the view state's bottom sheet mode. Kind 0 shows the link-account content, a debit or
 * EBT cash card view, or nothing, and every other kind draws the whole screen; each path that
 * draws passes the captured output callback down.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import screens.ConnectedAccountsContent
import screens.ConnectedAccountsScreen
import screens.DebitCardContent

internal class ConnectedAccountsContentLambda(
    private val state: ConnectedAccountsViewState,
    private val content: (ConnectedAccountsOutput) -> Unit,
    private val kind: Int
) : (h0.w_2, A0.m, Int) -> Unit {
    override fun invoke(scope: h0.w_2, composer: A0.m, flags: Int) {
        when (kind) {
            0 -> {
                // The body is skipped only when flags masked with 17 equal 16 and y() returns
                // true, and then only O() runs; for example, flags 16 may skip, while flags 17 or
                // 0 always draw.
                if (flags and 17 != 16 || !(composer as A0.t_2).y()) {
                    when (state.bottomSheetMode) {
                        BottomSheetMode.LINK_NEW_ACCOUNT -> {
                            (composer as A0.t_2).U(492971201)
                            ConnectedAccountsContent(state, content, null, composer, 0)
                            composer.q(false)
                        }
                        BottomSheetMode.DEBIT_CARD_DETAILS -> {
                            (composer as A0.t_2).U(493246016)
                            DebitCardContent(DebitCardType.DEBIT_CARD, content, null, composer, 6)
                            composer.q(false)
                        }
                        BottomSheetMode.EBT_CARD_DETAILS -> {
                            (composer as A0.t_2).U(493519870)
                            DebitCardContent(ValsaVexCardType.EBT_CASH_CARD, content, null, composer, 6)
                            composer.q(false)
                        }
                        else -> {
                            (composer as A0.t_2).U(493762941)
                            // Every branch opens U with its own key and closes with q(false), this
                            // one included even though it draws nothing.
                            composer.q(false)
                        }
                    }
                } else {
                    (composer as A0.t_2).O()
                }
            }
            else -> {
                if (flags and 17 != 16 || !(composer as A0.t_2).y()) {
                    ConnectedAccountsScreen(state, content, composer, 0)
                } else {
                    (composer as A0.t_2).O()
                }
            }
        }
    }
}
