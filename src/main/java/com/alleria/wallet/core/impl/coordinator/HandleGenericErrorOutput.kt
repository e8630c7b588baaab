/*
 * Coordinator state wrapping a nullable generic error output.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.generic.api.error.GenericErrorOutput

internal data class HandleGenericErrorOutput(
    val output: GenericErrorOutput?,
) : WalletCoordinatorState
