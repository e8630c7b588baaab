/*
 * Navigation action carrying an address plus flags for deliverability, missing secondary info, and
 * back and close buttons.
 */
package app.kycstatus

import com.alleria.models.api.profile.Address

internal data class NavigateToSelmeZo(
    val address: Address,
    val isDeliverable: Boolean,
    val isMissingSecondaryInfo: Boolean,
    val showBack: Boolean,
    val showClose: Boolean
) : NavigationAction
