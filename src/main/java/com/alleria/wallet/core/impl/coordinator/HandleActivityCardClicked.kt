/*
 * Carries the tapped ActivityCard; handleOutput hands this whole state to onActivityCardTapped.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.models.api.wallet.ActivityCard

data class HandleActivityCardClicked(val activityCard: ActivityCard) : WalletCoordinatorState
