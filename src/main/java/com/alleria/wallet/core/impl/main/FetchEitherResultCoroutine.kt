/*
 * Asks the view model's activity-card loader for cards and turns the result into an Either of
 * Throwable or nullable BrazeCards.
 */
package com.alleria.wallet.core.impl.main

import com.alleria.networking.api.models.Either
import com.alleria.wallet.core.impl.main.model.BrazeCards

public suspend fun fetchEitherResult(viewModel: WalletMainViewModel): Either<Throwable, BrazeCards?> =
	Either.toResult(viewModel.activityCardsLoader.getActivityCards())
