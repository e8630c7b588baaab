/*
 * Holds a rewards offer; all fields but offerType are nullable.
 */
package app.rewards.model

import java.time.LocalDate

data class RewardsOffer(
    val offerType: String,
    val discountPercent: Double?,
    val discountFlat: Int?,
    val terms: String?,
    val expirationDate: LocalDate?,
)
