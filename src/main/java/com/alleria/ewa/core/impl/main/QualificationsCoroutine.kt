/*
 * Supplies qualifications for the screen load. It returns those passed in the arguments when
 * present, otherwise it requests them by id through the repository API.
 */
package com.alleria.ewa.core.impl.main

import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineScope

internal class QualificationsCoroutine(
    private val args: EwaMainArgs,
    private val viewModel: EwaMainViewModel,
    private val requestId: String,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Reuse the qualifications that were already loaded instead of requesting them again.
        val cachedQualifications = args.qualificationsInfo
        if (cachedQualifications != null) {
            // Wrapped as a right value so both paths return the same Either shape to the combining
            // step.
            return Either.right(cachedQualifications)
        }
        return viewModel.repository.api.getQualifications(requestId)
    }
}
