package app.repository

import card.InstantCardManager

class InstantCardRepository(
    private val instantCardManager: InstantCardManager
)
