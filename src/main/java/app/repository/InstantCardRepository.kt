package app.repository

import app.wallet.instantcard.InstantCardRepository as InstantCardManager

class InstantCardRepository(
    private val instantCardManager: InstantCardManager
)
