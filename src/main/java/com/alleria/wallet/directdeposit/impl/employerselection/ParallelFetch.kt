package com.alleria.wallet.directdeposit.impl.employerselection

import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.organizations.Organization
import extensions.fetchSettings
import extensions.requireSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.models.NTuple2

/**
 * Fetches the location's [Organization] and [OrganizationSettings] in parallel, awaiting both and
 * returning them. Returns after both calls have completed, so the caller can decide what to do next.
 *
 * The organization is looked up for [holder]'s location, the settings for [holder1]'s location.
 */
internal suspend fun CoroutineScope.fetchParallel(
    viewModel: DirectDepositEmployerSelectionViewModel,
    holder: DirectDepositEmployerSelectionStateHolder,
    holder1: DirectDepositEmployerSelectionStateHolder
): NTuple2<Organization, OrganizationSettings> = run {
    // Organization and settings run as separate async children, so both requests are in flight
    // together.
    val fetchOrganizationDeferred = async {
        val result = with(viewModel) {
            getOrganizationByLocationId.fetchOrganization(holder.currentLocationId)
        }
        // A failed organization lookup throws here, which fails the scope and cancels the settings
        // fetch.
        result.requireSuccess()
    }

    // Uses holder1's location, not holder's; passing two different holders fetches settings for
    // another location.
    val fetchSettingsDeferred = async {
        viewModel.payRepository.fetchSettings(holder1.currentLocationId)
    }

    // Awaits in order, so a settings failure only surfaces after the organization result is ready
    // or has failed.
    return@run NTuple2(
        fetchOrganizationDeferred.await(),
        fetchSettingsDeferred.await()
    )
}
