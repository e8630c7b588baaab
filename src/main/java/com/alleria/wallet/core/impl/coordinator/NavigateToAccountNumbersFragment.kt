/*
 * Public coordinator action that pairs a card account's Ach details with its BankPartner.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.BankPartner

data class NavigateToAccountNumbersFragment(
    val cardAccountAch: Ach,
    val bankPartner: BankPartner
) : WalletCoordinatorAction
