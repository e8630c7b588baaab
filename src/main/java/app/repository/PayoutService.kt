/*
 * Loads organization settings, payout limits and pay groups through PayRepository. Fetched
 * settings are written into the organization preferences, and the time of each successful fetch is
 * recorded so loadSettingsCached can serve the stored copy for a minute instead of refetching.
 * Failures are passed back carrying the repository's error.
 */
package app.repository

import app.models.ErrorInfo
import com.alleria.models.api.ewa.OrganizationGroup
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.ewa.PayoutLimits
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.models.api.organizations.OrganizationPreferences
import app.pay.PayRepository
import app.config4.PayPreferencesStore as PayLocalStorage

class PayoutService(
        val payManager: PayRepository,
        private val payLocalStorage: PayLocalStorage,
        private val organizationRepository: OrganizationsRepository
) {

    /**
     * Epoch milliseconds of the last successful settings fetch, kept per instance; at 0 the first
     * cached load always fetches, since the current time minus 0 far exceeds 60000.
     */
    private var lastSyncTime = 0L

    suspend fun fetchOrganizationSettings(organizationId: String): Either<OrganizationSettings, ErrorInfo> {
        val settings = payManager.getOrganizationSettings(organizationId)

        return when (settings) {
            is Success -> {
                val value = settings.value
                // Missing preferences are replaced by a default OrganizationPreferences, and the
                // chat flag is copied from the fetched supportChatEnabled.
                organizationRepository.updateOrganizations { (it ?: OrganizationPreferences()).copy(organizationSettings = value, isChatEnabledForOrganization = value.supportChatEnabled) }
                // Set only on success, so a failed fetch leaves the cache window as it was.
                lastSyncTime = System.currentTimeMillis()
                Success(value)
            }
            is Failure -> Failure(settings.error)
        }
    }

    /**
     * Example: with a fetch at t=100000, a call at t=130000 without forceRefresh returns the
     * stored settings (30000 < 60000); a call at t=160000 or with forceRefresh fetches again.
     */
    suspend fun loadSettingsCached(orgId: String, forceRefresh: Boolean): Either<OrganizationSettings, ErrorInfo> {
        // Stored settings are trusted for one minute after the last fetch.
        if (System.currentTimeMillis() - lastSyncTime >= 60000L || forceRefresh) {
            return fetchOrganizationSettings(orgId)
        } else {
            val cachedSettings = organizationRepository.organizationLocalStorage.getPreferences().organizationSettings
            // Stored settings equal to a default OrganizationSettings() count as nothing stored,
            // so a fetch happens even inside the window.
            return if (cachedSettings != OrganizationSettings()) {
                Success(cachedSettings)
            } else {
                fetchOrganizationSettings(orgId)
            }
        }
    }


    suspend fun getPayoutLimits(orgId: String): Either<PayoutLimits, ErrorInfo> {
        return when (val payoutLimitsResult = payManager.getPayoutLimits(orgId)) {
            is Success -> {
                // Limits arrive in cents; negative values are treated as zero.
                val payoutLimits = PayoutLimits(
                        (if (payoutLimitsResult.value.dailyLimit >= 0L) payoutLimitsResult.value.dailyLimit / 100 else 0L),
                        (if (payoutLimitsResult.value.periodLimit >= 0L) payoutLimitsResult.value.periodLimit / 100 else 0L)
                )
                // Example: a daily limit of 25050 becomes 250, since integer division drops the
                // remainder, and a daily limit of -1 becomes 0.
                Success(payoutLimits)
            }
            is Failure -> payoutLimitsResult
        }
    }


    /** The pay group (pay schedule) of [locationId], fetched with the home shell's location data. */
    suspend fun getPayDetails(locationId: String): Either<OrganizationGroup, ErrorInfo> = payManager.getOrganizationGroup(locationId)
}
