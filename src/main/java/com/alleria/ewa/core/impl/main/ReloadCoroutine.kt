/*
 * Suspending block that only calls reload on the view model.
 */
package com.alleria.ewa.core.impl.main

import kotlinx.coroutines.CoroutineScope

internal class ReloadCoroutine(
    private val viewModel: EwaMainViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reload()
    }
}
