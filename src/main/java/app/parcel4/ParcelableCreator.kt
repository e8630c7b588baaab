/*
 * Rebuilds objects from a Parcel for twenty-nine numbered kinds plus a fallback, the kind being
 * fixed by an integer given when the creator is constructed. createFromParcel switches on that
 * integer: five model types and three RecyclerView saved states are read by creators those types
 * already own. The rest are read field by field and passed to constructors or a builder, and
 * objects with no data are returned as their single instance after one int is skipped. newArray
 * switches on the same integer to size a typed array of nulls, so both switches must agree on
 * which index means which type.
 */
package app.parcel4

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import app.drawing.ParcelListReader
import app.parcel2.LabelProvider
import app.wallet4.AccountKind
import com.alleria.ewa.manualpayback.impl.confirmation.ManualPaybackConfirmationInput
import com.alleria.ewa.manualpayback.impl.confirmation.ManualPaybackConfirmationOutput
import com.alleria.ewa.manualpayback.impl.confirmation.ManualPaybackConfirmationStateHolder
import com.alleria.models.api.ewa.PayoutStatus
import com.alleria.models.api.ewa.TabaPayRsaKey
import com.alleria.models.api.ewa.TimeTracking
import com.alleria.models.api.ewa.TransactionBalance
import com.alleria.models.api.ewa.UserSettings
import com.alleria.models.api.location.Location
import com.alleria.models.api.locations.LocationSelectionFlow
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import com.alleria.onboarding.base.api.welcome.WelcomeInput
import com.alleria.onboarding.base.api.welcome.WelcomeOutput
import com.alleria.signature.api.SignatureInput
import com.alleria.signature.api.SignatureOutput
import com.alleria.wallet.cardactivation.impl.instantcard.nameentry.InstantCardNameEntryOutput
import com.alleria.wallet.cardactivation.impl.instantcard.numberentry.InstantCardNumberEntryOutput
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListInput
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListOutput
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * The index is stored once and read on every call, so one instance always yields a single kind;
 * values 0 to 28 pick a kind, and any other value, negatives included, selects the last branch in
 * both methods.
 */
class ParcelableCreator(val parcelDescriptorIndex: Int) : Parcelable.Creator<Any> {

  /**
   * Each branch must read exactly the fields written for its type, in the same order and width,
   * because any later read from src starts wherever this branch stops.
   */
  override fun createFromParcel(src: Parcel): Any {
    when (parcelDescriptorIndex) {
      // Kinds 0 to 4 delegate to the type's own CREATOR, so their layout is defined by those
      // classes, not here.
      0 -> { //PayoutStatus
        return PayoutStatus.CREATOR.createFromParcel(src)
      }
      1 -> { //TabaPayRsaKey
        return TabaPayRsaKey.CREATOR.createFromParcel(src)
      }
      2 -> { //TimeTracking
        return TimeTracking.CREATOR.createFromParcel(src)
      }
      3 -> { //TransactionBalance
        return TransactionBalance.CREATOR.createFromParcel(src)
      }
      4 -> { //UserSettings
        return UserSettings.CREATOR.createFromParcel(src)
      }
      5 -> { //WelcomeInput
        // A boolean is stored as an int: 0 reads as false and any other value, such as 1 or -1, as
        // true. The entry point follows and must be non-null, or the !! throws
        // NullPointerException.
        val __showBackButton = src.readInt() != 0
        val __entryPoint = src.readString()
        return WelcomeInput(__showBackButton, __entryPoint!!)
      }
      6 -> { //WelcomeOutput.Continue
        // The int is read only to move past it; the object carries no data, so its single instance
        // is returned whatever the value was.
        src.readInt()
        return WelcomeOutput.Continue
      }
      7 -> { //InstantCardNameEntryOutput.BackClicked
        src.readInt()
        return InstantCardNameEntryOutput.BackClicked
      }
      8 -> { //InstantCardNameEntryOutput.CloseClicked
        src.readInt()
        return InstantCardNameEntryOutput.CloseClicked
      }
      9 -> { //InstantCardNameEntryOutput.Continue
        // A null card name throws at the !! below instead of reaching the constructor.
        val __card_name = src.readString()
        return InstantCardNameEntryOutput.Continue(__card_name!!)
      }
      10 -> { //AccountFeatureListInput
        // The account kind travels as a string and is rebuilt through valueOf, so a null string
        // fails at the !! before the lookup.
        val __accountKind = AccountKind.valueOf(src.readString()!!)
        // The three flags follow in the same order the constructor takes them.
        val __isUpcSignUpFlow = src.readInt() != 0
        val __isDppCandidate = src.readInt() != 0
        val __isClaimAccountFlowCandidate = src.readInt() != 0
        return AccountFeatureListInput(__accountKind, __isUpcSignUpFlow, __isDppCandidate, __isClaimAccountFlowCandidate)
      }
      11 -> { //AccountFeatureListOutput.ContinueClicked
        src.readInt()
        return AccountFeatureListOutput.ContinueClicked
      }
      12 -> { //ActivityResult
        val __resultCode = src.readInt()
        // A leading int marks presence: 0 gives a null Intent, and anything else means an Intent
        // follows inline; for example, resultCode -1 followed by 0 yields ActivityResult(-1, null)
        // after reading just two ints.
        val __p__dataCandidate = if (src.readInt() == 0) null else Intent.CREATOR.createFromParcel(src)
        return ActivityResult(__resultCode, __p__dataCandidate)
      }
      13 -> { //IntentSenderRequest
        // Unlike kind 12, these values go through readParcelable with a class loader; the
        // IntentSender is required by the !!, while the fill-in Intent may come back null.
        val __p__intentSender = src.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
        val __p__fillInIntentCandidate = src.readParcelable<Intent>(Intent::class.java.classLoader)
        // The mask is stored before the values, but setFlags takes values first, so the two reads
        // appear swapped in the call below.
        val __flagsMask = src.readInt()
        val __flagsValues = src.readInt()
        return IntentSenderRequest.Builder(__p__intentSender)
          .setFillInIntent(__p__fillInIntentCandidate)
          .setFlags(__flagsValues, __flagsMask)
          .build()
      }
      // Kinds 14 to 16 are RecyclerView's saved states; the library's own creators read them, and
      // the span item class is not public, so its creator is looked up by name.
      14 -> //H_2
        return LinearLayoutManager.SavedState.CREATOR.createFromParcel(src)
      // The class lookup and field access run on every call, so a renamed class or field in the
      // library surfaces here as ClassNotFoundException or NoSuchFieldException.
      15 -> //s0_2
        return (Class.forName("androidx.recyclerview.widget.StaggeredGridLayoutManager\$LazySpanLookup\$FullSpanItem")
          .getDeclaredField("CREATOR").apply { isAccessible = true }.get(null) as Parcelable.Creator<*>)
          .createFromParcel(src)
      16 -> //t0_2
        return StaggeredGridLayoutManager.SavedState.CREATOR.createFromParcel(src)
      17 -> { //Location
        // Seven fields in fixed order; every string except organizationId must be non-null, and
        // the boolean sits between ewaType and organizationId.
        val __id = src.readString()
        val __address = src.readString()
        val __alternateName = src.readString()
        val __name = src.readString()
        val __ewaType = src.readString()
        val __useTimeAndAttendanceForPay = src.readInt() != 0
        val __organizationId = src.readString()
        return Location(__id!!, __address!!, __alternateName!!, __name!!, __ewaType!!, __useTimeAndAttendanceForPay, __organizationId)
      }
      // Kinds 18 and 19 skip one int the same way as kinds 6 to 8.
      18 -> { //InstantCardNumberEntryOutput.BackClicked
        src.readInt()
        return InstantCardNumberEntryOutput.BackClicked
      }
      19 -> { //InstantCardNumberEntryOutput.CloseClicked
        src.readInt()
        return InstantCardNumberEntryOutput.CloseClicked
      }
      20 -> { //InstantCardNumberEntryOutput.Continue
        // Here the !! sits on the read itself, so a null number throws before the constructor, as
        // in kind 9.
        val __card_number = src.readString()!!
        return InstantCardNumberEntryOutput.Continue(__card_number)
      }
      21 -> { //WalletOnboardingCoordinatorInput
        // The look-up result may be absent: a null read survives the nullable cast, while a
        // non-null value of another type throws ClassCastException.
        val __lookUpResult = src.readParcelable<Parcelable>(WalletOnboardingCoordinatorInput::class.java.classLoader) as InstantCardLookUpResult?
        val __sendToLocationLink = src.readInt() != 0
        // The remaining flags are read in constructor order, each with the zero-is-false rule.
        val __showPasscodeConfirmation = src.readInt() != 0
        val __allowFlowCancellation = src.readInt() != 0
        val __isUpcSignUpFlow1 = src.readInt() != 0
        val __isClaimAccountFlow = src.readInt() != 0
        return WalletOnboardingCoordinatorInput(__lookUpResult, __sendToLocationLink, __showPasscodeConfirmation, __allowFlowCancellation, __isUpcSignUpFlow1, __isClaimAccountFlow)
      }
      22 -> { //ManualPaybackConfirmationInput
        // The element count comes first and also presizes the list; a count of 0 skips the loop
        // and yields an empty list.
        val _tmpnestedStatesCount = src.readInt()
        val _tmpnestedStates =
            ArrayList<ManualPaybackConfirmationStateHolder>(_tmpnestedStatesCount)
        var ij = 0
        // each call reads one element into the list and returns the next index
        while (ij != _tmpnestedStatesCount) {
          // The loop ends only when the returned index equals the count exactly.
          ij = ParcelListReader.readParcelableInto(ManualPaybackConfirmationInput::class.java, src, _tmpnestedStates, ij, 1)
        }
        // The cast to ArrayList<Parcelable> is unchecked, so no per-element type check happens
        // here.
        return ManualPaybackConfirmationInput(_tmpnestedStates as ArrayList<Parcelable>)
      }
      // No data follows the skipped int; the single instance is returned.
      23 -> { //ManualPaybackConfirmationOutput.CloseClicked
        src.readInt()
        return ManualPaybackConfirmationOutput.CloseClicked
      }
      24 -> { //ManualPaybackConfirmationOutput.ContinueClicked
        // Two ints in order: the amount, then the outstanding amount; for example 500 then 1200
        // gives ContinueClicked(500, 1200).
        val __amount = src.readInt()
        val __oustandingAmount = src.readInt()
        return ManualPaybackConfirmationOutput.ContinueClicked(__amount, __oustandingAmount)
      }
      25 -> { //ManualPaybackConfirmationStateHolder
        // Same count-then-elements layout as kind 22; only the list type and the class passed to
        // the reader differ.
        val _tmpnestedStatesCount1 = src.readInt()
        val _tmpnestedStates1 =
            ArrayList<Any?>(_tmpnestedStatesCount1)
        var ij1 = 0
        while (ij1 != _tmpnestedStatesCount1) {
          ij1 = ParcelListReader.readParcelableInto(ManualPaybackConfirmationStateHolder::class.java, src, _tmpnestedStates1, ij1, 1)
        }
        return ManualPaybackConfirmationStateHolder(_tmpnestedStates1 as ArrayList<Parcelable>)
      }
      26 -> { //LocationSelectionFlow
        // Stored as the constant's name; a null string fails at the !! before valueOf runs.
        return LocationSelectionFlow.valueOf(src.readString()!!)
      }
      27 -> { //SignatureInput
        // Read through readParcelable with SignatureInput's class loader; a missing label provider
        // throws at the !! on the next line.
        val __labelProvider = src.readParcelable<Parcelable>(SignatureInput::class.java.classLoader) as LabelProvider?
        return SignatureInput(__labelProvider!!)
      }
      28 -> { //SignatureOutput.Accepted
        src.readInt()
        return SignatureOutput.Accepted
      }
      else -> { //SignatureOutput.BackClicked
        // Any index not matched above lands here, so an unknown index still skips one int and
        // yields BackClicked.
        src.readInt()
        return SignatureOutput.BackClicked
      }
    }
  }

  /**
   * The casts below are unchecked: each array keeps its specific runtime element type, so storing
   * an object of another type into it throws ArrayStoreException.
   */
  @Suppress("UNCHECKED_CAST")
  override fun newArray(size: Int): Array<Any?> {
    // Uses the same index-to-type mapping as createFromParcel; every slot starts as null and size
    // is passed through unchanged.
    when (parcelDescriptorIndex) {
      0 -> //PayoutStatus
        return arrayOfNulls<PayoutStatus>(size) as Array<Any?>
      1 -> //TabaPayRsaKey
        return arrayOfNulls<TabaPayRsaKey>(size) as Array<Any?>
      2 -> //TimeTracking
        return arrayOfNulls<TimeTracking>(size) as Array<Any?>
      3 -> //TransactionBalance
        return arrayOfNulls<TransactionBalance>(size) as Array<Any?>
      4 -> //UserSettings
        return arrayOfNulls<UserSettings>(size) as Array<Any?>
      5 -> //WelcomeInput
        return arrayOfNulls<WelcomeInput>(size) as Array<Any?>
      6 -> //WelcomeOutput.Continue
        return arrayOfNulls<WelcomeOutput.Continue>(size) as Array<Any?>
      7 -> //InstantCardNameEntryOutput.BackClicked
        return arrayOfNulls<InstantCardNameEntryOutput.BackClicked>(size) as Array<Any?>
      8 -> //InstantCardNameEntryOutput.CloseClicked
        return arrayOfNulls<InstantCardNameEntryOutput.CloseClicked>(size) as Array<Any?>
      9 -> //InstantCardNameEntryOutput.Continue
        return arrayOfNulls<InstantCardNameEntryOutput.Continue>(size) as Array<Any?>
      10 -> //AccountFeatureListInput
        return arrayOfNulls<AccountFeatureListInput>(size) as Array<Any?>
      11 -> //AccountFeatureListOutput.ContinueClicked
        return arrayOfNulls<AccountFeatureListOutput.ContinueClicked>(size) as Array<Any?>
      12 -> //ActivityResult
        return arrayOfNulls<ActivityResult>(size) as Array<Any?>
      13 -> //IntentSenderRequest
        return arrayOfNulls<IntentSenderRequest>(size) as Array<Any?>
      14 -> //H_2
        return arrayOfNulls<LinearLayoutManager.SavedState>(size) as Array<Any?>
      // Kind 15 gets a Parcelable array, wide enough to hold whatever its reflected creator
      // returns.
      15 -> //s0_2
        return arrayOfNulls<Parcelable>(size) as Array<Any?>
      16 -> //t0_2
        return arrayOfNulls<StaggeredGridLayoutManager.SavedState>(size) as Array<Any?>
      17 -> //Location
        return arrayOfNulls<Location>(size) as Array<Any?>
      18 -> //InstantCardNumberEntryOutput.BackClicked
        return arrayOfNulls<InstantCardNumberEntryOutput.BackClicked>(size) as Array<Any?>
      19 -> //InstantCardNumberEntryOutput.CloseClicked
        return arrayOfNulls<InstantCardNumberEntryOutput.CloseClicked>(size) as Array<Any?>
      20 -> //InstantCardNumberEntryOutput.Continue
        return arrayOfNulls<InstantCardNumberEntryOutput.Continue>(size) as Array<Any?>
      21 -> //WalletOnboardingCoordinatorInput
        return arrayOfNulls<WalletOnboardingCoordinatorInput>(size) as Array<Any?>
      22 -> //ManualPaybackConfirmationInput
        return arrayOfNulls<ManualPaybackConfirmationInput>(size) as Array<Any?>
      23 -> //ManualPaybackConfirmationOutput.CloseClicked
        return arrayOfNulls<ManualPaybackConfirmationOutput.CloseClicked>(size) as Array<Any?>
      24 -> //ManualPaybackConfirmationOutput.ContinueClicked
        return arrayOfNulls<ManualPaybackConfirmationOutput.ContinueClicked>(size) as Array<Any?>
      25 -> //ManualPaybackConfirmationStateHolder
        return arrayOfNulls<ManualPaybackConfirmationStateHolder>(size) as Array<Any?>
      26 -> //LocationSelectionFlow
        return arrayOfNulls<LocationSelectionFlow>(size) as Array<Any?>
      27 -> //SignatureInput
        return arrayOfNulls<SignatureInput>(size) as Array<Any?>
      // Index 28 and the fallback below mirror the last two branches of createFromParcel,
      // including its handling of unknown indexes.
      28 -> //SignatureOutput.Accepted
        return arrayOfNulls<SignatureOutput.Accepted>(size) as Array<Any?>
      else -> //SignatureOutput.BackClicked
        return arrayOfNulls<SignatureOutput.BackClicked>(size) as Array<Any?>
    }
  }
}
