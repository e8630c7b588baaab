/*
 * Pairs an EwaTransaction with an AnimationType as a value-compared EwaCoordinatorCallback.
 */
package app.ewa.flow

import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.models.api.ewa.EwaTransaction

internal data class NavigateToTransactionDetails(
    val transaction: EwaTransaction,
    val animationType: AnimationType,
) : EwaCoordinatorCallback
