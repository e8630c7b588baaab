/*
 * State reducer that builds a new state from organization settings and a card account, working in
 * one of two modes. Mode 0 copies both inputs into a WalletCoordinatorStateHolder. Mode 1 fills a
 * WalletMainViewState: it hides both loaders, masks the ACH account number, computes the balance
 * row and card lock flag, and keeps the other fields.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.wallet.CardAccount
import com.alleria.wallet.core.impl.main.WalletMainViewState
import java.math.BigDecimal
import app.ui.dispatch.WalletToolbarRowViewState

/**
 * The private constructor's mode is only ever 0 or 1, set by which public constructor is used.
 */
class WalletStateUpdater private constructor(
    val mode: Int,
    val organizationSettings: OrganizationSettings,
    val cardAccount: CardAccount
) : (Any?) -> Any? {

    // Mode 0 must always be called with CardAccount first. Mode 1 with OrganizationSettings first.
    constructor(
        organizationSettings: OrganizationSettings,
        cardAccount: CardAccount
    ) : this(1, organizationSettings, cardAccount)

    constructor(
        cardAccount: CardAccount,
        organizationSettings: OrganizationSettings
    ) : this(0, organizationSettings, cardAccount)

    /**
     * The incoming state must match the mode's type, or the cast throws ClassCastException.
     */
    override fun invoke(state: Any?): Any {
        when (mode) {
            0 -> {
                val it = state as WalletCoordinatorStateHolder
                val allowMinorAccounts = organizationSettings.allowMinorAccounts
                return it.copy(
                    cardAccount = cardAccount,
                    allowMinorAccounts = allowMinorAccounts,
                    requireCardOrder = organizationSettings.isCardOrderingRequired,
                    isEwaEnabledForPaycard = organizationSettings.isEwaEnabledForPaycard,
                    isEwaEnabledForMinor = organizationSettings.isEwaEnabledForMinor,
                )
            }
            else -> {
                val it = state as WalletMainViewState
                val showCashFlow = organizationSettings.showCashFlow
                val cardAccount = (cardAccount)
                val isPendingClosure = (cardAccount.isPendingClosure())
                val ach = cardAccount.ach
                // Example: accountNumber "123456789" yields three mask characters, "6789" and a
                // trailing space; a number shorter than four is kept whole; no ACH gives null.
                val maskedAccountNumber = if (ach != null) {
                    "\u2022\u2022\u2022 " + ach.accountNumber.takeLast(4) + " "
                } else {
                    null
                }
                val toolbarRowViewState = WalletToolbarRowViewState(
                    organizationSettings.coBrandLogoUrl,
                    maskedAccountNumber
                )
                val availableBalance = (cardAccount.getAvailableBalance())
                // True only when the balance is below zero and a dispute exists, e.g. -5.00 with
                // 500 cents is true, and -5.00 with 0 cents is false.
                val hasNegativeBalanceWithDispute =
                    cardAccount.getAvailableBalance().compareTo(BigDecimal.ZERO) < 0 &&
                        cardAccount.disputeBalanceInCents > 0
                // Nested rows are copied, so balance and card row fields not named here keep their
                // previous values.
                return it.copy(
                    showFullscreenLoader = false,
                    showOverlayLoader = false,
                    showCashFlow = showCashFlow,
                    accountPartiallyClosed = isPendingClosure,
                    toolbarRowViewState = toolbarRowViewState,
                    balanceRowViewState = it.balanceRowViewState.copy(
                        currentBalance = availableBalance,
                        isBalanceNegativeFromDispute = hasNegativeBalanceWithDispute
                    ),
                    cardsRowViewState = it.cardsRowViewState.copy(
                        cardAccount = cardAccount,
                        isCardLocked = (cardAccount.isSuspendedCard())
                    )
                )
            }
        }
    }
}
