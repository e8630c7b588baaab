/*
 * Rebuilds objects from an Android Parcel for many unrelated screen inputs, outputs and state
 * holders through one Parcelable.Creator whose constructor argument picks the target type.
 * createFromParcel reads the fields for the chosen kind in a fixed order and passes them to that
 * type's constructor, and newArray allocates a null-filled array of the same type. kind is set
 * once, so a given instance always builds one type. Parcel values carry no field names, so each
 * branch only works if its read order matches the order in which the object was written. Kind 13
 * also reads other records inline, through TrackingModel's and Header's CREATORs and through
 * ParcelListReader for its two lists.
 */
package com.alleria.account.updatephone.impl.contactsupport

import android.os.Parcel
import android.os.Parcelable
import com.alleria.ewa.core.api.model.EwaTransactionItem
import com.alleria.ewa.core.impl.main.ActivityRow
import com.alleria.ewa.core.impl.main.ContentControl
import com.alleria.ewa.core.impl.main.EwaMainInput
import com.alleria.ewa.core.impl.main.EwaMainOutput
import com.alleria.ewa.core.impl.main.EwaMainStateHolder
import com.alleria.ewa.core.impl.main.Header
import com.alleria.ewa.core.impl.main.MissingContent
import com.alleria.ewa.core.impl.main.RecentActivityHeader
import com.alleria.ewa.core.impl.main.TrackingModel
import com.alleria.ewa.core.impl.main.TrackingRow
import com.alleria.ewa.onboarding.api.qualifications.QualificationsInput
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.models.api.ewa.QualificationsInfo
import com.alleria.models.api.wallet.AccountReservation
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.Transaction
import com.alleria.onboarding.claimaccount.impl.alreadyactive.AccountAlreadyActiveFragment
import com.alleria.onboarding.claimaccount.impl.ssn.SsnEntryInput
import com.alleria.onboarding.claimaccount.impl.ssn.SsnEntryOutput
import com.alleria.onboarding.claimaccount.impl.welcome.ClaimAccountWelcomeFragment
import com.alleria.onboarding.whitelabel.api.WhiteLabelLandingContent
import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingInput
import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingOutput
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerStateHolder
import com.alleria.signature.impl.SignatureStateHolder
import com.alleria.transactiondetails.impl.details.WalletTransactionDetailsInput
import headerdata.HeaderAction
import app.drawing.ParcelListReader
import app.parcel2.LabelProvider
import java.math.BigDecimal
import java.time.LocalDate

// One creator shared by several parcelable types; kind selects which one is built.
class SwitchingParcelCreator(
    val kind: Int
) : Parcelable.Creator<Any> {
    /**
     * Kinds 0 to 28 each build one type, and any other value, including a negative one, falls to
     * the else branch and builds WalletTransactionDetailsInput. Each `!!` throws
     * NullPointerException when the parcel held null in that slot, so fields that use it cannot be
     * restored as null here.
     */
    override fun createFromParcel(parcel: Parcel): Any =
        when (kind) {
            // Data-less results such as ContactSupportClicked still consume one Int, which is
            // discarded. The read moves the parcel position four bytes forward, and the branch
            // then returns the shared object instead of a new instance. The other single-Int
            // branches below work the same way.
            0 -> {
                parcel.readInt()
                ContactSupportRequiredOutput.ContactSupportClicked
            }
            1 -> {
                // The nested item's class is resolved with ActivityRow's class loader, and a null
                // item makes the `!!` below throw.
                val parcelable_tReading = parcel.readParcelable<EwaTransactionItem>(ActivityRow::class.java.classLoader)
                ActivityRow(parcelable_tReading!!)
            }
            2 -> {
                // Booleans travel as Ints, so any non-zero value gives true, for example 1 or -1,
                // and only 0 gives false.
                val isDailyQualified = parcel.readInt() != 0
                val status = parcel.readString()
                ContentControl(
                    isDailyQualified = isDailyQualified,
                    status = status!!
                )
            }
            3 -> {
                val availableToday = parcel.readDouble()
                val balanceEndingDate = parcel.readString()
                val summaryTitle = parcel.readString()
                val summarySubtext = parcel.readString()
                // The five dates come back through Java serialization. Each non-null cast to
                // LocalDate throws if the slot held null or another type, so all five must be
                // present.
                val estimatedTakeHome = parcel.readSerializable() as LocalDate
                val earnedThrough = parcel.readSerializable() as LocalDate
                val deductionStartDate = parcel.readSerializable() as LocalDate
                val deductionEndDate = parcel.readSerializable() as LocalDate
                val nextPaycheckDate = parcel.readSerializable() as LocalDate
                val canReceiveTransfer = parcel.readInt() != 0
                val canReceiveBackup = parcel.readInt() != 0
                val canReceiveMobileSync = parcel.readInt() != 0
                val hasExistingMobileSync = parcel.readInt() != 0
                val isWaived = parcel.readInt() != 0
                val hasOptedOut = parcel.readInt() != 0
                // Two Int amounts are read back to back and passed by position. Because both are
                // Int, reading them in the other order would swap the two Header fields without
                // any error.
                val accBalanceWholeUSD = parcel.readInt()
                val accBalanceWholeUSD_0 = parcel.readInt()
                // The trailing HeaderAction is also restored by serialization, and a null or
                // mismatched value makes the cast throw.
                val onSupportFeedbackClicked = parcel.readSerializable() as HeaderAction
                Header(
                    availableToday,
                    balanceEndingDate!!,
                    summaryTitle!!,
                    summarySubtext!!,
                    estimatedTakeHome,
                    earnedThrough,
                    deductionStartDate,
                    deductionEndDate,
                    nextPaycheckDate,
                    canReceiveTransfer,
                    canReceiveBackup,
                    canReceiveMobileSync,
                    hasExistingMobileSync,
                    isWaived,
                    hasOptedOut,
                    accBalanceWholeUSD,
                    accBalanceWholeUSD_0,
                    onSupportFeedbackClicked
                )
            }
            4 -> {
                // The three Ints are passed by name. The read order (label, status, resource) is
                // therefore the only thing that ties each wire value to projectedEarningsLabel,
                // status and textResource.
                val textLabel = parcel.readInt()
                val status_0 = parcel.readInt()
                val textResource = parcel.readInt()
                val projectedEarningsContentDescription = parcel.readString()
                MissingContent(
                    projectedEarningsContentDescription = projectedEarningsContentDescription!!,
                    projectedEarningsLabel = textLabel,
                    status = status_0,
                    textResource = textResource
                )
            }
            5 -> {
                parcel.readInt()
                RecentActivityHeader
            }
            6 -> {
                // The image resource Int comes first, followed by two strings that must both be
                // non-null.
                val imageResource = parcel.readInt()
                val caption = parcel.readString()
                val contentDescription = parcel.readString()
                TrackingRow(
                    imageResource = imageResource,
                    caption = caption!!,
                    contentDescription = contentDescription!!
                )
            }
            7 -> {
                // The QualificationsInfo is resolved with EwaMainInput's class loader and is
                // required.
                val qualifications = parcel.readParcelable<QualificationsInfo>(EwaMainInput::class.java.classLoader)
                EwaMainInput(qualifications = qualifications!!)
            }
            8 -> {
                parcel.readInt()
                EwaMainOutput.BackClicked
            }
            9 -> {
                parcel.readInt()
                EwaMainOutput.NavigateToHelp
            }
            10 -> {
                // The nested QualificationsInput is read before the Boolean flag. Reading the Int
                // first would misalign both values.
                val input2 = parcel.readParcelable<QualificationsInput>(EwaMainOutput.NavigateToQualifications::class.java.classLoader)
                val telvoZoAvailable = parcel.readInt() != 0
                EwaMainOutput.NavigateToQualifications(
                    input = input2!!,
                    telvoZoAvailable = telvoZoAvailable
                )
            }
            11 -> {
                // The only payload is the nested EwaTransaction, which is required.
                val ewaTransaction = parcel.readParcelable<EwaTransaction>(EwaMainOutput.NavigateToTransactionDetails::class.java.classLoader)
                EwaMainOutput.NavigateToTransactionDetails(ewaTransaction = ewaTransaction!!)
            }
            12 -> {
                parcel.readInt()
                EwaMainOutput.NavigateToTransactions
            }
            13 -> {
                // Values are read in wire order and handed to EwaMainStateHolder by argument name
                // at the end. The named argument, not the local variable's name, decides which
                // field each value fills. tmpTrackingState2 stays false unless the flag read after
                // the tracking list is non-zero.
                var tmpTrackingState2 = false
                // The tracking list is length-prefixed. A count of 2 runs the loop twice and reads
                // two TrackingModel records inline, with no per-element null marker. A count of 0
                // leaves the list empty, and a negative count makes the ArrayList constructor
                // throw IllegalArgumentException.
                val trackingStateResults = parcel.readInt()
                val mAdv_1 = ArrayList<TrackingModel>(trackingStateResults)
                var mAdv_2 = 0
                // The loop stops exactly at the count, so it reads precisely as many records as
                // the prefix states, and the next field starts right after the last one.
                while (mAdv_2 != trackingStateResults) {
                    mAdv_2++
                    mAdv_1.add(TrackingModel.CREATOR.createFromParcel(parcel))
                }
                val isPayroll = parcel.readInt()
                if (isPayroll != 0) {
                    tmpTrackingState2 = true
                }
                val isDeclined = parcel.readInt() != 0
                val startDate = parcel.readString()
                val isRemoteGroup = parcel.readInt() != 0
                var tmpChipsValue: Header? = null
                // The header is optional. A zero flag leaves header null and reads nothing more
                // for it, while a non-zero flag is followed by a full Header record in the layout
                // of kind 3.
                val tmpChipsValue_0 = parcel.readInt()
                if (tmpChipsValue_0 != 0) {
                    tmpChipsValue = Header.CREATOR.createFromParcel(parcel)
                }
                val nextPayDate = parcel.readString()
                // Both amounts are Doubles passed on unchanged as availableToday and
                // maximumAdvance.
                val balanceToDate = parcel.readDouble()
                val providerAccountId = parcel.readDouble()
                // The minimum advance is restored as a serialized BigDecimal, so the exact decimal
                // value survives, and the cast throws on null.
                val mMinimumAdvanceAmount = parcel.readSerializable() as BigDecimal
                val accountName = parcel.readInt() != 0
                val payPeriod = parcel.readInt() != 0
                // Both lists use the same layout: an Int count followed by the elements. The
                // helper receives EwaMainStateHolder's class, the target list, the current index
                // and the constant 1, and the untyped ArrayList<Any> accepts whatever elements it
                // adds.
                val payPeriods = parcel.readInt()
                var chips = 0
                val payPeriods_0 = ArrayList<Any>(payPeriods)
                // The helper reads one element into the list and returns the next index.
                while (chips != payPeriods) {
                    chips = ParcelListReader.addFromParcel(EwaMainStateHolder::class.java, parcel, payPeriods_0, chips, 1)
                }
                // The second list starts right after the last element of the first list.
                val recentActivity = parcel.readInt()
                var payPeriodDates = 0
                val recentActivity_0 = ArrayList<Any>(recentActivity)
                while (payPeriodDates != recentActivity) {
                    payPeriodDates = ParcelListReader.addFromParcel(EwaMainStateHolder::class.java, parcel, recentActivity_0, payPeriodDates, 1)
                }
                // Four required strings follow: title, summarySubtext, summaryTitle and
                // balanceEndingDate, in the order they are passed below.
                val pay = parcel.readString()
                val totalBalanceDate = parcel.readString()
                val totalBalanceGuidance = parcel.readString()
                val totalBalance = parcel.readString()
                // Two whole-dollar Ints become availableWholeUSD and minAdvanceWholeUSD.
                val priorBalance = parcel.readInt()
                var nextPayAmount = parcel.readInt()
                // The CardAccount has no `!!`, so a null value passes straight through as
                // initialPageOnSupportFeedback.
                var supportEnabled = parcel.readParcelable<CardAccount>(EwaMainStateHolder::class.java.classLoader)
                // The last two flags are the final values read for this kind and become isLoading
                // and hasAccountError.
                val mTmpStatus = parcel.readInt() != 0
                val mTmpTimeline = parcel.readInt() != 0
                EwaMainStateHolder(
                    trackingStateResults = mAdv_1,
                    isRemoteGroup = tmpTrackingState2,
                    isContentPayrollAdvanceRequestGroup = isDeclined,
                    estimatedBalanceText = startDate!!,
                    isDedActActive = isRemoteGroup,
                    header = tmpChipsValue,
                    availableBalanceDate = nextPayDate!!,
                    availableToday = balanceToDate,
                    maximumAdvance = providerAccountId,
                    minAdvance = mMinimumAdvanceAmount,
                    isWaived = accountName,
                    hasOptedOut = payPeriod,
                    payPeriods = payPeriods_0,
                    recentActivity = recentActivity_0,
                    title = pay!!,
                    summarySubtext = totalBalanceDate!!,
                    summaryTitle = totalBalanceGuidance!!,
                    balanceEndingDate = totalBalance!!,
                    availableWholeUSD = priorBalance,
                    minAdvanceWholeUSD = nextPayAmount,
                    initialPageOnSupportFeedback = supportEnabled,
                    isLoading = mTmpStatus,
                    hasAccountError = mTmpTimeline
                )
            }
            14 -> {
                // The TrackingModel layout is a string, a double and a string. The Double goes to
                // trackingAmount and both strings are required.
                val canReceiveTransfer = parcel.readString()
                val canReceiveBackup = parcel.readDouble()
                val canReceiveMobileSync = parcel.readString()
                TrackingModel(
                    trackingText = canReceiveTransfer!!,
                    trackingAmount = canReceiveBackup,
                    trackingSubtext = canReceiveMobileSync!!
                )
            }
            15 -> {
                parcel.readInt()
                AccountAlreadyActiveFragment.Companion.AccountAlreadyActiveOutput.CloseClicked
            }
            16 -> {
                parcel.readInt()
                AccountAlreadyActiveFragment.Companion.AccountAlreadyActiveOutput.ContinueClicked
            }
            17 -> {
                // A single required string restores the reference.
                val tmpReference = parcel.readString()
                SsnEntryInput(
                    reference = tmpReference!!
                )
            }
            18 -> {
                parcel.readInt()
                SsnEntryOutput.BackClicked
            }
            19 -> {
                parcel.readInt()
                SsnEntryOutput.CloseClicked
            }
            20 -> {
                // The reservation is read before the SSN string, and both must be non-null for
                // Continue to be built.
                val reservation = parcel.readParcelable<AccountReservation>(SsnEntryOutput.Continue::class.java.classLoader)
                val tmpSsn = parcel.readString()
                SsnEntryOutput.Continue(
                    reservation = reservation!!,
                    ssn = tmpSsn!!
                )
            }
            21 -> {
                parcel.readInt()
                SsnEntryOutput.NavigateToAccountAlreadyActive
            }
            22 -> {
                parcel.readInt()
                ClaimAccountWelcomeFragment.Companion.ClaimAccountWelcomeOutput.CloseClicked
            }
            23 -> {
                parcel.readInt()
                ClaimAccountWelcomeFragment.Companion.ClaimAccountWelcomeOutput.ContinueClicked
            }
            24 -> {
                val content = parcel.readParcelable<WhiteLabelLandingContent>(WhiteLabelLandingInput::class.java.classLoader)
                WhiteLabelLandingInput(
                    content = content!!
                )
            }
            25 -> {
                parcel.readInt()
                WhiteLabelLandingOutput.LogInClicked
            }
            26 -> {
                parcel.readInt()
                WhiteLabelLandingOutput.SignUpClicked
            }
            27 -> {
                // A single Int flag restores startCameraOnResume, with non-zero meaning true.
                val permanentLocation = parcel.readInt() != 0
                BarcodeScannerStateHolder(
                    startCameraOnResume = permanentLocation
                )
            }
            28 -> {
                // The LabelProvider is resolved with SignatureStateHolder's class loader and must
                // be present.
                val parcelable_tReading_0 = parcel.readParcelable<LabelProvider>(SignatureStateHolder::class.java.classLoader)
                SignatureStateHolder(
                    labelProvider = parcelable_tReading_0!!
                )
            }
            else -> {
                // Every unmatched kind reads one Transaction parcelable, so a wrong kind value
                // parses the stream as a transaction instead of failing early.
                val tmpTransaction = parcel.readParcelable<Transaction>(WalletTransactionDetailsInput::class.java.classLoader)
                WalletTransactionDetailsInput(transaction = tmpTransaction!!)
            }
        }

    /**
     * Returns a null-filled array of length size, typed for the same kind createFromParcel builds.
     * The else branch also matches, so the arrays from one instance always fit the objects it
     * creates, as the Parcelable.Creator contract expects.
     */
    override fun newArray(size: Int): Array<out Any?> =
        when (kind) {
            0 -> arrayOfNulls<ContactSupportRequiredOutput.ContactSupportClicked>(size)
            1 -> arrayOfNulls<ActivityRow>(size)
            2 -> arrayOfNulls<ContentControl>(size)
            3 -> arrayOfNulls<Header>(size)
            4 -> arrayOfNulls<MissingContent>(size)
            5 -> arrayOfNulls<RecentActivityHeader>(size)
            6 -> arrayOfNulls<TrackingRow>(size)
            7 -> arrayOfNulls<EwaMainInput>(size)
            8 -> arrayOfNulls<EwaMainOutput.BackClicked>(size)
            9 -> arrayOfNulls<EwaMainOutput.NavigateToHelp>(size)
            10 -> arrayOfNulls<EwaMainOutput.NavigateToQualifications>(size)
            11 -> arrayOfNulls<EwaMainOutput.NavigateToTransactionDetails>(size)
            12 -> arrayOfNulls<EwaMainOutput.NavigateToTransactions>(size)
            13 -> arrayOfNulls<EwaMainStateHolder>(size)
            14 -> arrayOfNulls<TrackingModel>(size)
            15 -> arrayOfNulls<AccountAlreadyActiveFragment.Companion.AccountAlreadyActiveOutput.CloseClicked>(size)
            16 -> arrayOfNulls<AccountAlreadyActiveFragment.Companion.AccountAlreadyActiveOutput.ContinueClicked>(size)
            17 -> arrayOfNulls<SsnEntryInput>(size)
            18 -> arrayOfNulls<SsnEntryOutput.BackClicked>(size)
            19 -> arrayOfNulls<SsnEntryOutput.CloseClicked>(size)
            20 -> arrayOfNulls<SsnEntryOutput.Continue>(size)
            21 -> arrayOfNulls<SsnEntryOutput.NavigateToAccountAlreadyActive>(size)
            22 -> arrayOfNulls<ClaimAccountWelcomeFragment.Companion.ClaimAccountWelcomeOutput.CloseClicked>(size)
            23 -> arrayOfNulls<ClaimAccountWelcomeFragment.Companion.ClaimAccountWelcomeOutput.ContinueClicked>(size)
            24 -> arrayOfNulls<WhiteLabelLandingInput>(size)
            25 -> arrayOfNulls<WhiteLabelLandingOutput.LogInClicked>(size)
            26 -> arrayOfNulls<WhiteLabelLandingOutput.SignUpClicked>(size)
            27 -> arrayOfNulls<BarcodeScannerStateHolder>(size)
            28 -> arrayOfNulls<SignatureStateHolder>(size)
            else -> arrayOfNulls<WalletTransactionDetailsInput>(size)
        }
}
