/*
 * Acts as a one-argument function whose meaning depends on variant, using the five captured values
 * as typed inputs. Variant 0 casts its argument to OfferItem and builds a Standard offer from the
 * captured Offer, OfferReward, OfferDetailsViewModel, OfferCardType and OfferLogoProperties. Any
 * other variant copies an AccountMainStateHolder with its location, organization and account-type
 * fields replaced. The captured values must match the types each branch casts to, or invoke throws
 * ClassCastException.
 */
package app.offers

import com.alleria.account.core.impl.main.AccountMainArguments
import com.alleria.account.core.impl.main.AccountMainStateHolder
import com.alleria.models.api.ewa.OrganizationGroup

import common.Formatting

import app.ui.format.DateFormats

import format.NumberFormats

import rewards.Offer
import rewards.OfferCardType
import rewards.OfferReward

import theme.OfferLogoProperties

/** Variant 0 builds a new offer view state from the captured values, any other variant updates the account state holder. */
class StateUpdater(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val variant: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (variant) {
        0 -> {
            p1 as OfferItem
            val offer = first as Offer
            val name = offer.name
            val reward = second as OfferReward
            val amount = reward.amount
            val rewardText: String
            // Amount takes precedence over percentage: when amount is set the percentage is
            // ignored, and when both are null the reward text is an empty string.
            if (amount != null) {
                rewardText = Formatting.formatAmount(amount)
            } else {
                val percentage = reward.percentage
                rewardText = if (percentage != null) NumberFormats.formatPercentage(percentage) else ""
            }
            val expirationDate = reward.expirationDate
            val expirationText = expirationDate?.format(DateFormats.displayFormat)
            val cardValues = (third as OfferDetailsViewModel).createOfferCardValues(rewardText, expirationText, fourth as OfferCardType, false)
            val logoProperties = fifth as OfferLogoProperties
            val subtitle = offer.subtitle
            val description = offer.description
            val link = offer.link
            val terms = reward.terms
            Standard(name, subtitle, description, terms, link, cardValues, logoProperties)
        }
        else -> {
            // p1 must be an AccountMainStateHolder, and fields not named in copy keep their
            // current values.
            val holder = p1 as AccountMainStateHolder
            val orgName = fifth as String
            val accountTypeDetails = fourth as AccountMainArguments
            holder.copy(
                locationId = first as String,
                allLocations = second as List<Nothing>,
                orgGroup = third as OrganizationGroup,
                accountTypeDetails = accountTypeDetails,
                orgName = orgName,
            )
        }
    }
}
