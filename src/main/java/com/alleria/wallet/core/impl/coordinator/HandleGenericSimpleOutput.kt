package com.alleria.wallet.core.impl.coordinator

import com.alleria.generic.api.GenericSimpleOutput

/** An output of the generic simple screen (its primary button). */
internal data class HandleGenericSimpleOutput(
    val output: GenericSimpleOutput?,
) : WalletCoordinatorState
