/*
 * Wallet main action that carries one activity card for click handling.
 */
package com.alleria.wallet.core.impl.main

import com.alleria.models.api.wallet.ActivityCard

public data class HandleActivityCardClick(val activityCard: ActivityCard) : WalletMainAction
