/*
 * Rebuilds a WalletOnboardingCoordinatorStateHolder from a Parcel for Android's Parcelable
 * mechanism. createFromParcel reads every field in one fixed sequence and passes them positionally
 * to the constructor, so the writing side has to use the same order and encodings. Booleans arrive
 * as ints where nonzero means true, and nullable enums arrive as a presence int followed by the
 * enum name.
 */
package app.kycstatus

import android.os.Parcel
import android.os.Parcelable
import app.wallet4.BusinessType
import app.wallet4.CardType
import com.alleria.models.api.ewa.PaycardMode
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.ShippingInfo
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.onboarding.base.api.terms.TermsData
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder

internal class WalletOnboardingCoordinatorStateHolderCreator :
    Parcelable.Creator<WalletOnboardingCoordinatorStateHolder> {

    override fun createFromParcel(parcel: Parcel): WalletOnboardingCoordinatorStateHolder {
        // Class loader of the holder's class, used to resolve the nested parcelable types.
        val classLoader = WalletOnboardingCoordinatorStateHolder::class.java.classLoader
        val instantCardLookUpResult = parcel.readParcelable<InstantCardLookUpResult>(classLoader)
        // Each boolean is one int; 0 reads as false, and 1 or any other value reads as true.
        val usingLocationLink = parcel.readInt() != 0
        val isGooglePayAvailable = parcel.readInt() != 0
        val allowFlowCancellation = parcel.readInt() != 0
        val isUpcSignUpFlow = parcel.readInt() != 0
        val isClaimAccountFlow = parcel.readInt() != 0
        val isPasscodeConfirmed = parcel.readInt() != 0
        val cardAccount = parcel.readParcelable<CardAccount>(classLoader)
        val requirePhysicalCard = parcel.readInt() != 0
        val isAddressConfirmed = parcel.readInt() != 0
        val address = parcel.readParcelable<Address>(classLoader)
        // This string is nullable here; a null note becomes an empty string when passed to the
        // constructor.
        val addressNote = parcel.readString()
        val shippingEstimate = parcel.readParcelable<ShippingInfo.ShippingTimeBusinessDayRange>(classLoader)
        val kycStatus = parcel.readParcelable<KycStatus>(classLoader)
        val termsData = parcel.readParcelable<TermsData>(classLoader)
        // Read as nullable but force-unwrapped below, so a null paycard makes createFromParcel
        // throw NullPointerException.
        val paycard = parcel.readParcelable<PaycardMode>(classLoader)
        // Presence int, then name: 0 gives null without reading a string; otherwise the string
        // must be an existing CardType name, or valueOf throws IllegalArgumentException.
        val accountType = if (parcel.readInt() == 0) null else CardType.valueOf(parcel.readString()!!)
        val useAddressFromKyc = parcel.readInt() != 0
        val showGalveMex = parcel.readInt() != 0
        val requireShippingConfirmation = parcel.readInt() != 0
        val businessType = if (parcel.readInt() == 0) null else BusinessType.valueOf(parcel.readString()!!)
        return WalletOnboardingCoordinatorStateHolder(
            instantCardLookUpResult,
            usingLocationLink,
            isGooglePayAvailable,
            allowFlowCancellation,
            isUpcSignUpFlow,
            isClaimAccountFlow,
            isPasscodeConfirmed,
            cardAccount,
            requirePhysicalCard,
            isAddressConfirmed,
            address,
            addressNote.orEmpty(),
            shippingEstimate,
            kycStatus,
            termsData,
            paycard!!,
            accountType,
            useAddressFromKyc,
            showGalveMex,
            requireShippingConfirmation,
            businessType
        )
    }

    /**
     * Returns an all-null array of the requested size, as the Parcelable.Creator contract expects.
     */
    override fun newArray(size: Int): Array<WalletOnboardingCoordinatorStateHolder?> {
        return arrayOfNulls(size)
    }
}
