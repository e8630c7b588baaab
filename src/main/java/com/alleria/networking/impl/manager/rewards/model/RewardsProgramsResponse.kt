/*
 * Models the rewards programs payload as a list of programs, each carrying only a program type
 * read from the program_type key.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.rewards.model.ProgramType

@JsonClass(generateAdapter = true)
data class RewardsProgramsResponse(
    @Json(name = "programs") val programs: List<RewardsProgram>
) {
    @JsonClass(generateAdapter = true)
    data class RewardsProgram(
        @Json(name = "program_type") val programType: ProgramType
    )
}
