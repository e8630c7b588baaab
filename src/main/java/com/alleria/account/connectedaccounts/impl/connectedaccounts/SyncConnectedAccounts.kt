/*
 * When isValsaVexEnabled is false in the current state, returns a success holding null without
 * calling the repository. Otherwise it reads the cached code from the valsaVex data source and
 * passes it through requireSuccess.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import com.alleria.networking.api.models.Either
import common.requireSuccess
import core.success

internal class SyncConnectedAccounts(
    private val viewModel: ConnectedAccountsViewModel,
) {
    suspend operator fun invoke() = if (!viewModel.state().isValsaVexEnabled) {
        Either.success(null)
    } else {
        viewModel.valsaVexRepository.dataSource.getCachedValsaVexCode()
            .requireSuccess()
    }
}
