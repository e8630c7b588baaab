/*
 * Command carrying an optional CardInfo2 result for the coordinator to route.
 */
package app.withdraw.coordinator

import card.CardInfo2

public data class HandleWelraVoOutput(public val output: CardInfo2?)
    : CoordinatorCommand
