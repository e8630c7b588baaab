package app.rewards.model

import com.squareup.moshi.Json

/**
 * Rewards program a user belongs to ("program_type" in the rewards API). KARD is the card-linked
 * offers program; UBER_EARNER and INSTACART_CARD are the custom partner programs; UNKNOWN is
 * dropped by the repository.
 */
enum class ProgramType {
    @Json(name = "CARD_LINKED")
    KARD,
    UBER_EARNER,
    INSTACART_CARD,
    UNKNOWN;

    val isCustomProgram: Boolean
        get() = this == UBER_EARNER || this == INSTACART_CARD

    companion object {
        /** True when the programs hold a custom partner program (its offers come as one page, sorted by distance). */
        @JvmStatic
        fun isSupported(programs: Collection<*>?): Boolean = isCustom(programs)

        @JvmStatic
        fun isCustom(programType: Collection<*>?): Boolean =
            programType.orEmpty().any { it is ProgramType && it.isCustomProgram }

        @JvmStatic
        fun hasCustomRewardsProgram(rewards: Collection<*>?): Boolean = isCustom(rewards)

        @JvmStatic
        fun shouldSortByDistance(programTypes: Collection<*>?): Boolean = isCustom(programTypes)
    }
}
