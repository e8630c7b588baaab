package com.alleria.models.api.rewards

import moshi.JsonClass

/**
 * When rewardsPrograms is missing from the JSON, the adapter uses an empty list.
 */
@JsonClass(generateAdapter = true)
data class RewardsPreferences(
    val rewardsPrograms: List<RewardsProgram> = emptyList()
)
