package app.rewards.model


/**
 * A single merchant with its stacked offers and the data used to display merchant-specific information.
 */
data class RewardsMerchant(
    /**
     * The id of the merchant.
     */
    val id: String,
    /**
     * The display name of the merchant
     */
    val name: String,
    /**
     * Description of the merchant.
     */
    val description: String,
    /**
     * URL of the merchant website.
     */
    val websiteUrl: String,
    /**
     * Logo image URL.
     */
    val logoUrl: String,
    /**
     * The name of the category this merchant is in.
     */
    val category: String,
    /**
     * Terms for this merchant, if any.
     */
    val terms: String?,
    /**
     * List of all offers for this merchant.
     */
    val offers: List<RewardsOffer>,
)
