/*
 * Wallet main action carrying activity cards from two sources, either of which may be null.
 */
package com.alleria.wallet.core.impl.main

import com.alleria.models.api.wallet.ActivityCard
import com.alleria.wallet.core.impl.main.model.BrazeCards

public data class HandleActivityCardsCollected(
	val backendCards: List<ActivityCard>?,
	val brazeCards: BrazeCards?
) : WalletMainAction
