/*
 * Resolves a workplace key to a location document id and, when removal is requested, decides
 * whether that organization should appear in the selector and whether its account should be
 * deleted. Each remote step runs inside safeApiCall, and any Failure is returned at once, so a
 * later step only runs after the earlier ones succeed. The settings and organization fetches run
 * concurrently, and the roster check runs only when the guard lets it through. The companion's
 * isAvailable turns card type, match result and the optional filter into the selector flag.
 */
package app.auth

import app.networking.safeApiCall
import app.location.LocationInfo
import app.organization.id.CheckKey
import app.organization.id.OrganizationId
import app.organization.id.StringCheckKey
import app.repository.UnauthenticatedLocationRepository
import app.repository.UnauthenticatedOrganizationsRepository
import app.wallet2.LocationPasscodeAndRosterMatchData
import com.alleria.models.api.organizations.Organization
import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.networking.api.models.success
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Holds no state of its own; every call goes through the three injected lookups.
 */
class OrganizationLookup(
    private val getOrganizationByLocationId: GetOrganizationByLocationId,
    private val unauthenticatedOrganizationsRepository: UnauthenticatedOrganizationsRepository,
    private val unauthenticatedLocationRepository: UnauthenticatedLocationRepository
) {
    /**
     * Looks up a location and optionally attempts to match roster information.
     */
    suspend fun lookupOrganization(
        locationId: CheckKey,
        firstName: String,
        lastName: String,
        email: String,
        phone: String,
        shouldRemoveOrgAccount: Boolean,
        androidAppPackageName: LocationInfo?,
    ): Either<LocationPasscodeAndRosterMatchData, ErrorInfo> {
        // An OrganizationId is resolved by fetching its organization and taking defaultLocationId,
        // or an empty string when that is absent. A StringCheckKey is already the document id. Any
        // other CheckKey subtype reaches error() inside safeApiCall.
        val organization: Either<String, ErrorInfo> =
            safeApiCall {
                when (locationId) {
                    is OrganizationId ->
                        when (
                            val result = unauthenticatedOrganizationsRepository.unauthenticatedOrganizationsManager
                                .fetchOrganization(locationId.value.toString())
                        ) {
                            is Success -> Either.success(result.value.defaultLocationId ?: "")
                            is Failure -> result
                        }

                    is StringCheckKey ->
                        Either.success(locationId.value)

                    else -> error("Unknown workplace key $locationId")
                }
            }

        // A Failure ends the whole lookup; its error side has the same type as the result's, so it
        // is returned unchanged.
        val documentId: String =
            when (organization) {
                is Success -> organization.value
                is Failure -> return organization
            }

        // Without removal, no settings, organization or roster call is made, and the result is
        // never shown in the selector or marked for deletion.
        if (!shouldRemoveOrgAccount) {
            return Either.success(LocationPasscodeAndRosterMatchData(false, documentId, false))
        }

        // coroutineScope returns only after both async calls finish. The card type result is
        // checked first, so when both fail, the card type error is the one returned.
        val cardTypeAndOrganization: Either<Pair<LocationInfo, Organization?>, ErrorInfo> =
            safeApiCall {
                // The card type and the organization are fetched in parallel
                val (cardTypeResult, organizationResult) = coroutineScope {
                    val cardTypeDeferred =
                        async {
                            unauthenticatedLocationRepository.unauthenticatedLocationManager.getUnauthenticatedSettings(documentId)
                        }
                    val organizationDeferred =
                        async {
                            getOrganizationByLocationId(documentId)
                        }
                    cardTypeDeferred.await() to organizationDeferred.await()
                }
                when (cardTypeResult) {
                    is Success ->
                        when (organizationResult) {
                            is Success ->
                                Either.success(cardTypeResult.value to organizationResult.value)

                            is Failure -> organizationResult
                        }

                    is Failure -> cardTypeResult
                }
            }

        val (cardType, org) =
            when (cardTypeAndOrganization) {
                is Success -> cardTypeAndOrganization.value
                is Failure -> return cardTypeAndOrganization
            }

        // Because && binds tighter than ||, the roster check is skipped when the organization is
        // missing, or its id is not numeric, or it does not require a roster match and the card
        // type is not ORGANIZATION. Example: requireRosterMatchBeforeKyc false with cardType
        // ORGANIZATION still goes on to the roster check.
        if (org == null || org.id.toLongOrNull() == null ||
            !org.requireRosterMatchBeforeKyc && cardType != LocationInfo.ORGANIZATION
        ) {
            return Either.success(
                LocationPasscodeAndRosterMatchData(
                    shouldShowInSelector =
                    isAvailable(
                        cardType,
                        false,
                        androidAppPackageName,
                    ),
                    documentId = documentId,
                    shouldDeleteOrg = false,
                ),
            )
        }

        // The guard above already returned when this parse gives null, so here it yields a Long.
        val organizationId = org.id.toLongOrNull()!!

        val isMatch: Either<Boolean, ErrorInfo> =
            safeApiCall {
                // A match flag the server leaves out counts as no match.
                when (
                    val match = unauthenticatedOrganizationsRepository.unauthenticatedOrganizationsManager
                        .checkRosterMatch(
                            orgId = organizationId,
                            firstName = firstName,
                            lastName = lastName,
                            phone = phone,
                            email = email,
                        )
                ) {
                    is Success -> Success(match.value == true)
                    is Failure -> match
                }
            }
        // Deletion is flagged only when the server reports no match and the organization requires
        // a roster match before KYC. Example: required true and match false give shouldDeleteOrg
        // true, while isAvailable receives false for the match.
        return when (isMatch) {
            is Success -> {
                val isRosterMatchFailure = !isMatch.value && org.requireRosterMatchBeforeKyc
                Either.success(
                    LocationPasscodeAndRosterMatchData(
                        shouldShowInSelector =
                        isAvailable(
                            cardType,
                            isMatch.value,
                            androidAppPackageName,
                        ),
                        documentId = documentId,
                        shouldDeleteOrg = isRosterMatchFailure,
                    ),
                )
            }

            is Failure ->
                isMatch
        }
    }

    /**
     * isAvailable needs no instance state and can be called directly on the class.
     */
    companion object {
        /**
         * Determines if an organization should be shown in the selector UI.
         *
         * @param cardType The [LocationInfo] of the organization.
         * @param isRosterMatch The result of the roster match attempt.
         * @param androidAppPackageName When set, only organizations of this card type are shown.
         * @return `true` if the organization should be available in the selector UI, otherwise `false`.
         */
        fun isAvailable(
            cardType: LocationInfo,
            isRosterMatch: Boolean,
            androidAppPackageName: LocationInfo?,
        ): Boolean {
            // When the filter is set, any other card type is hidden, whatever the roster result.
            if (androidAppPackageName != null && cardType != androidAppPackageName) {
                return false
            }
            // Branches on the constant's declaration position. The first constant is always shown,
            // the second only when there is no roster match, and the third never. Example: the
            // second constant with a match returns false.
            return when (cardType.ordinal) {
                0 -> true
                1 -> !isRosterMatch
                2 -> false
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
