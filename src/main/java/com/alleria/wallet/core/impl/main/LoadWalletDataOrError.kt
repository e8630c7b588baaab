package com.alleria.wallet.core.impl.main

import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Success

/**
 * When reward programs are already in the state, they are returned wrapped in Success and no
 * network call is made.
 */
internal suspend fun WalletMainViewModel.loadWalletDataOrError(): Either {
    val currentState = currentStateHolder()
    val rewardProgramsCache = currentState.rewardPrograms
    if (rewardProgramsCache != null) return Success(rewardProgramsCache)
    // The token is read at call time, so each load uses whatever token authHandler holds then.
    return authHandler.currentToken().let { currentToken ->
        walletRepository.api.loadWalletData(
            token = currentToken,
        )
    }
}
