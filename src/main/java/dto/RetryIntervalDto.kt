/*
 * Wire form of the two retry interval values, both required plain integers.
 */
package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RetryIntervalDto(

    @SerialName("regular")
    val regular: Int,

    @SerialName("aggressive")
    val aggressive: Int
)
