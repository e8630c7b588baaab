/*
 * Rebuilds many unrelated parcelable types from one creator class, choosing the type by the
 * integer fixed at construction. createFromParcel reads each type's fields in a fixed sequence. It
 * uses int flags ahead of nullable values, nested creators for embedded objects, and a discarded
 * int for singleton objects. newArray allocates a null-filled array of the matching type. Both
 * methods switch on the same index, so their mappings must agree, and any index without a branch
 * of its own falls to the else case as FinishWithUpdatedEmail.
 */
package app.rewards.model

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelInput
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelOutput
import com.alleria.account.updateemail.api.coordinator.UpdateEmailCoordinatorInput
import com.alleria.account.updateemail.api.coordinator.UpdateEmailCoordinatorOutput
import com.alleria.models.api.locations.LocationSelectionFlow
import com.alleria.models.api.profile.Address
import com.alleria.models.api.rewards.Reward
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import com.alleria.models.api.rewards.RewardsOperatingHours
import com.alleria.models.api.rewards.StackedOfferTerms
import com.alleria.models.api.searchlocations.SearchLocation
import com.alleria.models.api.sso.SsoValidation
import com.alleria.models.api.sso.SsoValidationAction
import com.alleria.onboarding.locations.api.addworkplace.AddWorkplaceCoordinatorOutput
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeInput
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeOutput
import com.alleria.onboarding.locations.impl.addworkplace.AddWorkplaceCoordinatorInput
import com.alleria.onboarding.locations.impl.addworkplace.AddWorkplaceCoordinatorStateHolder
import com.alleria.support.impl.model.LocalTimeRange
import com.alleria.support.impl.model.Schedule
import com.alleria.support.impl.torredor.TorreDorInput
import com.alleria.support.impl.torredor.`PhoneSupportOutput$CloseClicked`
import com.alleria.support.impl.torredor.TorreDorStateHolder
import com.alleria.wallet.onboarding.impl.signup.dobentry.DobEntryStateHolder
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.util.ArrayList
import java.util.Locale

/**
 * Parcelable creator shared by several types; [offerGroupIndex] selects the type that is read or allocated.
 */
class MultiParcelableCreator(
    @JvmField val offerGroupIndex: Int,
) : Parcelable.Creator<Any?> {
    /**
     * Arguments are evaluated in the order written, so each branch's line order is the parcel
     * layout. Swapping two lines, even with named arguments, reads the wrong values into the wrong
     * fields. A null from readSerializable fails the non-null casts, and readString()!! throws on
     * a null string.
     */
    override fun createFromParcel(parcel: Parcel): Any? = when (offerGroupIndex) {
        // The status is stored as its enum name. valueOf throws IllegalArgumentException if the
        // name matches no constant, and the !! throws if the name is null.
        0 -> RewardsHistoryDetailedItem(
            yearMonth = parcel.readSerializable() as YearMonth,
            status = RewardsHistoryStatus.valueOf(
                value = parcel.readString()!!,
            ),
            totalUserRewards = parcel.readInt(),
            datePaid = parcel.readSerializable() as LocalDate,
            rewards = run {
                // The element count is read first, then that many Reward entries back to back. A
                // count of 0 gives an empty list, while a negative count makes the ArrayList
                // constructor throw.
                val size = parcel.readInt()
                val rewards = ArrayList<Reward>(size)
                repeat(size) { rewards.add(Reward.CREATOR.createFromParcel(parcel)) }
                rewards
            },
        )

        // Seven nullable strings are read, Sunday first, and a null day stays null.
        1 -> RewardsOperatingHours(
            sunday = parcel.readString(),
            monday = parcel.readString(),
            tuesday = parcel.readString(),
            wednesday = parcel.readString(),
            thursday = parcel.readString(),
            friday = parcel.readString(),
            saturday = parcel.readString(),
        )

        // The nested parcelable is read with this class's loader before the trailing string.
        2 -> StackedOfferTerms(
            parcel.readParcelable(
                StackedOfferTerms::class.java.classLoader,
            ),
            parcel.readString(),
        )

        // The int is read only to move past it. Its value is ignored and the singleton is
        // returned, and branches 9, 10, 13, 18, 19 and 28 do the same.
        3 -> run {
            parcel.readInt()
            AddWorkplaceCoordinatorOutput.Canceled
        }

        // orEmpty turns a null string into an empty one, so Success never receives null.
        4 -> AddWorkplaceCoordinatorOutput.Success(
            parcel.readString().orEmpty(),
        )

        5 -> LocalTimeRange(
            lower = parcel.readSerializable() as LocalTime,
            upper = parcel.readSerializable() as LocalTime,
        )

        // Three serialized values come first, then seven optional ranges, each preceded by an int
        // flag. A flag of 0 means null, and anything else means a LocalTimeRange follows. A
        // schedule with only the first range set reads flag 1, that range's fields, then six 0
        // flags.
        6 -> Schedule(
            scheduleZone = parcel.readSerializable() as ZoneId,
            userZone = parcel.readSerializable() as ZoneId,
            locale = parcel.readSerializable() as Locale,
            optionalRange1 = if (parcel.readInt() == 0) null else LocalTimeRange.CREATOR.createFromParcel(parcel),
            optionalRange2 = if (parcel.readInt() == 0) null else LocalTimeRange.CREATOR.createFromParcel(parcel),
            optionalRange3 = if (parcel.readInt() == 0) null else LocalTimeRange.CREATOR.createFromParcel(parcel),
            optionalRange4 = if (parcel.readInt() == 0) null else LocalTimeRange.CREATOR.createFromParcel(parcel),
            optionalRange5 = if (parcel.readInt() == 0) null else LocalTimeRange.CREATOR.createFromParcel(parcel),
            optionalRange6 = if (parcel.readInt() == 0) null else LocalTimeRange.CREATOR.createFromParcel(parcel),
            optionalRange7 = if (parcel.readInt() == 0) null else LocalTimeRange.CREATOR.createFromParcel(parcel),
        )

        // Latitude and longitude sit between the strings rather than after them, so this read
        // order must match the parcel exactly.
        7 -> SearchLocation(
            streetAddr = parcel.readString(),
            city = parcel.readString(),
            latitude = parcel.readDouble(),
            id = parcel.readString(),
            longitude = parcel.readDouble(),
            name = parcel.readString(),
            state = parcel.readString(),
            idpSsoUrl = parcel.readString(),
        )

        // A nonzero int reads as true, and locationId must not be null or the !! throws.
        8 -> LocationPasscodeInput(
            locationId = parcel.readString()!!,
            showClose = parcel.readInt() != 0,
        )

        9 -> run {
            parcel.readInt()
            LocationPasscodeOutput.BackClicked
        }

        10 -> run {
            parcel.readInt()
            LocationPasscodeOutput.CloseClicked
        }

        11 -> LocationPasscodeOutput.PasscodeVerified(
            locationId = parcel.readString().orEmpty(),
        )

        // The schedule is read inline with no null flag, so one must always be present before the
        // phone number.
        12 -> TorreDorInput(
            schedule = Schedule.CREATOR.createFromParcel(parcel),
            phoneNumber = parcel.readString().orEmpty(),
        )

        13 -> run {
            parcel.readInt()
            `PhoneSupportOutput$CloseClicked`
        }

        // This uses the same layout as index 12: schedule first, then phone number.
        14 -> TorreDorStateHolder(
            schedule = Schedule.CREATOR.createFromParcel(parcel),
            phoneNumber = parcel.readString().orEmpty(),
        )

        // messageRes has a presence flag before its int. Both addresses are required, and a null
        // one throws.
        17 -> RaltaRelInput(
            viewHeaderRes = parcel.readInt(),
            messageRes = if (parcel.readInt() == 0) null else parcel.readInt(),
            raltaRel = parcel.readParcelable<Address>(
                RaltaRelInput::class.java.classLoader,
            )!!,
            userEnteredAddress = parcel.readParcelable<Address>(
                RaltaRelInput::class.java.classLoader,
            )!!,
            useCodeValidation = parcel.readInt() != 0,
        )

        18 -> run {
            parcel.readInt()
            RaltaRelOutput.BackClicked
        }

        19 -> run {
            parcel.readInt()
            RaltaRelOutput.CloseClicked
        }

        20 -> RaltaRelOutput.Continue(
            selectedAddress = parcel.readParcelable<Address>(
                RaltaRelOutput.Continue::class.java.classLoader,
            )!!,
        )

        // dateOfBirth stays nullable here, unlike the strings that go through orEmpty.
        21 -> DobEntryStateHolder(
            dateOfBirth = parcel.readString(),
            showClose = parcel.readInt() != 0,
        )

        // The action is read inline through its own creator between locationId and userId, with no
        // null flag.
        23 -> SsoValidation(
            firstName = parcel.readString().orEmpty(),
            lastName = parcel.readString().orEmpty(),
            employeeId = parcel.readString().orEmpty(),
            orgName = parcel.readString().orEmpty(),
            locationId = parcel.readString().orEmpty(),
            action = SsoValidationAction.CREATOR.createFromParcel(parcel),
            userId = parcel.readString().orEmpty(),
        )

        // This is stored as the constant's name, and valueOf throws for an unknown name.
        24 -> SsoValidationAction.valueOf(
            value = parcel.readString()!!,
        )

        25 -> AddWorkplaceCoordinatorInput(
            disableBackNav = parcel.readInt() != 0,
            noCurrentEmployer = parcel.readInt() != 0,
            flowReason = parcel.readParcelable<LocationSelectionFlow>(
                AddWorkplaceCoordinatorInput::class.java.classLoader,
            )!!,
        )

        // This extends the index 25 layout with a cancel flag, a deeplink, an optional orgId
        // behind an int flag, and two nullable strings.
        26 -> AddWorkplaceCoordinatorStateHolder(
            disableBackNav = parcel.readInt() != 0,
            noCurrentEmployer = parcel.readInt() != 0,
            flowReason = parcel.readParcelable<LocationSelectionFlow>(
                AddWorkplaceCoordinatorStateHolder::class.java.classLoader,
            )!!,
            allowCancel = parcel.readInt() != 0,
            redirectDeeplink = parcel.readString(),
            orgId = if (parcel.readInt() == 0) null else parcel.readLong(),
            selectedOrgName = parcel.readString(),
            locationId = parcel.readString(),
        )

        // email may stay null here, whereas the else branch maps a null email to an empty string.
        27 -> UpdateEmailCoordinatorInput(
            email = parcel.readString(),
        )

        28 -> run {
            parcel.readInt()
            UpdateEmailCoordinatorOutput.Cancel
        }

        else -> UpdateEmailCoordinatorOutput.FinishWithUpdatedEmail(
            email = parcel.readString().orEmpty(),
        )
    }

    /**
     * Allocates a null-filled array whose runtime element type is the concrete class for the
     * index. The unchecked cast only changes the static type, so storing an object of another type
     * in the returned array throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (offerGroupIndex) {
            0 -> arrayOfNulls<RewardsHistoryDetailedItem>(
                size = size,
            )

            1 -> arrayOfNulls<RewardsOperatingHours>(
                size = size,
            )

            2 -> arrayOfNulls<StackedOfferTerms>(
                size = size,
            )

            3 -> arrayOfNulls<AddWorkplaceCoordinatorOutput.Canceled>(
                size = size,
            )

            4 -> arrayOfNulls<AddWorkplaceCoordinatorOutput.Success>(
                size = size,
            )

            5 -> arrayOfNulls<LocalTimeRange>(
                size = size,
            )

            6 -> arrayOfNulls<Schedule>(
                size = size,
            )

            7 -> arrayOfNulls<SearchLocation>(
                size = size,
            )

            8 -> arrayOfNulls<LocationPasscodeInput>(
                size = size,
            )

            9 -> arrayOfNulls<LocationPasscodeOutput.BackClicked>(
                size = size,
            )

            10 -> arrayOfNulls<LocationPasscodeOutput.CloseClicked>(
                size = size,
            )

            11 -> arrayOfNulls<LocationPasscodeOutput.PasscodeVerified>(
                size = size,
            )

            12 -> arrayOfNulls<TorreDorInput>(
                size = size,
            )

            13 -> arrayOfNulls<`PhoneSupportOutput$CloseClicked`>(
                size = size,
            )

            14 -> arrayOfNulls<TorreDorStateHolder>(
                size = size,
            )



            // Indices use the same numbering as createFromParcel, so adding a type means adding a
            // branch to both methods.
            17 -> arrayOfNulls<RaltaRelInput>(
                size = size,
            )

            18 -> arrayOfNulls<RaltaRelOutput.BackClicked>(
                size = size,
            )

            19 -> arrayOfNulls<RaltaRelOutput.CloseClicked>(
                size = size,
            )

            20 -> arrayOfNulls<RaltaRelOutput.Continue>(
                size = size,
            )

            21 -> arrayOfNulls<DobEntryStateHolder>(
                size = size,
            )


            23 -> arrayOfNulls<SsoValidation>(
                size = size,
            )

            24 -> arrayOfNulls<SsoValidationAction>(
                size = size,
            )

            25 -> arrayOfNulls<AddWorkplaceCoordinatorInput>(
                size = size,
            )

            26 -> arrayOfNulls<AddWorkplaceCoordinatorStateHolder>(
                size = size,
            )

            27 -> arrayOfNulls<UpdateEmailCoordinatorInput>(
                size = size,
            )

            28 -> arrayOfNulls<UpdateEmailCoordinatorOutput.Cancel>(
                size = size,
            )

            else -> arrayOfNulls<UpdateEmailCoordinatorOutput.FinishWithUpdatedEmail>(
                size = size,
            )
        } as Array<Any?>
    }
}
