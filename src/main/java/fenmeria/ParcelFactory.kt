/*
 * Rebuilds many unrelated Parcelable types from a Parcel through one Parcelable.Creator, choosing
 * the type by the integer kind fixed when the creator is built. newArray and createFromParcel
 * switch on the same kind numbers, so a creator with kind 15 makes both WhiteLabelLandingContent
 * arrays and WhiteLabelLandingContent objects, and any kind outside 0 to 28 falls to the last
 * type. Most branches read fields by position in a fixed order. Kinds 19 to 21 instead read fields
 * that each carry a header, and they skip ids they do not know. Every read advances the Parcel's
 * data position, so the read order in a branch must match the order the data was written.
 */
package fenmeria

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import app.parcel2.AccountOption
import app.reissue.WalletParcelable
import com.alleria.galvemex.impl.coordinator.GalveMexCoordinatorStateHolder
import com.alleria.galvemex.impl.howitworks.GalveMexHowItWorksOutput
import com.alleria.disputes.api.disputecenter.DisputeCenterInput
import com.alleria.disputes.api.disputecenter.DisputeCenterOutput
import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.BankPartner
import com.alleria.models.api.wallet.Card
import com.alleria.models.api.wallet.CardAccount
import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewInput
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewOutput
import com.alleria.onboarding.whitelabel.api.WhiteLabelLandingContent
import com.alleria.onboarding.whitelabel.impl.coordinator.WhiteLabelOnboardingCoordinatorInput
import com.alleria.onboarding.whitelabel.impl.coordinator.WhiteLabelOnboardingCoordinatorStateHolder
import com.alleria.wallet.card.api.cardcontrols.CardControlsBottomSheetInput
import com.alleria.wallet.card.api.cardcontrols.CardControlsBottomSheetOutput
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationOutput
import com.alleria.wallet.card.api.shared.landing.CardLandingOutput
import com.alleria.wallet.googlepay.impl.coordinator.GooglePayCoordinatorInput
import com.alleria.wallet.googlepay.impl.coordinator.GooglePayCoordinatorStateHolder
import com.alleria.wallet.managefunds.api.accountnumbers.AccountNumbersInput
import com.alleria.wallet.managefunds.api.accountnumbers.AccountNumbersOutput
import holders.IntValueHolder
import app.parcel11.ParcelReader
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType as PaymentSource
import com.google.android.gms.common.Feature as ExpiringItem
import records.MultiFieldRecord
import com.google.android.gms.common.ConnectionResult as PendingAction

class ParcelFactory(@JvmField val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Each array is created with its concrete element type, so its runtime component type matches
     * the class, and is then cast unchecked to Array<Any?>. Every slot starts null, a size of 0
     * gives an empty array, and a negative size throws NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<Any?> =
        when (kind) {
            0 -> arrayOfNulls<CardControlsBottomSheetInput>(size) as Array<Any?>
            1 -> arrayOfNulls<CardControlsBottomSheetOutput.AddToGooglePayClicked>(size) as Array<Any?>
            2 -> arrayOfNulls<CardControlsBottomSheetOutput.LockToggled>(size) as Array<Any?>
            3 -> arrayOfNulls<CardControlsBottomSheetOutput.ReorderCardClicked>(size) as Array<Any?>
            4 -> arrayOfNulls<CardControlsBottomSheetOutput.SetPinClicked>(size) as Array<Any?>
            5 -> arrayOfNulls<GalveMexCoordinatorStateHolder>(size) as Array<Any?>
            6 -> arrayOfNulls<SsoWebViewInput>(size) as Array<Any?>
            7 -> arrayOfNulls<SsoWebViewOutput.CloseClicked>(size) as Array<Any?>
            8 -> arrayOfNulls<GooglePayCoordinatorInput>(size) as Array<Any?>
            9 -> arrayOfNulls<GooglePayCoordinatorStateHolder>(size) as Array<Any?>
            10 -> arrayOfNulls<DisputeCenterInput.Cases>(size) as Array<Any?>
            11 -> arrayOfNulls<DisputeCenterInput.Intake>(size) as Array<Any?>
            12 -> arrayOfNulls<DisputeCenterOutput.Finished>(size) as Array<Any?>
            13 -> arrayOfNulls<AppIntroductionOutput.BackClicked>(size) as Array<Any?>
            14 -> arrayOfNulls<AppIntroductionOutput.ContinueClicked>(size) as Array<Any?>
            15 -> arrayOfNulls<WhiteLabelLandingContent>(size) as Array<Any?>
            16 -> arrayOfNulls<CardOrderConfirmationOutput.BackClicked>(size) as Array<Any?>
            17 -> arrayOfNulls<CardOrderConfirmationOutput.CloseClicked>(size) as Array<Any?>
            18 -> arrayOfNulls<CardOrderConfirmationOutput.Submit>(size) as Array<Any?>
            19 -> arrayOfNulls<PendingAction>(size) as Array<Any?>
            20 -> arrayOfNulls<ExpiringItem>(size) as Array<Any?>
            21 -> arrayOfNulls<MultiFieldRecord>(size) as Array<Any?>
            22 -> arrayOfNulls<IntValueHolder>(size) as Array<Any?>
            23 -> arrayOfNulls<GalveMexHowItWorksOutput.CloseClicked>(size) as Array<Any?>
            24 -> arrayOfNulls<WhiteLabelOnboardingCoordinatorInput>(size) as Array<Any?>
            25 -> arrayOfNulls<WhiteLabelOnboardingCoordinatorStateHolder>(size) as Array<Any?>
            26 -> arrayOfNulls<CardLandingOutput.ButtonClicked>(size) as Array<Any?>
            27 -> arrayOfNulls<CardLandingOutput.CloseClicked>(size) as Array<Any?>
            // Kind 28 is the last explicit case; any other value, including 29 and negatives,
            // reaches the else branch below.
            28 -> arrayOfNulls<AccountNumbersInput>(size) as Array<Any?>
            else -> arrayOfNulls<AccountNumbersOutput.CloseClicked>(size) as Array<Any?>
        }

    /**
     * The object is built from the parcel's current data position onward, so the parcel must sit
     * at the start of this type's data. A kind that does not match the data misreads every field
     * after the first mismatch.
     */
    override fun createFromParcel(parcel: Parcel): Any =
        when (kind) {
            0 ->
                run {
                    // The card account is read first with the input class's loader, then a
                    // nullable nickname, then three flags stored as ints; any nonzero value means
                    // true, so 2 reads as true.
                    val cardAccount = parcel.readParcelable<android.os.Parcelable>(CardControlsBottomSheetInput::class.java.classLoader) as CardAccount
                    val nickname: String? = parcel.readString()
                    val isV2Plastic = parcel.readInt() != 0
                    val isLocked = parcel.readInt() != 0
                    val canSetPin = parcel.readInt() != 0
                    CardControlsBottomSheetInput(cardAccount, nickname, isV2Plastic, isLocked, canSetPin)
                }
            1 ->
                run {
                    // For singleton results one int is read and discarded, which moves the
                    // position past it so later reads from this parcel stay aligned; the same
                    // object is returned each time.
                    parcel.readInt()
                    CardControlsBottomSheetOutput.AddToGooglePayClicked
                }
            2 ->
                run {
                    parcel.readInt()
                    CardControlsBottomSheetOutput.LockToggled
                }
            3 ->
                run {
                    // The value is cast to a non-null WalletParcelable, so a null or a different
                    // type here throws instead of returning.
                    val card = parcel.readParcelable<android.os.Parcelable>(CardControlsBottomSheetOutput.ReorderCardClicked::class.java.classLoader) as WalletParcelable
                    CardControlsBottomSheetOutput.ReorderCardClicked(card)
                }
            4 ->
                run {
                    // Unlike kind 3, the card is cast to Card, and a null here also fails the
                    // cast.
                    val card = parcel.readParcelable<android.os.Parcelable>(CardControlsBottomSheetOutput.SetPinClicked::class.java.classLoader) as Card
                    CardControlsBottomSheetOutput.SetPinClicked(card)
                }
            5 ->
                run {
                    // A single int flag; any nonzero value marks the landing session complete.
                    val isLandingSessionComplete = parcel.readInt() != 0
                    GalveMexCoordinatorStateHolder(isLandingSessionComplete)
                }
            6 ->
                run {
                    val url: String? = parcel.readString()
                    val title: String? = parcel.readString()
                    // Both strings may be null in the data, and null becomes an empty string, so
                    // the input never holds a null url or title.
                    SsoWebViewInput(url.orEmpty(), title.orEmpty())
                }
            7 ->
                run {
                    parcel.readInt()
                    SsoWebViewOutput.CloseClicked
                }
            8 ->
                run {
                    // Kinds 8 and 9 read the same single parcelable, aliased here as
                    // PaymentSource, so their data differ only in which wrapper is built.
                    val paymentSource = parcel.readParcelable<android.os.Parcelable>(GooglePayCoordinatorInput::class.java.classLoader) as PaymentSource
                    GooglePayCoordinatorInput(paymentSource)
                }
            9 ->
                run {
                    val paymentSource = parcel.readParcelable<android.os.Parcelable>(GooglePayCoordinatorStateHolder::class.java.classLoader) as PaymentSource
                    GooglePayCoordinatorStateHolder(paymentSource)
                }
            10 ->
                run {
                    parcel.readInt()
                    DisputeCenterInput.Cases
                }
            11 ->
                run {
                    parcel.readInt()
                    DisputeCenterInput.Intake
                }
            12 ->
                run {
                    parcel.readInt()
                    DisputeCenterOutput.Finished
                }
            13 ->
                run {
                    parcel.readInt()
                    AppIntroductionOutput.BackClicked
                }
            14 ->
                run {
                    parcel.readInt()
                    AppIntroductionOutput.ContinueClicked
                }
            15 ->
                run {
                    // Three text fields each pair a nullable string with an int resource id, read
                    // string first and id second, after the wordmark flag. Null text becomes an
                    // empty string while the ids pass through unchanged.
                    val wordmarkHidden = parcel.readInt() != 0
                    val offerText: String? = parcel.readString()
                    val offerResId = parcel.readInt()
                    val headline: String? = parcel.readString()
                    val headlineResId = parcel.readInt()
                    val subtext: String? = parcel.readString()
                    val subtextResId = parcel.readInt()
                    WhiteLabelLandingContent(wordmarkHidden, offerText.orEmpty(), offerResId, headline.orEmpty(), headlineResId, subtext.orEmpty(), subtextResId)
                }
            16 ->
                run {
                    parcel.readInt()
                    CardOrderConfirmationOutput.BackClicked
                }
            17 ->
                run {
                    parcel.readInt()
                    CardOrderConfirmationOutput.CloseClicked
                }
            18 ->
                run {
                    parcel.readInt()
                    CardOrderConfirmationOutput.Submit
                }
            19 ->
                run {
                    // readObjectEnd gives the position where this object's fields stop, and the
                    // loop reads header-prefixed fields until the position reaches it. Fields may
                    // come in any order, a repeated id keeps its last value, and any id not listed
                    // is handed to skipField.
                    val end = ParcelReader.readObjectEnd(parcel)
                    // Fields missing from the data keep the values set here, so an object with no
                    // fields builds a PendingAction with timestamp 0 and a null intent and link.
                    var code = 0
                    var timestamp = 0
                    var activityIntent = null as PendingIntent?
                    var deepLinkUrl = null as String?
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        // the low 16 bits of the header hold the field id
                        when (header.toChar()) {
                            '\u0001' -> code = ParcelReader.readInt(header, parcel)
                            '\u0002' -> timestamp = ParcelReader.readInt(header, parcel)
                            '\u0003' -> activityIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                            '\u0004' -> deepLinkUrl = ParcelReader.readString(header, parcel)
                            else -> ParcelReader.skipField(header, parcel)
                        }
                    }
                    // Runs only after the loop has stopped at or past end, using the same end
                    // value the loop compared against.
                    ParcelReader.checkNoOverread(end, parcel)
                    PendingAction(timestamp, activityIntent, deepLinkUrl)
                }
            20 ->
                run {
                    val end = ParcelReader.readObjectEnd(parcel)
                    // startedAt stays -1 when field 3 is absent, and category stays null, which
                    // the constructor call turns into an empty string. For example, data holding
                    // only field 2 with value 5 builds ExpiringItem("", 5, -1).
                    var startedAt = -1L
                    var retryCount = 0
                    var category = null as String?
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> category = ParcelReader.readString(header, parcel)
                            '\u0002' -> retryCount = ParcelReader.readInt(header, parcel)
                            '\u0003' -> startedAt = ParcelReader.readLong(header, parcel)
                            else -> ParcelReader.skipField(header, parcel)
                        }
                    }
                    ParcelReader.checkNoOverread(end, parcel)
                    ExpiringItem(category.orEmpty(), retryCount, startedAt)
                }
            21 ->
                run {
                    // Field 6 reads a nested record through MultiFieldRecord.CREATOR, so a record
                    // can contain another of its own type, and that nested record works out its
                    // own end position.
                    val end = ParcelReader.readObjectEnd(parcel)
                    var id = null as String?
                    var nested = null as MultiFieldRecord?
                    var timestamp = -1L
                    // Absent fields leave enabled false, id and nested null, timestamp -1 and both
                    // ints 0.
                    var enabled = false
                    var retryCount = 0
                    var code = 0
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> enabled = ParcelReader.readBoolean(header, parcel)
                            '\u0002' -> id = ParcelReader.readString(header, parcel)
                            '\u0003' -> retryCount = ParcelReader.readInt(header, parcel)
                            '\u0004' -> code = ParcelReader.readInt(header, parcel)
                            '\u0005' -> timestamp = ParcelReader.readLong(header, parcel)
                            '\u0006' -> nested = ParcelReader.readParcelable(parcel, header, MultiFieldRecord.CREATOR) as MultiFieldRecord?
                            else -> ParcelReader.skipField(header, parcel)
                        }
                    }
                    ParcelReader.checkNoOverread(end, parcel)
                    // Unlike kind 20, the id string is passed on as it is and may be null.
                    MultiFieldRecord(enabled, id, retryCount, code, timestamp, nested)
                }
            22 ->
                run {
                    // The holder's constructor receives the parcel and runs before readValue, so
                    // anything it reads comes first. readValue then reads a type-tagged value, and
                    // the cast to Int? accepts null but throws ClassCastException for any non-Int
                    // value.
                    val target = IntValueHolder(parcel)
                    target.value = parcel.readValue(IntValueHolder::class.java.classLoader) as Int?
                    target
                }
            23 ->
                run {
                    parcel.readInt()
                    GalveMexHowItWorksOutput.CloseClicked
                }
            24 ->
                run {
                    // Each nullable int is stored as a presence int, followed by the value only
                    // when present. [0] gives null and consumes one int, [1, 42] gives 42 and
                    // consumes two, and any nonzero presence int counts as present.
                    val partnerId = if (parcel.readInt() == 0) null else parcel.readInt()
                    val selectedAccountId = if (parcel.readInt() == 0) null else parcel.readInt()
                    // accountOption may be null, but the landing content after it is cast to a
                    // non-null type, so a null there throws; both reads use the input class's
                    // loader.
                    val accountOption = parcel.readParcelable<android.os.Parcelable>(WhiteLabelOnboardingCoordinatorInput::class.java.classLoader) as com.alleria.androidextensions.api.util.DialogContent?
                    val largeLandingContent = parcel.readParcelable<android.os.Parcelable>(WhiteLabelOnboardingCoordinatorInput::class.java.classLoader) as WhiteLabelLandingContent
                    WhiteLabelOnboardingCoordinatorInput(partnerId, selectedAccountId, accountOption, largeLandingContent)
                }
            25 ->
                run {
                    // Uses the same presence-int encoding as kind 24, reading the target id first
                    // and then the source account id.
                    val targetId = if (parcel.readInt() == 0) null else parcel.readInt()
                    val sourceAccountId = if (parcel.readInt() == 0) null else parcel.readInt()
                    WhiteLabelOnboardingCoordinatorStateHolder(targetId, sourceAccountId)
                }
            26 ->
                run {
                    parcel.readInt()
                    CardLandingOutput.ButtonClicked
                }
            27 ->
                run {
                    parcel.readInt()
                    CardLandingOutput.CloseClicked
                }
            28 ->
                run {
                    // The ACH details are read before the bank partner; reading them in the other
                    // order would cast each value to the wrong type.
                    val ach = parcel.readParcelable<android.os.Parcelable>(AccountNumbersInput::class.java.classLoader) as Ach
                    val partner = parcel.readParcelable<android.os.Parcelable>(AccountNumbersInput::class.java.classLoader) as BankPartner
                    AccountNumbersInput(ach, partner)
                }
            else ->
                run {
                    // The else branch serves kind 29 and every unlisted kind, reading and
                    // discarding one int like the other singleton branches.
                    parcel.readInt()
                    AccountNumbersOutput.CloseClicked
                }
        }
}
