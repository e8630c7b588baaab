/*
 * Wraps the card program manager as cardProgramManager, adding no behavior.
 */
package app.repository

import app.suspend.CardProgramRepository as CardProgramManager

class CardProgramRepository(
    val cardProgramManager: CardProgramManager,
)
