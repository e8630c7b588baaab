/*
 * Makes one call to the injected RewardsApi in each suspend method and turns a successful response
 * into app models. The Success value is summed, remapped or filtered, and a Failure is returned
 * unchanged, so callers always get an Either with ErrorInfo on the failure side. The only state is
 * the service reference, so the methods can be called in any order and concurrently. Offers and
 * programs whose programType is ProgramType.UNKNOWN are dropped by the program, in-store and
 * online fetches. Date strings are parsed here, and a malformed value throws instead of becoming a
 * Failure.
 */
package app.rewards

import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.rewards.model.ProgramType
import app.rewards.model.MastercardStackedOffer
import app.rewards.model.RewardStatus
import app.rewards.model.RewardsMerchant
import app.rewards.model.RewardsOffer
import app.rewards.util.easySavings
import app.util.DateParser

import com.alleria.R
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.profile.Address
import com.alleria.models.api.rewards.ExclusiveOffer
import com.alleria.models.api.rewards.FeaturedOffer
import com.alleria.models.api.rewards.InStoreOffer
import com.alleria.models.api.rewards.OnlineOffer
import com.alleria.models.api.rewards.Reward
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import com.alleria.models.api.rewards.RewardsOperatingHours
import com.alleria.models.api.rewards.StackedOfferTerms
import com.alleria.networking.api.models.Either

import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class RewardsRepository(private val rewardsService: RewardsApi) {
    /**
     * Adds up totalUserCommission across every summary the service returns for the account and
     * month range.
     */
    suspend fun fetchTotalPoints(
        startYearMonth: String, endYearMonth: String, accountId: String
    ): Either<Int, ErrorInfo> {
        val res = rewardsService.getRewardsHistorySummary(
            accountId, startYearMonth, endYearMonth
        )
        return when (res) {
            is Success -> Success(res.value.fold(0, { acc, alert -> acc + alert.totalUserCommission }))
            is Failure -> res
        }
    }

    /**
     * Returns one detailed item per month, with its rewards copied into app Reward objects.
     */
    suspend fun fetchRewardsHistory(
        startYearMonth: String, endYearMonth: String, accountId: String
    ): Either<List<RewardsHistoryDetailedItem>, ErrorInfo> {
        val res =
            rewardsService.getRewardsHistoryDetailed(accountId, startYearMonth, endYearMonth)
        return when (res) {
            is Success -> {
                val rewards = res.value.map { res ->
                    val yearMonth = YearMonth.parse(res.yearMonth)
                    // A month with no payment date keeps a null datePaid; a non-null value must be
                    // an ISO local date.
                    val datePaid = res.datePaid?.let { LocalDate.parse(it) }
                    val mappedRewards = res.rewards.map { r ->
                        // A reward with no status keeps a null status instead of getting a
                        // default; the response already carries the app's RewardStatus.
                        val status: RewardStatus? = r.status
                        Reward(
                            r.transactionDate,
                            r.merchantName,
                            r.transactionId,
                            status,
                            r.transactionAmount,
                            r.userCommission,
                            r.discountPercent,
                            r.logoUrl
                        )
                    }
                    // The mapped rewards are copied into a new ArrayList because the constructor
                    // is given that concrete type.
                    RewardsHistoryDetailedItem(yearMonth, res.status, res.totalUserCommission, datePaid, ArrayList(mappedRewards))
                }
                Success(rewards)
            }
            is Failure -> res
        }
    }

    /**
     * Returns the account's program types in response order, keeping duplicates.
     */
    suspend fun fetchPrograms(accountId: String): Either<List<ProgramType>, ErrorInfo> {
        val res = rewardsService.getRewardsPrograms(accountId)
        return when (res) {
            is Success -> {
                // UNKNOWN entries are removed, so an account whose programs are all UNKNOWN gets
                // an empty list.
                val programs = res.value.programs.mapNotNull { p -> if (p.programType == ProgramType.UNKNOWN) null else p.programType }
                Success(programs)
            }
            is Failure -> res
        }
    }

    suspend fun fetchInStoreOffers(
        latitude: Double, longitude: Double, miles: Int, offset: Int, pageSize: Int, category: String
    ): Either<List<InStoreOffer>, ErrorInfo> {

        // Coordinates and radius go out as strings from toString, and category is passed before
        // offset and pageSize, so the order differs from this method's parameters.
        val res = rewardsService.getInStoreOffers(
            latitude.toString(),
            longitude.toString(),
            miles.toString(),
            category,
            offset,
            pageSize,
            3)
        return when (res) {
            is Success -> Success(res.value.mapNotNull {
                // An offer is dropped if its program is UNKNOWN, or if formatDiscount() gives null
                // while mapDisplay is set; an offer with no mapDisplay is kept even when it has no
                // formatted discount.
                if ((it.formatDiscount() == null && it.mapDisplay != null) || it.programType == ProgramType.UNKNOWN) return@mapNotNull null
                // Inside run, bare names such as merchant, terms and programType refer to the API
                // offer being mapped.
                it.run {
                    InStoreOffer(
                        merchantId = merchant.merchantId,
                        description = merchant.description,
                        category = merchant.category,
                        websiteUrl = merchant.websiteUrl,
                        merchantName = merchant.name,
                        logoUrl = merchant.logoUrl,
                        phone = merchant.phone,
                        address = merchant.location.address?.run {
                            // A merchant without an address gives a null address; otherwise only
                            // street, city, state and zipCode are copied, and the other positional
                            // arguments are fixed.
                            Address(
                                street,
                                null,
                                city,
                                state,
                                zipCode,
                                null,
                                null,
                                false,
                                false,
                                false
                            )
                        },
                        latitude = merchant.location.coordinates.latitude,
                        longitude = merchant.location.coordinates.longitude,
                        expirationDate = DateParser.parse(expirationDate),
                        discountFlat = discountFlat,
                        terms = terms,
                        programType = programType,
                        type = type,
                        mapPinDisplayString = formatDiscount(),
                        operatingHours = merchant.operatingHours?.run {
                            // Missing operating hours stay null; otherwise the seven weekday
                            // values are copied in Sunday-to-Saturday order.
                            RewardsOperatingHours(
                                sunday, monday, tuesday, wednesday, thursday, friday, saturday
                            )
                        },
                        discountPercent = discountPercent,
                        industryType = merchant.industryType,
                        forMastercardEasySavings = run {
                            // Comparing with true treats a null flag as false; the result is true
                            // if either the offer or its first stacked offer is flagged.
                            val stacked = mcEasySavings == true
                            stacked || stackedOffers?.firstOrNull()?.mcEasySavings == true
                        },
                        stackedOffer = stackedOffers?.firstOrNull()?.run {
                            // Only the first stacked offer is used and any others are ignored; its
                            // own flag and a built MastercardStackedOffer are passed to
                            // easySavings.
                            easySavings(
                                mcEasySavings,
                                MastercardStackedOffer(
                                    discountPercent = discountPercent,
                                    terms = terms?.let {
                                        // The stacked offer's terms are paired with a fixed string
                                        // resource, and a stacked offer without terms gives null.
                                        StackedOfferTerms(
                                            StringOrResValue.ResValue(R.string.mastercard_easy_savings_terms),
                                            it
                                        )
                                    }
                                )
                            )
                        }
                    )
                }

            })
            is Failure -> res
        }
    }

    /**
     * Maps each online offer to OnlineOffer, with no discount filter unlike the in-store fetch.
     */
    suspend fun fetchOnlineOffers(
        offset: Int, pageSize: Int
    ): Either<List<OnlineOffer>, ErrorInfo> {
        // The service takes pageSize before offset, the reverse of this method's parameter order.
        val res = rewardsService.getOnlineOffers(pageSize, offset)
        return when (res) {
            is Success -> Success(res.value.mapNotNull {
                if (it.programType == ProgramType.UNKNOWN) return@mapNotNull null
                it.run {
                    OnlineOffer(
                        merchantId = merchant.merchantId,
                        description = merchant.description,
                        category = merchant.category,
                        websiteUrl = merchant.websiteUrl,
                        merchantName = merchant.name,
                        logoUrl = merchant.logoUrl,
                        expirationDate = DateParser.parse(expirationDate),
                        discountPercent = discountPercent,
                        discountFlat = discountFlat,
                        terms = terms,
                        programType = programType,
                        offerType = offerType
                    )
                }
            })
            is Failure -> res
        }
    }

    /**
     * Builds one merchant with all its offers, and its top-level terms are taken from the first
     * offer.
     */
    suspend fun fetchMerchant(merchantId: String): Either<RewardsMerchant, ErrorInfo> {
        val res = rewardsService.getRewardsMerchant(merchantId)
        return when (res) {
            is Success -> res.value.run {
                Success(
                    RewardsMerchant(
                        id = id,
                        name = name,
                        description = description,
                        category = category,
                        logoUrl = logoUrl,
                        websiteUrl = websiteUrl,
                        terms = offers.firstOrNull()?.terms,
                        offers = offers.map {
                            RewardsOffer(
                                offerType = it.offerType,
                                discountPercent = it.discountPercent,
                                discountFlat = it.discountFlat,
                                terms = it.terms,
                                expirationDate = it.expirationDate?.let { date -> LocalDate.parse(
                                    date, DateTimeFormatter.ISO_INSTANT.withZone(
                                        ZoneOffset.UTC
                                    )
                                ) }
                            )
                        }
                    )
                )
            }
            is Failure -> res
        }
    }

    /**
     * Copies each exclusive offer field for field and wraps the list in Success; an empty response
     * gives an empty list.
     */
    suspend fun fetchExclusiveOffers(): Either<List<ExclusiveOffer>, ErrorInfo> {
        val res = rewardsService.getExclusiveOffers()
        return when (res) {
            is Success -> res.value.map {
                ExclusiveOffer(
                    terms = it.terms,
                    logoUrl = it.logoUrl,
                    name = it.name,
                    discountPercent = it.discountPercent,
                    backgroundImageUrl = it.backgroundImageUrl,
                    description = it.description,
                    type = it.type,
                )
            }.let { Success(it) }
            is Failure -> res
        }
    }

    /**
     * Copies each featured offer and wraps the list in Success; an empty response gives an empty
     * list.
     */
    suspend fun fetchFeaturedOffers(): Either<List<FeaturedOffer>, ErrorInfo> {
        val res = rewardsService.getFeaturedOffers()
        return when (res) {
            is Success -> res.value.map {
                 FeaturedOffer(
                     title = it.title,
                     subtitle = it.subtitle,
                     description = it.description,
                     terms = it.terms,
                     logoUrl = it.imageUrl,
                     backgroundImageUrl = it.backgroundImageUrl,
                     offerLink = it.offerLink,
                 )
            }.let { Success(it) }
            is Failure -> res
        }
    }

}
