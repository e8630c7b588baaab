/*
 * Holds a card program type read from the JSON "type" field, defaulting to CONSUMER when built
 * without one.
 */
package com.alleria.networking.impl.manager.cardprogram.model

import app.wallet4.CustomerType as ProgramType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardProgramTypeResponse(
    @Json(name = "type")
    val programType: ProgramType = ProgramType.CONSUMER,
)
