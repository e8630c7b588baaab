/*
 * Loads the card info from tabaPayRepository and converts it with mapDomainModelList, passing an
 * empty list as the argument.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import common.mapDomainModelList

internal class LoadConnectedAccounts(
    private val viewModel: ConnectedAccountsViewModel,
) {
    suspend operator fun invoke() = viewModel.tabaPayRepository.getTabaPayCardInfo()
        .run { mapDomainModelList(emptyList()) }
}
