/*
 * Builds the rewards offer details screen from one of two inputs: an offer passed in, or a
 * merchant id from a deep link. createInitialState picks the rewards program and stores the offer
 * or the merchant id. toViewState maps the offer's concrete type to an InStore, Featured,
 * Exclusive or Online state, and falls back to RewardsDetailsDialog. Each time the screen becomes
 * visible, loadOfferDetails fetches the merchant. For in-store offers it fills in missing terms
 * and then shows the map; for deep links it builds an Online state or emits
 * ShowErrorDialogAndClose. buildOfferActions builds the discount card for every state that has
 * one.
 */
package app.offers

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.badge.OfferBadge
import app.logging.Logger
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.models.failure
import app.dialog.state.ViewState
import app.mvi.BaseViewModel
import app.repository.RewardsRepository
import app.rewards.model.MastercardStackedOffer
import app.rewards.model.OfferStatus
import app.rewards.model.ProgramType
import app.rewards.model.RewardsMerchant
import app.rewards.model.RewardsOffer
import app.theme.DarkModeCheck
import app.statements.ui.DoubleFormat
import app.statements.ui.TermsDataMapper
import app.statements.ui.logError
import util.valueIf
import app.text3.capitalize
import money.formatCents
import util.asAtxPercent
import app.ui.format.DateFormats
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.rewards.ExclusiveOffer
import com.alleria.models.api.rewards.FeaturedOffer
import com.alleria.models.api.rewards.InStoreOffer
import com.alleria.models.api.rewards.OnlineOffer
import com.alleria.networking.api.models.Either
import com.alleria.rewards.impl.details.RewardsDetailsInput
import com.alleria.rewards.impl.details.RewardsDetailsStateHolder
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.util.Locale
import theme.OfferLogoProperties

/**
 * Every coroutine this class starts runs on dispatcher inside viewModelScope, so that work is
 * cancelled when the view model is cleared. isDarkModeEnabled is read again each time an InStore
 * state is built.
 */
internal class RewardsDetailsViewModel(
    private val rewardsRepository: RewardsRepository,
    internal val analytics: EventTracker,
    private val isDarkModeEnabled: DarkModeCheck,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) :
    BaseViewModel<RewardsDetailsStateHolder, ViewState>(
        savedStateHandle
    ) {

    init {
        initialize()
    }

    /** Runs a screen action ([handleOfferAction]). */
    fun handleAction(action: OfferAction) {
        // Each action starts its own coroutine without waiting for or cancelling earlier ones, so
        // two actions sent close together can run at the same time.
        viewModelScope.launch(dispatcher) { handleOfferAction(action, this@RewardsDetailsViewModel) }
    }

    /** Sends a one-off effect to the screen. */
    fun handleOutput(output: OfferOutput) = emitEffect(output)

    override fun createInitialState(): RewardsDetailsStateHolder {
        val rewards = rewardsRepository.getRewards()
        // The program type is chosen by priority: UBER_EARNER beats INSTACART_CARD, and anything
        // else becomes KARD. For example, rewards holding both UBER_EARNER and INSTACART_CARD give
        // UBER_EARNER, and an empty list gives KARD.
        val rewardsProgramType = when {
            rewards.contains(ProgramType.UBER_EARNER) -> ProgramType.UBER_EARNER
            rewards.contains(ProgramType.INSTACART_CARD) -> ProgramType.INSTACART_CARD
            else -> ProgramType.KARD
        }
        // The input must be a RewardsDetailsInput or the cast throws ClassCastException. An offer
        // item keeps its offer and user location with no merchant id. A deep link keeps only the
        // merchant id, so its offer is built later by loadProgramDetails.
        return when (val loadedInput = input as RewardsDetailsInput) {
            is RewardsDetailsInput.OfferItem ->
                RewardsDetailsStateHolder(loadedInput.offer, loadedInput.userLocation, null, rewardsProgramType)
            is RewardsDetailsInput.DeepLink ->
                RewardsDetailsStateHolder(null, null, loadedInput.merchantId, rewardsProgramType)
        }
    }

    override fun toViewState(stateHolder: RewardsDetailsStateHolder): ViewState {
        // The offer is read from the input, not from stateHolder; only the program type comes from
        // the holder. A deep link, or any offer type not matched below, maps to
        // RewardsDetailsDialog, which stays until loadProgramDetails calls updateViewState.
        return when (val loadedInput = input as RewardsDetailsInput) {
            is RewardsDetailsInput.OfferItem -> {
                val offer = loadedInput.offer
                val rewardsProgramType = stateHolder.rewardsProgramType
                when (offer) {
                    is InStoreOffer -> {
                        val merchantId = offer.merchantId
                        val type = offer.type
                        // The analytics event is sent from inside this mapping, so it fires every
                        // time the mapping runs for an in-store offer that has a merchant id.
                        // Offers without a merchant id are never tracked.
                        if (merchantId != null) {
                            analytics.trackOfferDetails(offer.merchantName, merchantId, type.analyticsName())
                        }
                        // Only a null category falls back to the capitalized industry type name.
                        // An empty category string is kept, and a null industry type leaves the
                        // value null. The result is passed as the state's category, while
                        // offer.description stays the description.
                        val description = if (offer.category == null) offer.industryType?.name?.capitalize() else offer.category
                        val stackedOffer = offer.stackedOffer
                        val stackedOfferTerms = stackedOffer?.terms
                        // The easy-savings layout is turned off whenever a stacked offer exists,
                        // so in that case the top card shows the plain discount label with the
                        // details text.
                        var offerCardValues = buildOfferActions(
                            discountValue = offer.discountLabel,
                            expiresValue = offer.expirationDate?.format(DateFormats.zonedDateFormat),
                            rewardsProgramType = rewardsProgramType,
                            forMastercardEasySavings = offer.forMastercardEasySavings && stackedOffer == null
                        )
                        // Stacked Mastercard offers show the extra discount in the bottom section
                        if (stackedOffer is MastercardStackedOffer) {
                            // This replaces the whole card. The top keeps its discount details,
                            // but the expiry subtitle built above is dropped for the enable-offer
                            // text. The badge is shown, and the bottom gets the stacked discount
                            // percent with the redeem-until-expiration text.
                            offerCardValues = OfferCardValues(
                                top = OfferCardTop(
                                    details = offerCardValues.top.details,
                                    subtitle = StringOrResValue.ResValue(R.string.one_more_step_to_enable_offer)
                                ),
                                isBadgeVisible = true,
                                bottom = OfferCardBottom(
                                    details = OfferDetails(
                                        StringOrResValue.ResValue(
                                            DoubleFormat.format(stackedOffer.discountPercent),
                                            value = R.string.offer_discount_value_format
                                        ),
                                        StringOrResValue.ResValue(R.string.off_discount_tag)
                                    ),
                                    subtitle = StringOrResValue.ResValue(R.string.redeemable_until_offer_expiration_date)
                                )
                            )
                        }
                        // showMap starts false, and clearErrorAfterDelay sets it after loading.
                        // The chip shows the at-pump label only for OfferStatus.ATPUMP and the
                        // in-store label for every other status.
                        InStore(
                            name = offer.merchantName,
                            category = description,
                            description = offer.description,
                            userLocation = loadedInput.userLocation,
                            offerLocation = LatLng(offer.latitude, offer.longitude),
                            offerTerms = offer.terms,
                            websiteUrl = offer.websiteUrl,
                            phone = offer.phone,
                            address = offer.address,
                            stackedOfferTerms = stackedOfferTerms,
                            operatingHours = offer.operatingHours,
                            locationChipLabelRes = if (type == OfferStatus.ATPUMP) R.string.offer_chip_atpump_label else R.string.offer_chip_instore_label,
                            offerLogoProperties = OfferLogoProperties(
                                size = 80f,
                                url = offer.logoUrl,
                                placeholderRes = offer.badgeIcon,
                                badge = offer.easySavingsIcon?.let { OfferBadge(37, 31, 18, it) },
                                programType = offer.programType
                            ),
                            offerCardValues = offerCardValues,
                            showMap = false,
                            isDarkModeEnabled = isDarkModeEnabled.isEnabled(),
                        )
                    }
                    is FeaturedOffer -> {
                        // Featured offers get no discount card and no analytics event, and their
                        // logo uses the expanded placeholder with an UNKNOWN program type.
                        Featured(
                            name = offer.title,
                            subtitle = offer.subtitle,
                            description = offer.description,
                            offerLink = offer.offerLink,
                            terms = offer.terms,
                            offerLogoProperties = OfferLogoProperties(
                                size = 80f,
                                url = offer.logoUrl,
                                placeholderRes = R.drawable.offer_logo_placeholder_expanded_rectangle,
                                badge = null,
                                programType = ProgramType.UNKNOWN
                            ),
                        )
                    }
                    is ExclusiveOffer -> {
                        // Exclusive offers send no analytics and have no expiry subtitle. They
                        // never use the easy-savings layout, and their discount is the formatted
                        // percent.
                        Exclusive(
                            name = offer.name,
                            description = offer.description,
                            offerTerms = offer.terms,
                            locationChipLabelRes = if (offer.type == OfferStatus.ATPUMP) R.string.offer_chip_atpump_label else R.string.offer_chip_instore_label,
                            offerLogoProperties = OfferLogoProperties(
                                size = 80f,
                                url = offer.logoUrl,
                                placeholderRes = R.drawable.offer_logo_placeholder_expanded_rectangle,
                                badge = null,
                                programType = ProgramType.UNKNOWN
                            ),
                            offerCardValues = buildOfferActions(
                                discountValue = DoubleFormat.format(offer.discountPercent),
                                expiresValue = null,
                                rewardsProgramType = rewardsProgramType,
                                forMastercardEasySavings = false
                            )
                        )
                    }
                    is OnlineOffer -> {
                        val offerMerchantId = offer.merchantId
                        if (offerMerchantId != null) {
                            // Locale.ROOT keeps the lowercased offer type the same whatever the
                            // device locale, for example in Turkish, where default-locale
                            // lowercasing changes the letter I.
                            analytics.trackOfferDetails(offer.merchantName, offerMerchantId, offer.offerType.lowercase(Locale.ROOT))
                        }
                        Online(
                            name = offer.merchantName,
                            category = offer.category,
                            description = offer.description,
                            offerTerms = offer.terms,
                            websiteUrl = offer.websiteUrl,
                            offerLogoProperties = OfferLogoProperties(
                                size = 80f,
                                url = offer.logoUrl,
                                placeholderRes = R.drawable.offer_logo_placeholder_expanded_rectangle,
                                badge = null,
                                programType = offer.programType
                            ),
                            offerCardValues = buildOfferActions(
                                discountValue = offer.discountLabel,
                                expiresValue = offer.expirationDate?.format(DateFormats.zonedDateFormat),
                                rewardsProgramType = rewardsProgramType,
                                forMastercardEasySavings = false
                            )
                        )
                    }
                    else -> RewardsDetailsDialog
                }
            }
            is RewardsDetailsInput.DeepLink -> RewardsDetailsDialog
        }
    }

    internal suspend fun loadOfferDetails() {
        // Offer items other than InStoreOffer load nothing here. A deep link reads the program
        // type that createInitialState stored, through loadState, before fetching.
        when (val loadedInput = input as RewardsDetailsInput) {
            is RewardsDetailsInput.OfferItem -> {
                (loadedInput.offer as? InStoreOffer)?.let {
                    loadInStoreDetails(it)
                    // Runs after loadInStoreDetails returns, including the early returns, so the
                    // map is always shown 500 ms later.
                    clearErrorAfterDelay()
                }
            }
            is RewardsDetailsInput.DeepLink -> {
                val merchantId = loadedInput.merchantId
                val stateHolder = loadState()
                loadProgramDetails(merchantId, stateHolder.rewardsProgramType)
            }
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            // The whole load runs again each time the screen becomes visible, so the merchant is
            // fetched again and the map delay restarts on every return. Hiding the screen does not
            // cancel a load already running.
            viewModelScope.launch(dispatcher) {
                loadOfferDetails()
            }
        }
    }

    private suspend fun loadProgramDetails(merchantId: String, rewardsProgramType: ProgramType) {
        try {
            // An exception thrown while fetching or handling the result goes to the catch below,
            // which logs it, shows a generic error dialog and closes the screen.
            when (val result = rewardsRepository.rewardsManager.fetchMerchant(merchantId)) {
                is Success -> {
                    val merchantDetails = result.value
                    // The first online offer that has not expired yet is shown
                    val offer = merchantDetails.offers.firstOrNull {
                        val expirationDate = it.expirationDate
                        it.offerType == "ONLINE" && expirationDate != null && expirationDate.isAfter(LocalDate.now())
                    }
                    // Only KARD counts as the new program. That flag, passed through valueIf, sets
                    // the program type given to the logo.
                    val isNewRewardsProgram = rewardsProgramType == ProgramType.KARD
                    // Every program type shows the merchant's own logo URL.
                    val logoUrl = merchantDetails.logoUrl
                    val offerLogo = OfferLogoProperties(
                        size = 80f,
                        url = logoUrl,
                        placeholderRes = R.drawable.offer_logo_placeholder_expanded_rectangle,
                        badge = null,
                        programType = valueIf(isNewRewardsProgram, ProgramType.KARD)
                    )
                    if (offer != null) {
                        updateViewState {
                            // completeOnline takes the name, category, description and website
                            // from the merchant, but takes terms from the offer first. The
                            // discount uses the percent, then the flat amount formatted from
                            // cents, and becomes an empty string when both are null.
                            completeOnline(
                                merchantDetails,
                                offer,
                                rewardsProgramType,
                                offerLogo
                            )
                        }
                    } else {
                        // A merchant with no usable online offer closes the screen with the
                        // retailer-location message instead of showing an empty state.
                        emitEffect(
                            ShowErrorDialogAndClose(
                                DialogContent.Error(message = StringOrResValue.ResValue(R.string.retailer_location_miss))
                            )
                        )
                    }
                }
                is Failure -> {
                    // The dialog shown here is the failure's own dialog content, so its message
                    // comes from the error the repository returned.
                    Logger.logError(result.error)
                    emitEffect(ShowErrorDialogAndClose(result.error.dialogContent))
                }
            }
        } catch (error: Exception) {
            val dialogContent = DialogContent.Error(responseCode = 905)
            val unknownError = UnknownError(error, 905, dialogContent)
            Logger.error(error)
            emitEffect(ShowErrorDialogAndClose(dialogContent))
            Either.failure(unknownError)
        }
    }

    private suspend fun loadInStoreDetails(offer: InStoreOffer) {
        // Terms are only fetched from the merchant when the offer has none of its own
        if (!offer.terms.isNullOrBlank()) return
        // A null merchant id also skips the fetch, so the terms stay as the offer had them.
        val merchantId = offer.merchantId ?: return
        // Unlike loadProgramDetails, a failed or throwing fetch here only logs. No effect is
        // emitted, so the screen stays open without terms.
        try {
            when (val result = rewardsRepository.rewardsManager.fetchMerchant(merchantId)) {
                is Success -> {
                    val merchant = result.value
                    // Waits 50 ms after the response arrives before writing the terms into the
                    // state.
                    delay(50L)
                    // Only an InStore state gets the merchant's terms; any other state is returned
                    // unchanged.
                    updateViewState { (this as? InStore)?.copy(offerTerms = merchant.terms) ?: this }
                }
                is Failure -> Logger.logError(result.error)
            }
        } catch (error: Exception) {
            val dialogContent = DialogContent.Error(responseCode = 905)
            val unknownError = UnknownError(error, 905, dialogContent)
            Logger.error(error)
            Either.failure(unknownError)
        }
    }

    /**
     * Shows the map on an InStore state 500 ms after loading; other states pass through
     * unchanged.
     */
    private suspend fun clearErrorAfterDelay() {
        // loadOfferDetails awaits loadInStoreDetails first, so the map appears 500 ms after the
        // terms fetch finishes or is skipped, not 500 ms after the screen opens.
        delay(500L)
        updateViewState { (this as? InStore)?.copy(showMap = true) ?: this }
    }

    /** The online offer of a merchant opened from a link, with the merchant's texts and logo. */
    private fun completeOnline(
        merchant: RewardsMerchant,
        offer: RewardsOffer,
        rewardsProgramType: ProgramType,
        offerLogo: OfferLogoProperties,
    ): Online = Online(
        name = merchant.name,
        category = merchant.category,
        description = merchant.description,
        offerTerms = offer.terms ?: merchant.terms,
        websiteUrl = merchant.websiteUrl,
        offerCardValues = buildOfferActions(
            discountValue = offer.discountPercent?.asAtxPercent() ?: offer.discountFlat?.formatCents() ?: "",
            expiresValue = offer.expirationDate?.format(DateFormats.zonedDateFormat),
            rewardsProgramType = rewardsProgramType,
            forMastercardEasySavings = false
        ),
        offerLogoProperties = offerLogo,
    )

    /**
     * Builds the card in two parts, and the badge and bottom details are always off here. With
     * easy savings, the discount is put into the discount-value format next to the off tag.
     * Otherwise the raw label is shown next to the details text. The top expiry subtitle exists
     * only when expiresValue is non-null.
     */
    fun buildOfferActions(
        discountValue: String,
        expiresValue: String?,
        rewardsProgramType: ProgramType,
        forMastercardEasySavings: Boolean,
    ) =
        OfferCardValues(
            top = OfferCardTop(
                details = if (forMastercardEasySavings) OfferDetails(
                    StringOrResValue.ResValue(
                        discountValue,
                        value = R.string.offer_discount_value_format
                    ),
                    StringOrResValue.ResValue(R.string.off_discount_tag)
                ) else OfferDetails(
                    StringOrResValue.StringValue(discountValue),
                    StringOrResValue.ResValue(R.string.rewards_offer_details)
                ),
                subtitle = expiresValue?.let { StringOrResValue.ResValue(it, value = R.string.offer_expires_format) }
            ),
            isBadgeVisible = false,
            bottom = OfferCardBottom(
                details = null,
                subtitle = when {
                    // Checked first, so easy savings overrides the program text. For example, an
                    // UBER_EARNER card with easy savings gets the redeem-until text, and a KARD
                    // card without it falls through to the link text.
                    forMastercardEasySavings -> StringOrResValue.ResValue(R.string.redeemable_until_offer_expiration_date)
                    rewardsProgramType == ProgramType.UBER_EARNER || rewardsProgramType == ProgramType.INSTACART_CARD -> StringOrResValue.ResValue(R.string.one_more_step_to_enable_offer)
                    else -> StringOrResValue.ResValue(R.string.href_open_hyphen_link)
                }
            )
        )
}
