package app.rewards

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.rewards.model.ExclusiveOfferResponse
import com.alleria.networking.impl.manager.rewards.model.FeaturedOfferResponse
import com.alleria.networking.impl.manager.rewards.model.InStoreOfferResponse
import com.alleria.networking.impl.manager.rewards.model.OnlineOfferResponse
import com.alleria.networking.impl.manager.rewards.model.RewardsHistoryDetailedItemResponse
import com.alleria.networking.impl.manager.rewards.model.RewardsHistorySummaryItemResponse
import com.alleria.networking.impl.manager.rewards.model.RewardsMerchantResponse
import com.alleria.networking.impl.manager.rewards.model.RewardsProgramsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * api for accessing the rewards endpoints
 */
interface RewardsApi {

    /***
     * api call to get the exclusive offers
     */
    @GET("rewards/offers/v2/exclusive")
    suspend fun getExclusiveOffers(): Either<List<ExclusiveOfferResponse>, ErrorInfo>

    /**
     * api call to get a [RewardsHistorySummaryItemResponse]
     * @param userId The user to get the history for.
     * @param startMonth The month to begin the request from.
     * @param endMonth The month to end the request on.
     * @return A [Either] with a list of [RewardsHistorySummaryItemResponse] on success or with a [ErrorInfo] on failure.
     */
    @GET("rewards/rewards/{userId}?")
    suspend fun getRewardsHistorySummary(
        @Path(value = "userId") userId: String,
        @Query("start_month") startMonth: String,
        @Query("end_month") endMonth: String
    ): Either<List<RewardsHistorySummaryItemResponse>, ErrorInfo>

    /**
     * api call to get a [RewardsHistoryDetailedItemResponse]
     * @param userId The user to get the history for.
     * @param startMonth The month to begin the request from.
     * @param endMonth The month to end the request on.
     * @return A [Either] with a list of [RewardsHistoryDetailedItemResponse] on success or with a [ErrorInfo] on failure.
     */
    @GET("rewards/rewards/{userId}?include_details=true")
    suspend fun getRewardsHistoryDetailed(
        @Path(value = "userId") userId: String,
        @Query("start_month") startMonth: String,
        @Query("end_month") endMonth: String
    ): Either<List<RewardsHistoryDetailedItemResponse>, ErrorInfo>

    /**
     * api call to rewards programs for a user
     * @param userId - id of user to get the programs for
     */
    @GET("rewards/programs/users/{userId}/detail")
    suspend fun getRewardsPrograms(@Path(value = "userId") userId: String):
            Either<RewardsProgramsResponse, ErrorInfo>

    /**
     * api call to get a [RewardsMerchantResponse]
     * @param id the merchant id to get
     * @return A [Either] with a [RewardsMerchantResponse] on success or with a [ErrorInfo] on failure.
     */
    @GET("rewards/offers/v2/merchants/{id}")
    suspend fun getRewardsMerchant(@Path(value = "id") id: String): Either<RewardsMerchantResponse, ErrorInfo>

    /***
     * api call to get the online offers
     */
    @GET("rewards/offers/v2")
    suspend fun getOnlineOffers(
        @Query("limit") count: Int,
        @Query("page") startIndex: Int
    ): Either<List<OnlineOfferResponse>, ErrorInfo>

    /***
     * api call to get the in store offers
     */
    @GET("rewards/offers/v2/locations")
    suspend fun getInStoreOffers(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("radius") radius: String,
        @Query("name") query: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("version") version: Int
    ): Either<List<InStoreOfferResponse>, ErrorInfo>

    /**
     * Fetches the featured offers, with no paging or query parameters. Returns an Either holding a
     * list of FeaturedOfferResponse on success or an ErrorInfo on failure. The path has no
     * offers/v2 prefix, unlike the other offer calls. Retrofit joins each path to its base URL, so
     * changing that base URL moves every rewards call at once.
     */
    @GET("rewards/featured_offers")
    suspend fun getFeaturedOffers(): Either<List<FeaturedOfferResponse>, ErrorInfo>
}
