package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The proactive message the user answered: its code (the proactive message's id as text). */
@Serializable
internal data class ReferralDto(
    @SerialName("code")
    val code: String,
)
