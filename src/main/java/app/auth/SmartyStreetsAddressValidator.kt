/*
 * Checks a postal address with the SmartyStreets US street client. validate builds a strict lookup
 * that asks for at most one candidate and sends it. When a candidate comes back,
 * smartyStreetsAddress maps it into an Address. No candidate gives back the input marked
 * undeliverable. Any exception while sending or mapping becomes a 905 failure.
 */
package app.auth

import app.logging.Logger.ErrorLogger
import app.models.UnknownError
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.profile.Address
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.failure
import com.alleria.networking.api.models.success
import app.models.ErrorInfo
import com.smartystreets.api.us_street.Client
import com.smartystreets.api.us_street.Lookup
import com.smartystreets.api.us_street.MatchType

class SmartyStreetsAddressValidator(private val smartyStreetsUsStreetClient: Client) {
    /**
     * Requires a non-empty lookup.result, because first() throws otherwise. validate checks for
     * this before calling.
     */
    private fun smartyStreetsAddress(lookup: Lookup): Address {
        val candidate = lookup.result.first()

        // Blank or null parts are dropped before joining, so "123", null, "Main", "St", "" gives
        // "123 Main St".
        val address1Components = listOf(
            candidate.components.primaryNumber,
            candidate.components.streetPredirection,
            candidate.components.streetName,
            candidate.components.streetSuffix,
            candidate.components.streetPostdirection
        )
            .filter { it.isNullOrBlank().not() }.joinToString(separator = " ")

        val address2Components = listOf(
            candidate.components.secondaryDesignator,
            candidate.components.secondaryNumber
        ).filter { it.isNullOrBlank().not() }

        // line2 is null when both secondary parts are blank; "Apt" and "4" give "Apt 4".
        val address2Line = when {
            address2Components.isEmpty() -> null
            else -> address2Components.joinToString(separator = " ")
        }

        val analysis = candidate.analysis
        // Deliverable only with a DPV match code of "Y" and vacant not "Y". A code of "D" sets the
        // missing-secondary flag instead.
        val deliverable = analysis.dpvMatchCode == "Y" && analysis.vacant != "Y"
        val poBox = candidate.metadata.recordType == "P"
        val missingSecondaryInfo = candidate.analysis.dpvMatchCode == "D"

        return Address(
            line1 = address1Components,
            line2 = address2Line,
            city = candidate.components.cityName,
            state = candidate.components.state,
            zip = candidate.components.zipCode,
            firstName = null,
            lastName = null,
            isDeliverable = deliverable,
            isPoBox = poBox,
            isMissingSecondaryInfo = missingSecondaryInfo
        )
    }

    fun validate(address: Address): Either<Address?, ErrorInfo> {
        return try {
            val lookup = Lookup()
            lookup.apply {
                street = address.line1
                secondary = address.line2
                city = address.city
                // A null state or zip is sent as an empty string, while line1 and line2 are passed
                // through as they are.
                state = address.state ?: ""
                zipCode = address.zip ?: ""
                maxCandidates = 1
                setMatch(MatchType.STRICT)
            }

            // A failed send is logged and rethrown, so the failure result below is returned for it.
            try {
                smartyStreetsUsStreetClient.send(lookup)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                throw e
            }

            // With no candidate, only isDeliverable changes, and every other field of the input is
            // kept.
            if (lookup.result.isEmpty()) return Either.success(address.copy(isDeliverable = false))
            Either.success(smartyStreetsAddress(lookup))
        } catch (e: Exception) {
            Either.failure(UnknownError(e, 905, DialogContent.Error(responseCode = 905)))
        }
    }
}
