/*
 * Rebuilds many unrelated Parcelable types through one Parcelable.Creator whose integer type code,
 * fixed at construction, picks the branch to run. createFromParcel reads each type's fields in a
 * fixed order, so that order must match the order the matching writer used field for field.
 * Nullable values are preceded by an int marker, where 0 means null and no value follows. Enums
 * travel as their name strings, and some branches hand the parcel to another CREATOR or
 * constructor that consumes its own fields. newArray uses the same type codes to return an array
 * typed for the chosen class.
 */
package app.parcel9

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import app.rewards.model.IndustryType
import app.rewards.model.MastercardStackedOffer
import app.rewards.model.OfferStatus
import app.rewards.model.ProgramType
import app.rewards.model.RewardStatus
import app.wallet4.BusinessType
import app.wrapper.ParcelableFlag
import app.wrapper.ParcelableInt
import app.pendingintent.ActionPendingIntent
import app.pendingintent.PendingAction
import app.payload.ParcelPayload
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryInput
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryOutput
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryStateHolder
import com.alleria.models.api.profile.Address
import com.alleria.models.api.profile.AddressLookup
import com.alleria.models.api.profile.AddressSuggestion
import com.alleria.models.api.profile.UserDetails
import com.alleria.models.api.rewards.ExclusiveOffer
import com.alleria.models.api.rewards.FeaturedOffer
import com.alleria.models.api.rewards.InStoreOffer
import com.alleria.models.api.rewards.OnlineOffer
import com.alleria.models.api.rewards.Reward
import com.alleria.models.api.rewards.RewardsOperatingHours
import com.alleria.models.api.rewards.StackedOffer
import com.alleria.models.api.rewards.StackedOfferTerms
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetOutput
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionOutput
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionStateHolder
import com.google.firebase.perf.metrics.Trace
import java.time.LocalDate
import java.util.ArrayList

/**
 * type is matched against the codes 0 to 28 in both methods, and any other value, negative ones
 * included, falls through to Reward.
 */
class ParcelCreator(val type: Int) :
    Parcelable.Creator<Any?> {

    /**
     * The result depends only on type and the parcel's current read position; every read advances
     * that position, so a branch that reads one value too many or too few shifts all later fields.
     */
    override fun createFromParcel(source: Parcel): Any? = when (type) {
        // Singleton objects are returned as they are; the apply block only reads and discards one
        // int, which moves the parcel position past it.
        0 -> ContactSupportBottomSheetOutput.ChatClicked.apply {
            source.readInt()
        }
        1 -> ContactSupportBottomSheetOutput.CloseClicked.apply {
            source.readInt()
        }
        2 -> ContactSupportBottomSheetOutput.FaqClicked.apply {
            source.readInt()
        }
        3 -> ContactSupportBottomSheetOutput.PhoneClicked.apply {
            source.readInt()
        }
        // A fresh ParcelableInt takes its value from the next int in the parcel.
        4 -> ParcelableInt().apply {
            value = source.readInt()
        }
        // Any nonzero byte becomes true, so byte 0 gives false and byte 1 or -1 gives true.
        5 -> ParcelableFlag(source).apply {
            flag = source.readByte() != 0.toByte()
        }
        // Five strings are read in the order street, secondary, city, state, zip, each of which
        // may be null; the two booleans follow as ints where nonzero means true.
        6 -> AddressEntryInput(
            streetLine = source.readString(),
            secondary = source.readString(),
            city = source.readString(),
            state = source.readString(),
            zip = source.readString(),
            isForManualEntry = source.readInt() != 0,
            useCodeValidation = source.readInt() != 0
        )
        7 -> AddressEntryOutput.BackClicked.apply {
            source.readInt()
        }
        8 -> AddressEntryOutput.CloseClicked.apply {
            source.readInt()
        }
        // The !! makes a null Address in the parcel throw NullPointerException instead of building
        // an output without an address.
        9 -> AddressEntryOutput.ContinueNormally(
            source.readParcelable<Address>(AddressEntryOutput.ContinueNormally::class.java.classLoader)!!
        )
        10 -> AddressEntryOutput.NavigateToSelmeZo(
            source.readParcelable<Address>(AddressEntryOutput.NavigateToSelmeZo::class.java.classLoader)!!
        )
        11 -> AddressEntryOutput.NavigateToPoBoxBlocker.apply {
            source.readInt()
        }
        // Two Address values are read back to back, and the first read fills the first constructor
        // argument.
        12 -> AddressEntryOutput.NavigateToRaltaRel(
            source.readParcelable<Address>(AddressEntryOutput.NavigateToRaltaRel::class.java.classLoader)!!,
            source.readParcelable<Address>(AddressEntryOutput.NavigateToRaltaRel::class.java.classLoader)!!
        )
        // The int flag precedes the address in the parcel, as in the constructor; swapping the
        // reads would misalign every later field.
        13 -> {
            val flag = source.readInt() != 0
            AddressEntryStateHolder(
                flag,
                source.readParcelable(AddressEntryStateHolder::class.java.classLoader),
            )
        }
        // These branches delegate to the type's own CREATOR, which reads that type's fields from
        // the current position.
        14 -> Address.CREATOR.createFromParcel(source)
        15 -> AddressLookup.CREATOR.createFromParcel(source)
        16 -> AddressSuggestion.CREATOR.createFromParcel(source)
        17 -> UserDetails.CREATOR.createFromParcel(source)
        18 -> BusinessTypeSelectionOutput.BackClicked.apply {
            source.readInt()
        }
        // The business type is restored by enum name, and valueOf throws IllegalArgumentException
        // if the name matches no constant.
        19 -> BusinessTypeSelectionOutput.ContinueClicked(
            selectedBusinessType = BusinessType.valueOf(source.readString()!!)
        )
        // A marker of 0 gives a null selection without reading a string; for example, marker 1
        // followed by a name string gives BusinessType.valueOf of that name.
        20 -> BusinessTypeSelectionStateHolder(
            selectedBusinessType = if (source.readInt() == 0) null else BusinessType.valueOf(source.readString()!!)
        )
        // The PendingIntent is read with a class loader and may be null, and the broadcast flag
        // follows as an int where nonzero means true.
        21 -> PendingAction(
            pendingIntent = source.readParcelable<PendingIntent>(ActionPendingIntent::class.java.classLoader),
            isBroadcast = source.readInt() != 0,
        )
        // Both constructors receive the parcel and read their own fields from it.
        22 -> ParcelPayload(source)
        23 -> Trace(source, false)
        // Name and description must be non-null strings, the discount is a raw double, and the
        // status enum comes last as its name.
        24 -> ExclusiveOffer(
            name = source.readString()!!,
            discountPercent = source.readDouble(),
            logoUrl = source.readString(),
            backgroundImageUrl = source.readString(),
            terms = source.readString(),
            description = source.readString()!!,
            type = OfferStatus.valueOf(source.readString()!!)
        )
        25 -> FeaturedOffer(
            title = source.readString()!!,
            subtitle = source.readString(),
            description = source.readString()!!,
            terms = source.readString()!!,
            logoUrl = source.readString()!!,
            backgroundImageUrl = source.readString()!!,
            offerLink = source.readString(),
        )
        // The nested Address and operating hours are stored inline after a presence marker,
        // without type information, so their own CREATORs read them directly. For example, markers
        // 1 and 0 for the two discounts give a double discountPercent and a null discountFlat with
        // no int read. The expiration date is read as Serializable and may be null.
        26 -> InStoreOffer(
            merchantId = source.readString(),
            merchantName = source.readString()!!,
            websiteUrl = source.readString(),
            description = source.readString(),
            logoUrl = source.readString(),
            category = source.readString(),
            phone = source.readString(),
            address = if (source.readInt() == 0) null else Address.CREATOR.createFromParcel(source),
            latitude = source.readDouble(),
            longitude = source.readDouble(),
            expirationDate = source.readSerializable() as LocalDate?,
            operatingHours = if (source.readInt() == 0) null else RewardsOperatingHours.CREATOR.createFromParcel(
                source
            ),
            mapPinDisplayString = source.readString(),
            discountPercent = if (source.readInt() == 0) null else source.readDouble(),
            discountFlat = if (source.readInt() == 0) null else source.readInt(),
            terms = source.readString(),
            programType = ProgramType.valueOf(source.readString()!!),
            type = OfferStatus.valueOf(source.readString()!!),
            industryType = if (source.readInt() == 0) null else IndustryType.valueOf(source.readString()!!),
            forMastercardEasySavings = source.readInt() != 0,
            stackedOffer = source.readParcelable<StackedOffer>(InStoreOffer::class.java.classLoader)
        )
        // The terms are present only when the marker int is nonzero, and then they are read inline
        // by StackedOfferTerms.CREATOR.
        27 -> MastercardStackedOffer(
            discountPercent = source.readDouble(),
            terms = if (source.readInt() == 0) null else StackedOfferTerms.CREATOR.createFromParcel(source)
        )
        // discountFlat tests the marker with != 0 rather than == 0, but the result is the same: a
        // nonzero marker reads the int and 0 gives null.
        28 -> OnlineOffer(
            merchantId = source.readString(),
            merchantName = source.readString()!!,
            websiteUrl = source.readString(),
            description = source.readString(),
            logoUrl = source.readString(),
            category = source.readString(),
            expirationDate = source.readSerializable() as LocalDate?,
            discountPercent = if (source.readInt() == 0) null else source.readDouble(),
            discountFlat = if (source.readInt() != 0) source.readInt() else null,
            terms = source.readString()!!,
            programType = ProgramType.valueOf(source.readString()!!),
            offerType = source.readString()!!,
        )
        else -> Reward(
            transactionDate = source.readString()!!,
            merchantName = source.readString(),
            transactionId = source.readString(),
            status = if (source.readInt() == 0) null else RewardStatus.valueOf(source.readString()!!),
            transactionAmount = source.readInt(),
            rewardAmount = source.readInt(),
            discountPercent = if (source.readInt() != 0) source.readDouble() else null,
            logoUrl = source.readString(),
        )
    }

    /**
     * Needed because each branch builds an array of its own element type and the whole when
     * expression is then cast to Array<Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (type) {
        0 -> arrayOfNulls<ContactSupportBottomSheetOutput.ChatClicked>(size)
        1 -> arrayOfNulls<ContactSupportBottomSheetOutput.CloseClicked>(size)
        2 -> arrayOfNulls<ContactSupportBottomSheetOutput.FaqClicked>(size)
        3 -> arrayOfNulls<ContactSupportBottomSheetOutput.PhoneClicked>(size)
        4 -> arrayOfNulls<ParcelableInt>(size)
        5 -> arrayOfNulls<ParcelableFlag>(size)
        6 -> arrayOfNulls<AddressEntryInput>(size)
        7 -> arrayOfNulls<AddressEntryOutput.BackClicked>(size)
        8 -> arrayOfNulls<AddressEntryOutput.CloseClicked>(size)
        9 -> arrayOfNulls<AddressEntryOutput.ContinueNormally>(size)
        10 -> arrayOfNulls<AddressEntryOutput.NavigateToSelmeZo>(size)
        11 -> arrayOfNulls<AddressEntryOutput.NavigateToPoBoxBlocker>(size)
        12 -> arrayOfNulls<AddressEntryOutput.NavigateToRaltaRel>(size)
        13 -> arrayOfNulls<AddressEntryStateHolder>(size)
        14 -> arrayOfNulls<Address>(size)
        15 -> arrayOfNulls<AddressLookup>(size)
        16 -> arrayOfNulls<AddressSuggestion>(size)
        17 -> arrayOfNulls<UserDetails>(size)
        18 -> arrayOfNulls<BusinessTypeSelectionOutput.BackClicked>(size)
        19 -> arrayOfNulls<BusinessTypeSelectionOutput.ContinueClicked>(size)
        20 -> arrayOfNulls<BusinessTypeSelectionStateHolder>(size)
        21 -> arrayOfNulls<ActionPendingIntent>(size)
        22 -> arrayOfNulls<ParcelPayload>(size)
        23 -> arrayOfNulls<Trace>(size)
        24 -> arrayOfNulls<ExclusiveOffer>(size)
        25 -> arrayOfNulls<FeaturedOffer>(size)
        26 -> arrayOfNulls<InStoreOffer>(size)
        27 -> arrayOfNulls<MastercardStackedOffer>(size)
        // Codes outside 0 to 28 get a Reward array, matching the fallback branch in
        // createFromParcel.
        28 -> arrayOfNulls<OnlineOffer>(size)
        else -> arrayOfNulls<Reward>(size)
    } as Array<Any?>
}
