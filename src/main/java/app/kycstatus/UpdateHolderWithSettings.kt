/*
 * Function object that folds organization settings and shipping info into a copy of the state
 * holder, falling back to defaults when either is null.
 */
package app.kycstatus

import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.ewa.PaycardMode
import com.alleria.models.api.wallet.ShippingInfo
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder

class UpdateHolderWithSettings(
    val settings: OrganizationSettings?,
    val shippingInfo: ShippingInfo?,
) : (WalletOnboardingCoordinatorStateHolder) -> WalletOnboardingCoordinatorStateHolder {

    override fun invoke(holder: WalletOnboardingCoordinatorStateHolder): WalletOnboardingCoordinatorStateHolder {
        val organizationSettings = this.settings
        // A physical card is required only when settings exist, card ordering is required and
        // there is no instant card lookup result; with null settings the copy gets false, false
        // and PaycardMode.OFF.
        return holder.copy(
            requirePhysicalCard = organizationSettings != null &&
                organizationSettings.isCardOrderingRequired &&
                holder.instantCardLookUpResult == null,
            isAddressConfirmed = organizationSettings?.isAddressConfirmed ?: false,
            shippingEstimate = shippingInfo?.initial?.shippingTimeBusinessDayRange,
            paycard = organizationSettings?.paycardMode ?: PaycardMode.OFF,
        )
    }
}
