/*
 * Describes one month of rewards history as received in JSON, with snake_case keys mapped to
 * camelCase properties through @Json names and a nested list of individual rewards.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.rewards.model.RewardsHistoryStatus

/**
 * Only datePaid has a default, so date_paid may be omitted; the other non-null properties must
 * appear.
 */
@JsonClass(generateAdapter = true)
data class RewardsHistoryDetailedItemResponse(
    @Json(name = "year_month") val yearMonth: String,
    @Json(name = "status") val status: RewardsHistoryStatus,
    @Json(name = "total_user_commission") val totalUserCommission: Int,
    @Json(name = "date_paid") val datePaid: String? = null,
    @Json(name = "rewards") val rewards: List<RewardResponse>,
) {

  /**
   * One entry of rewards; its status uses RewardStatus rather than RewardsHistoryStatus and may be
   * null.
   */
  @JsonClass(generateAdapter = true)
  data class RewardResponse(
      @Json(name = "transaction_date") val transactionDate: String,

      @Json(name = "merchant_name") val merchantName: String?,
      @Json(name = "reward_id") val rewardId: String,
      @Json(name = "current_transaction_id") val transactionId: String?,
      @Json(name = "status") val status: RewardStatus?,

      @Json(name = "transaction_amount") val transactionAmount: Int,
      @Json(name = "user_commission") val userCommission: Int,
      @Json(name = "discount_percent") val discountPercent: Double?,
      @Json(name = "merchant_image_url") val logoUrl: String?
  )
}
