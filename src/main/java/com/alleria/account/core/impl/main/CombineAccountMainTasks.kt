/*
 * Starts five loads concurrently in the caller's scope, then packs their results into one
 * five-element tuple: user, card account, data, workplaces and balance.
 */
package com.alleria.account.core.impl.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.models.NTuple2
import util.quad
import util.quint
import util.trio

internal class CombineAccountMainTasks(private val viewModel: AccountMainViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) = run {
        // All five loads start together and are then awaited in order
        val user = scope.async { viewModel.loadUser() }
        val cardAccount = scope.async { viewModel.loadCardAccount() }
        val data = scope.async { viewModel.dataSource.load() }
        val workplaces = scope.async { viewModel.loadWorkplaces() }
        val balance = scope.async { viewModel.loadBalance() }
        // Awaiting in order fixes each result's tuple position, and total time follows the slowest
        // load. A failed load rethrows when it is awaited.
        NTuple2(user.await(), cardAccount.await())
            .trio(data.await())
            .quad(workplaces.await())
            .quint(balance.await())
    }
}
