package app.repository

import app.wallet.instantcard.InstantCardRepository as InstantCardManager

class InstantCardRepository(
    private val instantCardManager: InstantCardManager
) {
    /** Whether a replacement can be an instant card picked up in a store (instant cards are offered). */
    suspend fun isEligibleForReplacement() = instantCardManager.checkAvailability()
}
