package app.repository

import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.rewards.RewardsRepository as RewardsManager
import app.rewards.storage.RewardsLocalStorage
import app.rewards.model.Offer
import app.rewards.model.ProgramType
import dates.formatYearMonth
import money.formatCents
import com.alleria.networking.api.models.Either
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class RewardsRepository(
    val rewardsManager: RewardsManager,
    val rewardsLocalStorage: RewardsLocalStorage,
    private val scope: CoroutineDispatcher
) {
    /**
     * Rewards kept in memory; loaded on first access while still null.
     */
    var cachedRewards: List<Any>? = null
    /**
     * Returns the cached rewards, loading them synchronously on the calling thread when the cache
     * is still null.
     */
    fun getRewards(): List<Any> {
        if (cachedRewards == null) {
            // Blocks the caller until the rewards have been loaded.
            runBlocking(block = RewardsRefreshJob(this))
        }
        // Throws if the load job left the cache null.
        return cachedRewards!!
    }

    /** The rewards programs held in memory (see [getRewards]). */
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("getRewardPrograms")
    val rewards: List<ProgramType> get() = getRewards() as List<ProgramType>

    /** The rewards programs the user [userId] takes part in (GET rewards/programs/users/{userId}/detail). */
    suspend fun getEligibleRewards(userId: String): Either<List<ProgramType>, ErrorInfo> = rewardsManager.fetchPrograms(userId)

    /** The exclusive offers (the offers list's EXCLUSIVE mode). */
    suspend fun fetchInStoreOffers(): Either<List<Offer>, ErrorInfo> = rewardsManager.fetchExclusiveOffers()

    /** The in-store offers around a point (the list's INSTORE mode), one page at a time. */
    suspend fun fetchOnlineRewards(
        latitude: Double,
        longitude: Double,
        radius: Int,
        pageNumber: Int,
        pageSize: Int,
        searchTerm: String,
    ): Either<List<Offer>, ErrorInfo> = rewardsManager.fetchInStoreOffers(
        latitude = latitude,
        longitude = longitude,
        miles = radius,
        offset = pageNumber,
        pageSize = pageSize,
        category = searchTerm,
    )

    /** The online offers (the list's ONLINE mode), one page at a time. */
    suspend fun fetchInStoreRewards(pageNumber: Int, pageSize: Int): Either<List<Offer>, ErrorInfo> =
        rewardsManager.fetchOnlineOffers(offset = pageNumber, pageSize = pageSize)

    /**
     * Fetches the rewards detail for a given offer id.
     *
     * @param promotionId the id used to get the details.
     * @return the formatted amount on success, or the failure unchanged.
     */
    suspend fun fetchRewardsDetail(promotionId: String): Either<Any, ErrorInfo> {
        // End of the history range is the current month, formatted from today's date.
        val currentDate = LocalDate.now().formatYearMonth()

        // The range always starts at 2021-01; a success value is converted to Int cents and
        // formatted, failures pass through unchanged.
        return when (val result = rewardsManager.fetchTotalPoints(
            accountId = promotionId,
            startYearMonth = "2021-01",
            endYearMonth = currentDate
        )) {
            is Failure -> result
            is Success -> Success(result.value.formatCents())
        }
    }

    init {
        // Starts an initial load on the given dispatcher as soon as the repository is constructed,
        // without waiting.
        CoroutineScope(scope).launch(block = RewardsSyncJob(this))
    }
}
