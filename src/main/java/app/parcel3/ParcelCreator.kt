/*
 * Rebuilds many unrelated Parcelable types from a Parcel through one creator whose integer kind,
 * fixed at construction, selects both the read sequence in createFromParcel and the array type in
 * newArray. Each branch reads fields in exactly the order and encoding the matching writer used,
 * so a field change must be mirrored in its branch: one read out of order shifts every later
 * value. Singletons consume one leading int and return their shared instance, nested parcelables
 * are read with a class loader, and several types defer to their own CREATOR. Any kind outside 0
 * to 28 falls to the PayoutLimits branch in both methods.
 */
package app.parcel3

import android.os.Parcel
import android.os.Parcelable
import benefits.BenefitsOfferType
import app.confetti.AccountStatusType
import app.drawing.ParcelListReader
import app.parcel2.LabelProvider
import app.terms2.TermsType
import app.wallet.cardactivation.CardActivationKind
import com.alleria.account.velvinex.impl.permission.NotificationPermissionOutput
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.debugdrawer.api.networking.NetworkingEvent
import com.alleria.models.api.galvemex.GalveMexOffer
import com.alleria.models.api.valsavex.BalanceCheckData
import com.alleria.models.api.valsavex.ValsaVexCard
import com.alleria.models.api.valsavex.EbtTransferRequestData
import com.alleria.models.api.ewa.EmployeeEarning
import com.alleria.models.api.ewa.OrganizationGroup
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.ewa.PaycardMode
import com.alleria.models.api.ewa.PaycardVersion
import com.alleria.models.api.ewa.PayoutLimits
import com.alleria.models.api.profile.Address
import com.alleria.models.api.terms.Term
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import com.alleria.onboarding.base.api.terms.TermsData
import com.alleria.onboarding.base.api.terms.TermsInput
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.onboarding.base.api.terms.TermsStateHolder
import com.alleria.onboarding.base.api.upc.UpcActiveVirtualCardOutput
import com.alleria.securitycheck.api.SecurityCheckTertiaryButtonAction
import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusInput
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusOutput
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusViewState
import java.time.ZonedDateTime

/**
 * The kind never changes after construction, so one instance serves one type, and the same number
 * must pick matching branches in both methods: kind 7 builds a TermsInput, and newArray(3) then
 * gives three null TermsInput slots.
 */
class ParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any =
        when (kind) {
            // Object-like values carry one int that is read and ignored; it must still be consumed
            // so the parcel position moves past it before the shared instance is returned. Kinds 8
            // to 10, 15, 17, 22 and 23 repeat this pattern.
            0 -> {
                parcel.readInt()
                SecurityCheckTertiaryButtonAction.ResendLink
            }
            // Enums travel by constant name: a null string fails at !!, and an unknown name makes
            // valueOf throw IllegalArgumentException, as in kinds 5, 7, 11, 16 and 28.
            1 -> CardActivationCoordinatorOutput.ContinueWithCardOrder(CardActivationKind.valueOf(parcel.readString()!!))
            2 ->
                CardActivationCoordinatorOutput.ContinueWithInstantCardLookUpResult(
                    parcel.readParcelable<InstantCardLookUpResult>(
                        CardActivationCoordinatorOutput.ContinueWithInstantCardLookUpResult::class.java.classLoader,
                    )!!,
                )
            // Booleans are stored as ints and any nonzero value reads as true, so both 2 and -1
            // give Finish(true).
            3 -> CardActivationCoordinatorOutput.Finish(parcel.readInt() != 0)
            4 -> {
                val text = parcel.readString()
                // Each map is a count followed by that many key and value strings in turn, so a
                // count of 2 reads four strings. LinkedHashMap keeps entries in parcel order, a
                // repeated key keeps only its last value so the map can end smaller than the
                // count, and a negative count makes the constructor throw
                // IllegalArgumentException.
                val firstCount = parcel.readInt()
                val firstMap = LinkedHashMap<String?, String?>(firstCount)
                repeat(firstCount) {
                    firstMap.put(parcel.readString(), parcel.readString())
                }
                val secondCount = parcel.readInt()
                val secondMap = LinkedHashMap<String?, String?>(secondCount)
                repeat(secondCount) {
                    secondMap.put(parcel.readString(), parcel.readString())
                }
                // This int sits between the second and third maps in the stream, so it must be
                // read exactly here.
                val number = parcel.readInt()
                val thirdCount = parcel.readInt()
                val thirdMap = LinkedHashMap<String?, String?>(thirdCount)
                repeat(thirdCount) {
                    thirdMap.put(parcel.readString(), parcel.readString())
                }
                val secondText = parcel.readString()
                val thirdText = parcel.readString()
                val fourthText = parcel.readString()
                // Only the first string and the last three are forced non-null; map keys and
                // values may hold nulls.
                NetworkingEvent(text!!, firstMap, secondMap, number, thirdMap, secondText!!, thirdText!!, fourthText!!)
            }
            // The enum name is read before the plain string, which is also required non-null.
            5 -> GalveMexOffer(BenefitsOfferType.valueOf(parcel.readString()!!), parcel!!.readString()!!)
            6 -> {
                // A count of 0 skips the loop and gives an empty list. The loop ends only when the
                // returned index equals the count, so the helper must step by one and never pass
                // it.
                val firstCount = parcel.readInt()
                val firstList = ArrayList<Parcelable>(firstCount)
                var index = 0
                // The helper reads one item with the TermsData class loader and returns the next index.
                while (index != firstCount) {
                    index = ParcelListReader.readInto(TermsData::class.java, parcel, firstList, index, 1)
                }
                val secondCount = parcel.readInt()
                val secondList = ArrayList<TermsInput>(secondCount)
                repeat(secondCount) {
                    // Each TermsInput is built in place by the creator parcelize supplies for that
                    // type, reading straight from the shared parcel position.
                    secondList.add(kotlinx.parcelize.parcelableCreator<TermsInput>().createFromParcel(parcel))
                }
                // The trailing int is read only after both lists have been consumed.
                TermsData(firstList as List<Term>, secondList, parcel.readInt())
            }
            7 ->
                TermsInput(
                    parcel.readParcelable<Term>(TermsInput::class.java.classLoader)!!,
                    TermsType.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )
            8 -> {
                parcel.readInt()
                TermsOutput.BackClicked
            }
            9 -> {
                parcel.readInt()
                TermsOutput.CloseClicked
            }
            10 -> {
                parcel.readInt()
                TermsOutput.ContinueClicked
            }
            // Holds similar fields to TermsInput, but the enum name comes before the Term and four
            // booleans follow instead of two, so the two layouts are not interchangeable.
            11 ->
                TermsStateHolder(
                    TermsType.valueOf(parcel.readString()!!),
                    parcel.readParcelable<Term>(TermsStateHolder::class.java.classLoader)!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )
            // Two required strings and an int come first; the timestamp is Java-serialized, and a
            // null or non-ZonedDateTime value makes the cast throw.
            12 ->
                BalanceCheckData(
                    parcel!!.readString()!!,
                    parcel!!.readString()!!,
                    parcel.readInt(),
                    parcel.readSerializable() as ZonedDateTime,
                )
            // Nullable numbers are preceded by a presence int: a stream of 1 then 42 gives 42,
            // while 0 gives null and leaves the value unread, so only one int is consumed. The
            // last argument tests the flag with != 0, which carries the same meaning.
            13 ->
                ValsaVexCard(
                    parcel!!.readString()!!,
                    parcel!!.readString()!!,
                    parcel!!.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                )
            14 -> {
                val firstText = parcel.readString()
                val secondText = parcel.readString()
                val number = parcel.readInt()
                val thirdText = parcel.readString()
                val fourthText = parcel.readString()
                val fifthText = parcel.readString()
                // The fields are read in the constructor's order: two strings, the amount, then
                // three strings.
                EbtTransferRequestData(firstText!!, secondText!!, number, thirdText!!, fourthText!!, fifthText!!)
            }
            15 -> {
                parcel.readInt()
                UpcActiveVirtualCardOutput.ContinueClicked
            }
            // The view state is a nested parcelable read before the enum name, so its creator must
            // consume exactly its own fields.
            16 ->
                AccountStatusInput(
                    parcel.readParcelable<AccountStatusViewState>(AccountStatusInput::class.java.classLoader)!!,
                    AccountStatusType.valueOf(parcel.readString()!!),
                )
            17 -> {
                parcel.readInt()
                AccountStatusOutput.Close
            }
            18 ->
                AccountStatusOutput.Continue(
                    parcel.readParcelable<AccountStatusViewState>(AccountStatusOutput.Continue::class.java.classLoader)!!,
                )
            19 -> {
                // One class loader serves every nested parcelable here. The fourth argument and
                // the Address may be null while the other parcelables are forced non-null, and the
                // two int-encoded booleans sit between them in constructor order.
                val loader = AccountStatusViewState.Active::class.java.classLoader
                AccountStatusViewState.Active(
                    parcel.readInt(),
                    parcel.readParcelable<StringOrResValue.ResValue>(loader)!!,
                    parcel.readParcelable<LabelProvider>(loader)!!,
                    parcel.readParcelable<LabelProvider>(loader),
                    parcel.readInt() != 0,
                    parcel.readParcelable<StringOrResValue.ResValue>(loader)!!,
                    parcel.readParcelable<Address>(loader),
                    parcel.readInt() != 0,
                )
            }
            20 -> {
                // Shares the leading int, ResValue and LabelProvider prefix with the other view
                // states, then ends with a single required ResValue.
                val loader = AccountStatusViewState.AlreadyActive::class.java.classLoader
                AccountStatusViewState.AlreadyActive(
                    parcel.readInt(),
                    parcel.readParcelable<StringOrResValue.ResValue>(loader)!!,
                    parcel.readParcelable<LabelProvider>(loader)!!,
                    parcel.readParcelable<StringOrResValue.ResValue>(loader)!!,
                )
            }
            21 -> {
                // Unlike kind 20, a second required LabelProvider is read before the closing
                // ResValue.
                val loader = AccountStatusViewState.UberRedirect::class.java.classLoader
                AccountStatusViewState.UberRedirect(
                    parcel.readInt(),
                    parcel.readParcelable<StringOrResValue.ResValue>(loader)!!,
                    parcel.readParcelable<LabelProvider>(loader)!!,
                    parcel.readParcelable<LabelProvider>(loader)!!,
                    parcel.readParcelable<StringOrResValue.ResValue>(loader)!!,
                )
            }
            22 -> {
                parcel.readInt()
                NotificationPermissionOutput.CloseClicked
            }
            23 -> {
                parcel.readInt()
                NotificationPermissionOutput.NotificationPermissionGranted
            }
            // Kinds 24 to 27 defer to each type's own CREATOR, so their field layout is defined
            // with that type rather than here.
            24 -> EmployeeEarning.CREATOR.createFromParcel(parcel)
            25 -> OrganizationGroup.CREATOR.createFromParcel(parcel)
            // OrganizationSettings' own creator reads it (see there).
            26 -> OrganizationSettings.CREATOR.createFromParcel(parcel)
            27 -> PaycardMode.CREATOR.createFromParcel(parcel)
            28 -> PaycardVersion.valueOf(parcel.readString()!!)
            else -> PayoutLimits(parcel.readLong(), parcel.readLong())
        }

    /**
     * Each branch builds an array whose runtime element type is the concrete class, so the cast to
     * Array<Any?> succeeds, but storing a value of another type in it throws ArrayStoreException.
     * Elements start null, and a negative size makes arrayOfNulls throw
     * NegativeArraySizeException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> =
        when (kind) {
            0 -> arrayOfNulls<SecurityCheckTertiaryButtonAction.ResendLink>(size)
            1 -> arrayOfNulls<CardActivationCoordinatorOutput.ContinueWithCardOrder>(size)
            2 -> arrayOfNulls<CardActivationCoordinatorOutput.ContinueWithInstantCardLookUpResult>(size)
            3 -> arrayOfNulls<CardActivationCoordinatorOutput.Finish>(size)
            4 -> arrayOfNulls<NetworkingEvent>(size)
            5 -> arrayOfNulls<GalveMexOffer>(size)
            6 -> arrayOfNulls<TermsData>(size)
            7 -> arrayOfNulls<TermsInput>(size)
            8 -> arrayOfNulls<TermsOutput.BackClicked>(size)
            9 -> arrayOfNulls<TermsOutput.CloseClicked>(size)
            10 -> arrayOfNulls<TermsOutput.ContinueClicked>(size)
            11 -> arrayOfNulls<TermsStateHolder>(size)
            12 -> arrayOfNulls<BalanceCheckData>(size)
            13 -> arrayOfNulls<ValsaVexCard>(size)
            14 -> arrayOfNulls<EbtTransferRequestData>(size)
            15 -> arrayOfNulls<UpcActiveVirtualCardOutput.ContinueClicked>(size)
            16 -> arrayOfNulls<AccountStatusInput>(size)
            17 -> arrayOfNulls<AccountStatusOutput.Close>(size)
            18 -> arrayOfNulls<AccountStatusOutput.Continue>(size)
            19 -> arrayOfNulls<AccountStatusViewState.Active>(size)
            20 -> arrayOfNulls<AccountStatusViewState.AlreadyActive>(size)
            21 -> arrayOfNulls<AccountStatusViewState.UberRedirect>(size)
            22 -> arrayOfNulls<NotificationPermissionOutput.CloseClicked>(size)
            23 -> arrayOfNulls<NotificationPermissionOutput.NotificationPermissionGranted>(size)
            24 -> arrayOfNulls<EmployeeEarning>(size)
            25 -> arrayOfNulls<OrganizationGroup>(size)
            26 -> arrayOfNulls<OrganizationSettings>(size)
            27 -> arrayOfNulls<PaycardMode>(size)
            28 -> arrayOfNulls<PaycardVersion>(size)
            else -> arrayOfNulls<PayoutLimits>(size)
        } as Array<Any?>
}
