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
import app.rewards.model.TermsAction
import app.rewards.model.TermsTarget
import app.theme.DarkModeCheck
import app.statements.ui.DoubleFormat
import app.statements.ui.TermsDataMapper
import app.statements.ui.logError
import app.statements.ui.pick
import app.text3.toTitleCase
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

    override fun createInitialState(): RewardsDetailsStateHolder {
        val rewards = rewardsRepository.getRewards()
        // Program type priority is UBER_EARNER, then INSTACART_CARD, then KARD as the fallback, so
        // a user enrolled in both Uber and Instacart is treated as UBER_EARNER.
        val rewardsProgramType = when {
            rewards.contains(ProgramType.UBER_EARNER) -> ProgramType.UBER_EARNER
            rewards.contains(ProgramType.INSTACART_CARD) -> ProgramType.INSTACART_CARD
            else -> ProgramType.KARD
        }
        // The deep-link state starts with no offer and no location, only the merchant id, because
        // the offer is fetched later in loadProgramDetails.
        return when (val loadedInput = input as RewardsDetailsInput) {
            is RewardsDetailsInput.OfferItem ->
                RewardsDetailsStateHolder(loadedInput.offer, loadedInput.userLocation, null, rewardsProgramType)
            is RewardsDetailsInput.DeepLink ->
                RewardsDetailsStateHolder(null, null, loadedInput.merchantId, rewardsProgramType)
        }
    }

    /**
     * Analytics for offer details are sent from here, so they fire each time the view state is
     * rebuilt, and only when the offer has a merchant id.
     */
    override fun toViewState(stateHolder: RewardsDetailsStateHolder): ViewState {
        return when (val loadedInput = input as RewardsDetailsInput) {
            is RewardsDetailsInput.OfferItem -> {
                val offer = loadedInput.offer
                val rewardsProgramType = stateHolder.rewardsProgramType
                when (offer) {
                    is InStoreOffer -> {
                        val merchantId = offer.merchantId
                        val type = offer.type
                        if (merchantId != null) {
                            analytics.trackOfferDetails(offer.merchantName, merchantId, type.analyticsName())
                        }
                        // categoryValue wins when present; otherwise the industry type name in
                        // title case is used, and both missing gives a null description.
                        val description = if (offer.categoryValue == null) offer.industryType?.name?.toTitleCase() else offer.categoryValue
                        val stackedOffer = offer.stackedOffer
                        val stackedOfferTerms = stackedOffer?.terms
                        var offerCardValues = buildOfferActions(
                            discountValue = offer.discountValue,
                            expiresValue = offer.expirationDate?.format(DateFormats.zonedDateFormat),
                            rewardsProgramType = rewardsProgramType,
                            forMastercardEasySavings = offer.forMastercardEasySavings && stackedOffer == null
                        )
                        // Stacked Mastercard offers show the extra discount in the bottom section
                        if (stackedOffer is MastercardStackedOffer) {
                            // Keeps the top discount details from buildOfferActions but replaces
                            // the subtitle, shows the badge and moves the stacked discount percent
                            // into the bottom section.
                            offerCardValues = OfferCardValues(
                                top = OfferCardTop(
                                    details = offerCardValues.top.details,
                                    subtitle = StringOrResValue.ResValue(R.string.one_more_step_to_enable_offer)
                                ),
                                isBadgeVisible = true,
                                bottom = OfferCardBottom(
                                    details = OfferDetails(
                                        StringOrResValue.ResValue(
                                            R.string.offer_discount_value_format,
                                            DoubleFormat.format(stackedOffer.discountPercent)
                                        ),
                                        StringOrResValue.ResValue(R.string.off_discount_tag)
                                    ),
                                    subtitle = StringOrResValue.ResValue(R.string.redeemable_until_offer_expiration_date)
                                )
                            )
                        }
                        InStoreOffer2(
                            merchantName = offer.merchantName,
                            description = description,
                            categoryValue = offer.descriptionValue,
                            currentLocation = loadedInput.userLocation,
                            merchantLocation = LatLng(offer.latitude, offer.longitude),
                            landscapeLogoUrl = offer.landscapeLogoUrl,
                            websiteUrl = offer.termsLink,
                            offerPhoneNumber = offer.phoneNumber,
                            offerAddress = offer.address,
                            stackedOfferTermsLink = stackedOfferTerms,
                            operatingHours = offer.operatingHours,
                            discountChipRes = if (type == OfferStatus.ATPUMP) R.string.offer_chip_atpump_label else R.string.offer_chip_instore_label,
                            offerLogo = OfferLogoProperties(
                                size = 80f,
                                url = TermsDataMapper.mapDescription2(offer),
                                placeholderRes = offer.offerDialogPlaceholderRes,
                                badge = offer.badgeValue?.let { OfferBadge(37, 31, 18, it.toInt()) },
                                programType = offer.programType
                            ),
                            offerCardValues = offerCardValues,
                            forMastercardTapToPayOffer = false,
                            isDarkModeEnabled = isDarkModeEnabled.isEnabled(),
                        )
                    }
                    is FeaturedOffer -> {
                        FeaturedOffer2(
                            merchantId = offer.merchantId,
                            title = offer.titleValue,
                            subtitleValue = offer.subtitleValue,
                            offerLink = offer.offerLinkValue,
                            description = offer.descriptionValue,
                            offerLogo = OfferLogoProperties(
                                size = 80f,
                                url = TermsDataMapper.mapDescription2(offer),
                                placeholderRes = R.drawable.offer_logo_placeholder_expanded_rectangle,
                                badge = null,
                                programType = ProgramType.UNKNOWN
                            ),
                        )
                    }
                    is ExclusiveOffer -> {
                        ExclusiveOffer2(
                            merchantId = offer.merchantId,
                            title = offer.titleValue,
                            termsAndConditions = offer.termsAndConditions,
                            discountChipRes = if (offer.type == OfferStatus.ATPUMP) R.string.offer_chip_atpump_label else R.string.offer_chip_instore_label,
                            offerLogo = OfferLogoProperties(
                                size = 80f,
                                url = TermsDataMapper.mapDescription2(offer),
                                placeholderRes = R.drawable.offer_logo_placeholder_expanded_rectangle,
                                badge = null,
                                programType = ProgramType.UNKNOWN
                            ),
                            offerCardValues = buildOfferActions(
                                discountValue = DoubleFormat.format(offer.discountAmount),
                                expiresValue = null,
                                rewardsProgramType = rewardsProgramType,
                                forMastercardEasySavings = false
                            )
                        )
                    }
                    is OnlineOffer -> {
                        val offerMerchantId = offer.merchantId
                        if (offerMerchantId != null) {
                            analytics.trackOfferDetails(offer.merchantName, offerMerchantId, offer.offerType.lowercase(Locale.ROOT))
                        }
                        OnlineOffer2(
                            title = offer.merchantName,
                            description = offer.category,
                            termsAndConditions = offer.description,
                            clickUrl = offer.termsLink,
                            scanCodeImageUrl = offer.offerLogoUrl,
                            offerLogo = OfferLogoProperties(
                                size = 80f,
                                url = TermsDataMapper.mapDescription2(offer),
                                placeholderRes = R.drawable.offer_logo_placeholder_expanded_rectangle,
                                badge = null,
                                programType = offer.programType
                            ),
                            offerCardValues = buildOfferActions(
                                discountValue = offer.discountUpTo,
                                expiresValue = offer.expirationDate?.format(DateFormats.zonedDateFormat),
                                rewardsProgramType = rewardsProgramType,
                                forMastercardEasySavings = false
                            )
                        )
                    }
                }
            }
            is RewardsDetailsInput.DeepLink -> RewardsDetailsDialog
        }
    }

    internal suspend fun loadOfferDetails() {
        when (val loadedInput = input as RewardsDetailsInput) {
            is RewardsDetailsInput.OfferItem -> {
                (loadedInput.offer as? InStoreOffer)?.let {
                    loadInStoreDetails(it)
                    // Runs after loadInStoreDetails returns, including the early returns, so the
                    // tap-to-pay flag is always cleared 500 ms later.
                    clearErrorAfterDelay()
                }
            }
            is RewardsDetailsInput.DeepLink -> {
                val merchantId = loadedInput.merchantId
                // The program type is read again here rather than taken from the initial state
                // holder.
                val stateHolder = loadRewardsProgram()
                loadProgramDetails(merchantId, stateHolder.rewardsProgramType)
            }
        }
    }

    /**
     * Loading runs every time the screen becomes visible, so the merchant request may repeat on
     * each return to the screen; hiding it starts nothing.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            viewModelScope.launch(dispatcher) {
                loadOfferDetails()
            }
        }
    }

    private suspend fun loadProgramDetails(merchantId: String, rewardsProgramType: ProgramType) {
        try {
            when (val result = rewardsRepository.rewardsService.getMerchantDetails(merchantId)) {
                is Success -> {
                    val merchantDetails = result.value
                    // The first online offer that has not expired yet is shown
                    val offer = merchantDetails.offers.firstOrNull {
                        val expirationDate = it.expirationDate
                        it.offerType == "ONLINE" && expirationDate != null && expirationDate.isAfter(LocalDate.now())
                    }
                    val isNewRewardsProgram = rewardsProgramType == ProgramType.KARD
                    // For KARD the merchant logo goes through TermsDataMapper.mapLink with
                    // VIEW/BROWSE; other program types keep the raw logoUrl from the merchant
                    // details.
                    var logoUrl = merchantDetails.logoUrl
                    if (isNewRewardsProgram) {
                        logoUrl = TermsDataMapper.mapLink(logoUrl, TermsAction.VIEW, TermsTarget.BROWSE)
                    }
                    val offerLogo = OfferLogoProperties(
                        url = logoUrl,
                        placeholderRes = R.drawable.offer_logo_placeholder_expanded_rectangle,
                        badge = null,
                        programType = isNewRewardsProgram.pick(ProgramType.KARD)
                    )
                    if (offer != null) {
                        applyStateUpdate {
                            completeOnline(
                                merchantDetails,
                                offer,
                                rewardsProgramType,
                                offerLogo
                            )
                        }
                    } else {
                        emitEffect(
                            RewardsDetailsUiEffect.ShowErrorDialogAndClose(
                                DialogContent.Error(message = StringOrResValue.ResValue(R.string.retailer_location_miss))
                            )
                        )
                    }
                }
                is Failure -> {
                    Logger.logError(result.error)
                    emitEffect(RewardsDetailsUiEffect.ShowErrorDialogAndClose(result.error.dialogContent))
                }
            }
        } catch (error: Exception) {
            val dialogContent = DialogContent.Error(code = 905)
            val unknownError = UnknownError(error, 905, dialogContent)
            Logger.error(error)
            emitEffect(RewardsDetailsUiEffect.ShowErrorDialogAndClose(dialogContent))
            Either.failure(unknownError)
        }
    }

    private suspend fun loadInStoreDetails(offer: InStoreOffer) {
        // Terms are only fetched from the merchant when the offer has none of its own
        if (!offer.termsLink.isNullOrBlank()) return
        val merchantId = offer.merchantId ?: return
        try {
            when (val result = rewardsRepository.rewardsService.getMerchantDetails(merchantId)) {
                is Success -> {
                    val merchant = result.value
                    // The short pause comes before the state update so it lands after the view
                    // state built from the input offer.
                    delay(50L)
                    // Only an InStoreOffer2 state gets the merchant's terms link; any other state
                    // is returned unchanged.
                    updateViewState { (this as? InStoreOffer2)?.copy(websiteUrl = merchant.termsLink) ?: this }
                }
                is Failure -> Logger.logError(result.error)
            }
        } catch (error: Exception) {
            val dialogContent = DialogContent.Error(code = 905)
            val unknownError = UnknownError(error, 905, dialogContent)
            Logger.error(error)
            Either.failure(unknownError)
        }
    }

    /**
     * Resets forMastercardTapToPayOffer to null on an InStoreOffer2 state; other states pass
     * through unchanged.
     */
    private suspend fun clearErrorAfterDelay() {
        delay(500L)
        updateViewState { (this as? InStoreOffer2)?.copy(forMastercardTapToPayOffer = null) ?: this }
    }

    /**
     * Builds the offer card. With forMastercardEasySavings the discount is formatted through
     * offer_discount_value_format with an "off" tag; otherwise the raw discount string is shown
     * next to the rewards details label. A null expiresValue leaves the top subtitle empty.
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
                        R.string.offer_discount_value_format,
                        discountValue
                    ),
                    StringOrResValue.ResValue(R.string.off_discount_tag)
                ) else OfferDetails(
                    StringOrResValue.StringValue(discountValue),
                    StringOrResValue.ResValue(R.string.rewards_offer_details)
                ),
                subtitle = expiresValue?.let { StringOrResValue.ResValue(R.string.offer_expires_format, it) }
            ),
            isBadgeVisible = false,
            bottom = OfferCardBottom(
                details = null,
                subtitle = when {
                    // Easy-savings takes priority over the program type when choosing the bottom
                    // subtitle; Uber and Instacart programs get the enable-offer prompt and every
                    // other program falls back to the link text.
                    forMastercardEasySavings -> StringOrResValue.ResValue(R.string.redeemable_until_offer_expiration_date)
                    rewardsProgramType == ProgramType.UBER_EARNER || rewardsProgramType == ProgramType.INSTACART_CARD -> StringOrResValue.ResValue(R.string.one_more_step_to_enable_offer)
                    else -> StringOrResValue.ResValue(R.string.href_open_hyphen_link)
                }
            )
        )
}
