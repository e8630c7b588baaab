package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of sendProactiveReferral. */
@Serializable
internal data class ProactiveMessageReferralDto(
    @SerialName("author")
    val author: AuthorDto,

    @SerialName("referral")
    val referral: ReferralDto,
)
