/*
 * Holds, as one parcelable value, the facts the onboarding flow branches on: flow-variant flags,
 * the card account, address, name, shipping estimate, KYC status, terms data, paycard mode and the
 * chosen account and business types. As a data class it is changed through copy, and it can also
 * be passed wherever a DialogType is expected.
 */
package com.alleria.wallet.onboarding.impl.signup.coordinator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType
import com.alleria.models.api.ewa.PaycardMode
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.ShippingInfo
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.onboarding.base.api.terms.TermsData
import app.wallet4.CardType
import app.wallet4.BusinessType

@Parcelize
internal data class WalletOnboardingCoordinatorStateHolder(
    val instantCardLookUpResult: InstantCardLookUpResult?,
    val usingLocationLink: Boolean,
    val isGooglePayAvailable: Boolean,
    val allowFlowCancellation: Boolean,
    val isUpcSignUpFlow: Boolean,
    val isClaimAccountFlow: Boolean,
    val isPasscodeConfirmed: Boolean,
    val cardAccount: CardAccount?,
    val requirePhysicalCard: Boolean,
    val includeDirectDepositSubmission: Boolean,
    val address: Address?,
    val fullName: String,
    val shippingEstimate: ShippingInfo.ShippingTimeBusinessDayRange?,
    val kycStatus: KycStatus?,
    val termsData: TermsData?,
    val paycardMode: PaycardMode,
    val accountType: CardType?,
    val hasAddressFromKyc: Boolean,
    val showGalveMex: Boolean,
    val isBusinessPremier: Boolean,
    val selectedBusinessType: BusinessType?
) : Parcelable, DialogType
