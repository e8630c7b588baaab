/*
 * Moshi codegen parses this class, and a missing rewardsPrograms key gives an empty list.
 */
package com.alleria.models.api.rewards

import app.rewards.model.ProgramType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardsPreferences(
    val rewardsPrograms: List<ProgramType> = emptyList()
)
