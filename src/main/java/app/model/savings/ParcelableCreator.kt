/*
 * Rebuilds objects of 30 model types from a Parcel and builds empty typed arrays for the same
 * types, choosing the type by the integer [kind] fixed at construction. Kinds 0 to 7 read values
 * in a fixed order with no field tags, so each read must match the order in which the type writes
 * itself; an optional value is preceded by an int flag, and 0 means null. Kinds 8 to 28 and the
 * fallback branch read a tagged layout through ParcelReader: a header gives the end offset, each
 * field starts with an int whose low 16 bits name the field, unmatched fields are skipped, and the
 * end is checked. Several branches hand nested bytes to another type's CREATOR, so one type's
 * layout depends on another's. newArray and createFromParcel must use the same kind numbering.
 */
package app.model.savings

import account.AccountKind
import app.parcel.AccountWrapper
import app.parcel.Counters
import app.parcel.Credential
import app.parcel.EmptyPayload
import app.parcel.FlagSet
import app.parcel.IntPair
import app.parcel.IntRange
import app.parcel.ItemList
import app.parcel.Label
import app.parcel.Metrics
import app.parcel.MoneyAmount
import app.parcel.Options
import app.parcel.ParcelItem
import app.parcel.ProvisioningDetails
import app.parcel.SettingsWrapper
import app.parcel.TimedRecord
import app.parcel.ToggleSettings
import app.reissue.WalletParcelable
import app.safeparcel.ParcelReader
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.models.api.wallet.Transaction
import com.alleria.models.api.wallet.savings.AutoContribution
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.transactiondetails.impl.coordinator.TransactionDetailsCoordinatorInput
import com.alleria.transactiondetails.impl.coordinator.TransactionDetailsCoordinatorStateHolder
import com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionDisconnectViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionInstitutionViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionSettingsViewItem
import com.google.android.gms.tapandpay.firstparty.AccountInfo
import com.google.android.gms.tapandpay.firstparty.CardInfo
import com.google.android.gms.tapandpay.firstparty.ContactlessSetupItem
import com.google.android.gms.tapandpay.firstparty.RetrieveInAppPaymentCredentialResponse
import com.google.android.gms.tapandpay.firstparty.TokenStatus
import java.math.BigDecimal
import java.math.BigInteger
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZonedDateTime

/** `Parcelable.Creator` shared by several classes; [kind] selects the
 *  per-type `createFromParcel` / `newArray` branch.
 */
class ParcelableCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Picks a branch by kind, and the branch reads its type's bytes in sequence. Malformed input
     * surfaces as an exception rather than a partial object, for example a NullPointerException
     * from !!, a ClassCastException from a cast, an IllegalArgumentException from valueOf, or a
     * failure inside ParcelReader.
     */
    override fun createFromParcel(parcel: Parcel): Any =
        when (kind) {
            // Untagged layout: the zoned start date as a Serializable, the amount in cents, the
            // frequency enum by name, then two optional values, each behind an int presence flag.
            // Example: the ints 0, then 1 and 15, give dayOfWeek = null and dayOfMonth = 15.
            0 -> {
                // The cast throws if anything other than a ZonedDateTime was written, and a null
                // entry throws too because the target type is non-null.
                val startDate = parcel.readSerializable() as ZonedDateTime
                val autoContributionAmountInCents = parcel.readInt()
                // valueOf needs the exact constant name and throws IllegalArgumentException on any
                // other name, so renaming a ContributionFrequency constant breaks reading any
                // parcel that still carries the old name.
                val contributionFrequency = ContributionFrequency.valueOf(parcel.readString()!!)
                // The flag int is read first, and the enum name follows only when the flag is
                // nonzero, so the writer must put the flag before the value.
                val dayOfWeek = if (parcel.readInt() == 0) null else DayOfWeek.valueOf(parcel.readString()!!)
                // Uses the same presence-flag scheme; the day number is taken as stored, with no
                // range check here.
                val dayOfMonth = if (parcel.readInt() == 0) null else parcel.readInt()
                AutoContribution(startDate, autoContributionAmountInCents, contributionFrequency, dayOfWeek,
                    dayOfMonth)
            }
            // `goalOwnerId` is always written. `targetDate` may be null (a goal without a date); a
            // non-`LocalDate` entry fails at the cast.
            1 -> {
                val goalOwnerId = parcel.readString()!!
                val targetDate = parcel.readSerializable() as LocalDate?
                val targetAmountInCents = if (parcel.readInt() == 0) null else parcel.readInt()
                // Always present and read as a plain int with no flag, between the optional target
                // amount and the optional auto-contribution.
                val contributionsToDate = parcel.readInt()
                // When the flag is nonzero, the nested AutoContribution is read inline by calling
                // its CREATOR directly, with no class name before it, so its bytes must follow at
                // once in the layout that AutoContribution writes.
                val autoContribution = if (parcel.readInt() == 0) null else AutoContribution.CREATOR.createFromParcel(parcel)
                SavingsGoal(goalOwnerId, targetDate, targetAmountInCents, contributionsToDate, autoContribution)
            }
            // Kinds 2 and 3 share one layout: a required Transaction, then an optional
            // WalletParcelable, each read by readParcelable, which first reads the class name it
            // needs to find a creator.
            2 -> {
                // The class loader of the outer type is passed so nested `Parcelable` classes can
                // be resolved. The transaction is always written; the type may come back null.
                val transaction = parcel.readParcelable<Transaction>(TransactionDetailsCoordinatorInput::class.java.classLoader)!!
                val transactionType = parcel.readParcelable<WalletParcelable>(TransactionDetailsCoordinatorInput::class.java.classLoader)
                TransactionDetailsCoordinatorInput(transaction, transactionType)
            }
            // Reads the same bytes as kind 2, resolves classes with the state holder's class
            // loader and builds the state holder type.
            3 -> {
                // !! throws NullPointerException when the writer stored null for the transaction.
                val transaction = parcel.readParcelable<Transaction>(TransactionDetailsCoordinatorStateHolder::class.java.classLoader)!!
                val transactionType = parcel.readParcelable<WalletParcelable>(TransactionDetailsCoordinatorStateHolder::class.java.classLoader)
                TransactionDetailsCoordinatorStateHolder(transaction, transactionType)
            }
            // Eleven values in a fixed order. The three visibility booleans are stored as ints,
            // and the final mode is optional behind a presence flag.
            4 -> {
                val viewItemId = parcel.readLong()
                val accountId = parcel.readString()!!
                // The connection is required, and the view item's class loader lets readParcelable
                // resolve the PlaidConnection class.
                val connection = parcel.readParcelable<PlaidConnection>(BankConnectionAccountViewItem::class.java.classLoader)!!
                val mask = parcel.readString()!!
                val currentBalance = parcel.readString()!!
                val availableBalance = parcel.readString()!!
                // Any nonzero int reads as true, for example 1 or -1, and only 0 reads as false.
                val isAvailableBalanceVisible = parcel.readInt() != 0
                val isBalanceVisible = parcel.readInt() != 0
                val isAvailableBalanceTitleVisible = parcel.readInt() != 0
                // accountMode is required and parsed by name. editedMode on the next line uses a
                // presence flag, so it is null only when that flag is 0.
                val accountMode = AccountKind.valueOf(parcel.readString()!!)
                val editedMode = if (parcel.readInt() == 0) null else AccountKind.valueOf(parcel.readString()!!)
                BankConnectionAccountViewItem(viewItemId, accountId, connection, mask, currentBalance,
                    availableBalance, isAvailableBalanceVisible, isBalanceVisible, isAvailableBalanceTitleVisible,
                    accountMode, editedMode)
            }
            // The smallest untagged layout: the view item id, then the required connection.
            5 -> {
                val viewItemId = parcel.readLong()
                val connection = parcel.readParcelable<PlaidConnection>(BankConnectionDisconnectViewItem::class.java.classLoader)!!
                BankConnectionDisconnectViewItem(viewItemId, connection)
            }
            // The logo file name and the institution name are read without !!, so either may be
            // null, while the connection is required.
            6 -> {
                val viewItemId = parcel.readLong()
                val institutionId = parcel.readLong()
                val institutionLogoFileName = parcel.readString()
                val institutionName = parcel.readString()
                val connection = parcel.readParcelable<PlaidConnection>(BankConnectionInstitutionViewItem::class.java.classLoader)!!
                // Stored as an int, where any nonzero value reads as true.
                val hasBankConnectionLost = parcel.readInt() != 0
                BankConnectionInstitutionViewItem(viewItemId, institutionId, institutionLogoFileName,
                    institutionName, connection, hasBankConnectionLost)
            }
            // Settings-row layout: two longs, the required connection, two nullable strings, then
            // three optional ints, each behind its own presence flag.
            7 -> {
                val viewItemId = parcel.readLong()
                val id = parcel.readLong()
                val connection = parcel.readParcelable<PlaidConnection>(BankConnectionSettingsViewItem::class.java.classLoader)!!
                val title = parcel.readString()
                val description = parcel.readString()
                // Each optional int takes one or two ints, either 0 alone for null or 1 followed
                // by the value. Example: 0, 1, 7, 0 gives descriptionAppearance = null,
                // descriptionTextColor = 7 and iconDrawable = null.
                val descriptionAppearance = if (parcel.readInt() == 0) null else parcel.readInt()
                val descriptionTextColor = if (parcel.readInt() == 0) null else parcel.readInt()
                val iconDrawable = if (parcel.readInt() == 0) null else parcel.readInt()
                BankConnectionSettingsViewItem(viewItemId, id, connection, title, description,
                    descriptionAppearance, descriptionTextColor, iconDrawable)
            }
            // First tagged branch; the same pattern repeats to the end of the method. readHeader
            // returns the offset where this object's bytes stop, and the loop reads field headers
            // until the position reaches it.
            8 -> {
                val end = ParcelReader.readHeader(parcel)
                var account: String? = null
                var name: String? = null
                // The loop stops once the position reaches end. If a field id appears twice, the
                // later value overwrites the earlier one.
                while (parcel.dataPosition() < end) {
                    // Each field starts with one header int, and the whole header is passed on to
                    // the field reader, not just the id.
                    val header = parcel.readInt()
                    // Masking keeps only the low 16 bits as the field id; for example, a header of
                    // 0x00080002 selects field 2.
                    when (header and 0xFFFF) {
                        2 -> account = ParcelReader.readStringField(header, parcel)
                        // Field ids here start at 2. Id 1 and any id with no case go to skipField
                        // instead of failing the read.
                        3 -> name = ParcelReader.readStringField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                // Runs after the loop, since the loop exits only once the position has reached or
                // passed end.
                ParcelReader.validateEnd(end, parcel)
                // A field absent from the parcel leaves its value null.
                AccountInfo(account, name)
            }
            // Field 1 holds a nested ToggleSettings, and if that field is absent the wrapper gets
            // null.
            9 -> {
                val end = ParcelReader.readHeader(parcel)
                var settings: ToggleSettings? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        // The cast is to the nullable type, so an absent or null field stays null
                        // instead of throwing.
                        1 -> settings = ParcelReader.readParcelableField(parcel, header, ToggleSettings.CREATOR) as ToggleSettings?
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                SettingsWrapper(settings)
            }
            // Field 1 is a typed list whose elements are each built by MoneyAmount.CREATOR, and
            // the list stays null if the field is absent.
            10 -> {
                val end = ParcelReader.readHeader(parcel)
                var items: java.util.ArrayList<MoneyAmount>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> items = ParcelReader.readTypedListField(parcel, header, MoneyAmount.CREATOR)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                ItemList(items)
            }
            // Four booleans under ids 2 to 5. A missing id leaves its flag false, so an empty body
            // gives FlagSet(false, false, false, false).
            11 -> {
                val end = ParcelReader.readHeader(parcel)
                var first = false; var second = false; var third = false; var fourth = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        2 -> first = ParcelReader.readBooleanField(header, parcel)
                        3 -> second = ParcelReader.readBooleanField(header, parcel)
                        4 -> third = ParcelReader.readBooleanField(header, parcel)
                        5 -> fourth = ParcelReader.readBooleanField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                FlagSet(first, second, third, fourth)
            }
            // Ids 2 and 3 fill min and max. Both default to 0, and nothing here checks that min
            // does not exceed max.
            12 -> {
                val end = ParcelReader.readHeader(parcel)
                var min = 0; var max = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        2 -> min = ParcelReader.readIntField(header, parcel)
                        3 -> max = ParcelReader.readIntField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                IntRange(min, max)
            }
            // Field ids do not follow constructor order: id 2 is gestureActive, yet gestureActive
            // is the fourth constructor argument. Keep the id cases and the argument list in step
            // when editing.
            13 -> {
                val end = ParcelReader.readHeader(parcel)
                // Both millisecond values are Int and are read with readIntField, so they are not
                // longs in this layout.
                var stage = 0; var lastTapMillis = 0; var openMillis = 0; var gestureActive = false; var seen = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        2 -> gestureActive = ParcelReader.readBooleanField(header, parcel)
                        3 -> stage = ParcelReader.readIntField(header, parcel)
                        4 -> lastTapMillis = ParcelReader.readIntField(header, parcel)
                        5 -> openMillis = ParcelReader.readIntField(header, parcel)
                        6 -> seen = ParcelReader.readBooleanField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                Metrics(stage, lastTapMillis, openMillis, gestureActive, seen)
            }
            // Mostly strings: id 15 is a Long, id 24 an Int, and every other matched id a String.
            // Id 19 has no case, so a field with that id is skipped like any other unmatched one.
            14 -> {
                val end = ParcelReader.readHeader(parcel)
                // Defaults for absent fields are null for the strings and 0 for counterbaseId and
                // mode.
                var assetId: String? = null; var assetName: String? = null; var assetType: String? = null; var availableState: String? = null; var cardArt: String? = null; var lastDigits: String? = null; var paymentNetwork: String? = null; var paymentProduct: String? = null; var secureConfig: String? = null; var secureElementId: String? = null; var sensorId: String? = null; var counterCard: String? = null; var user: String? = null; var counterbaseId: Long = 0; var connection: String? = null; var paymentCardRecord: String? = null; var highSpaceIssued: String? = null; var hotRoundedSource: String? = null; var phoneEncrypt: String? = null; var phoneTokenStatus: String? = null; var rangeTimestampSpace: String? = null; var mode: Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        2 -> assetId = ParcelReader.readStringField(header, parcel)
                        3 -> assetName = ParcelReader.readStringField(header, parcel)
                        4 -> assetType = ParcelReader.readStringField(header, parcel)
                        5 -> availableState = ParcelReader.readStringField(header, parcel)
                        6 -> cardArt = ParcelReader.readStringField(header, parcel)
                        7 -> lastDigits = ParcelReader.readStringField(header, parcel)
                        8 -> paymentNetwork = ParcelReader.readStringField(header, parcel)
                        9 -> paymentProduct = ParcelReader.readStringField(header, parcel)
                        10 -> secureConfig = ParcelReader.readStringField(header, parcel)
                        11 -> secureElementId = ParcelReader.readStringField(header, parcel)
                        12 -> sensorId = ParcelReader.readStringField(header, parcel)
                        13 -> counterCard = ParcelReader.readStringField(header, parcel)
                        14 -> user = ParcelReader.readStringField(header, parcel)
                        15 -> counterbaseId = ParcelReader.readLongField(header, parcel)
                        16 -> connection = ParcelReader.readStringField(header, parcel)
                        17 -> paymentCardRecord = ParcelReader.readStringField(header, parcel)
                        18 -> highSpaceIssued = ParcelReader.readStringField(header, parcel)
                        20 -> hotRoundedSource = ParcelReader.readStringField(header, parcel)
                        21 -> phoneEncrypt = ParcelReader.readStringField(header, parcel)
                        22 -> phoneTokenStatus = ParcelReader.readStringField(header, parcel)
                        23 -> rangeTimestampSpace = ParcelReader.readStringField(header, parcel)
                        24 -> mode = ParcelReader.readIntField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                // The arguments follow the declaration order of the variables, which here matches
                // ascending id order.
                ProvisioningDetails(assetId, assetName, assetType, availableState, cardArt, lastDigits,
                    paymentNetwork, paymentProduct, secureConfig, secureElementId, sensorId, counterCard, user,
                    counterbaseId, connection, paymentCardRecord, highSpaceIssued, hotRoundedSource, phoneEncrypt,
                    phoneTokenStatus, rangeTimestampSpace, mode)
            }
            // The three booleans come first by id but last in the constructor call, where
            // debugFallback (id 4) is the first argument.
            15 -> {
                val end = ParcelReader.readHeader(parcel)
                // All four values default to false or 0, so an empty body gives ToggleSettings(0,
                // false, false, false).
                var hasSeenBackup = false; var interstitialDismissed = false; var manualSecurityCheckSkipped = false; var debugFallback = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> hasSeenBackup = ParcelReader.readBooleanField(header, parcel)
                        2 -> interstitialDismissed = ParcelReader.readBooleanField(header, parcel)
                        3 -> manualSecurityCheckSkipped = ParcelReader.readBooleanField(header, parcel)
                        4 -> debugFallback = ParcelReader.readIntField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                ToggleSettings(debugFallback, hasSeenBackup, interstitialDismissed, manualSecurityCheckSkipped)
            }
            // Two ints under ids 1 and 2. This type also appears as array elements inside kinds 20
            // and 25.
            16 -> {
                val end = ParcelReader.readHeader(parcel)
                var panelCode = 0
                var counterCode = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> panelCode = ParcelReader.readIntField(header, parcel)
                        2 -> counterCode = ParcelReader.readIntField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                IntPair(panelCode, counterCode)
            }
            // No field is matched: every field present is skipped. The header and end check still
            // run, so the bytes are consumed the same way as in the other tagged branches.
            17 -> {
                val end = ParcelReader.readHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    ParcelReader.skipField(header, parcel)
                }
                ParcelReader.validateEnd(end, parcel)
                EmptyPayload()
            }
            // Id 3 is a raw byte array, ids 4 and 5 are ints, and the rest are strings. A missing
            // byte field stays null.
            18 -> {
                val end = ParcelReader.readHeader(parcel)
                var encrypted: String? = null; var secret: ByteArray? = null; var status: Int = 0; var reason: Int = 0; var version: String? = null; var spaceId: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        2 -> encrypted = ParcelReader.readStringField(header, parcel)
                        3 -> secret = ParcelReader.readByteArrayField(header, parcel)
                        4 -> status = ParcelReader.readIntField(header, parcel)
                        5 -> reason = ParcelReader.readIntField(header, parcel)
                        6 -> version = ParcelReader.readStringField(header, parcel)
                        7 -> spaceId = ParcelReader.readStringField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                RetrieveInAppPaymentCredentialResponse(encrypted, secret, status, reason, version, spaceId)
            }
            // Id 2 holds a BigDecimal stored in parts; the other ids are plain long, string and
            // int fields.
            19 -> {
                val end = ParcelReader.readHeader(parcel)
                var backingLong = 0L; var amount: BigDecimal? = null; var currency: String? = null; var expirationDate = 0L; var status: Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> backingLong = ParcelReader.readLongField(header, parcel)
                        2 -> {
                            // Stored as the unscaled value's bytes followed by the scale
                            val length = ParcelReader.readSizeField(header, parcel)
                            // Remembered so the position can be moved to the field's end
                            // afterwards, whatever createByteArray and readInt consumed.
                            val start = parcel.dataPosition()
                            amount = if (length == 0) null else {
                                // createByteArray reads a length-prefixed byte array holding the
                                // big-endian two's-complement unscaled value that
                                // BigInteger(ByteArray) expects.
                                val bytes = parcel.createByteArray()
                                // The scale follows the bytes. Example: the bytes 0x04, 0xD2 make
                                // 1234, and a scale of 2 gives 12.34.
                                val scale = parcel.readInt()
                                // Setting the position to start + length leaves it at the next
                                // field header even if the body holds padding after the scale.
                                parcel.setDataPosition(start + length)
                                // !! throws if createByteArray returned null, which it does when
                                // the stored array length is negative.
                                BigDecimal(BigInteger(bytes!!), scale)
                            }
                        }
                        3 -> currency = ParcelReader.readStringField(header, parcel)
                        4 -> expirationDate = ParcelReader.readLongField(header, parcel)
                        5 -> status = ParcelReader.readIntField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                MoneyAmount(backingLong, amount, currency, expirationDate, status)
            }
            // Ids 1 to 10 in constructor order. Three ids hold nested values: a TokenStatus, a Uri
            // and an array of IntPair.
            20 -> {
                val end = ParcelReader.readHeader(parcel)
                // Each variable starts at null, 0 or false, and that is what the constructor
                // receives for any id the parcel lacks.
                var virtualAccountId: String? = null; var label: String? = null; var balanceCents: Int = 0; var visibility: TokenStatus? = null; var displayName: String? = null; var artUri: Uri? = null; var iconBytes: ByteArray? = null; var paths: Array<IntPair>? = null; var customArtwork: Int = 0; var isDefaultAccount: Boolean = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> virtualAccountId = ParcelReader.readStringField(header, parcel)
                        2 -> label = ParcelReader.readStringField(header, parcel)
                        3 -> balanceCents = ParcelReader.readIntField(header, parcel)
                        4 -> visibility = ParcelReader.readParcelableField(parcel, header, TokenStatus.CREATOR) as TokenStatus?
                        5 -> displayName = ParcelReader.readStringField(header, parcel)
                        // Uri is read through the platform's Uri.CREATOR, the same as any other
                        // nested parcelable.
                        6 -> artUri = ParcelReader.readParcelableField(parcel, header, Uri.CREATOR) as Uri?
                        7 -> iconBytes = ParcelReader.readByteArrayField(header, parcel)
                        // readTypedArrayField builds the elements through IntPair.CREATOR, and the
                        // cast only fixes the static type.
                        8 -> paths = ParcelReader.readTypedArrayField(parcel, header, IntPair.CREATOR) as Array<IntPair>?
                        9 -> customArtwork = ParcelReader.readIntField(header, parcel)
                        10 -> isDefaultAccount = ParcelReader.readBooleanField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                ParcelItem(virtualAccountId, label, balanceCents, visibility, displayName, artUri, iconBytes, paths, customArtwork, isDefaultAccount)
            }
            // Two fields under ids 2 and 3. This is the type nested as the reference inside kind
            // 22.
            21 -> {
                val end = ParcelReader.readHeader(parcel)
                var externalId: String? = null; var certificationTimestamp: Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        2 -> externalId = ParcelReader.readStringField(header, parcel)
                        3 -> certificationTimestamp = ParcelReader.readIntField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                Label(externalId, certificationTimestamp)
            }
            // Field 2 nests a Label. Without it the reference stays null, while the int and
            // boolean keep their defaults of 0 and false.
            22 -> {
                val end = ParcelReader.readHeader(parcel)
                var reference: Label? = null; var accountId: Int = 0; var enabled: Boolean = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        2 -> reference = ParcelReader.readParcelableField(parcel, header, Label.CREATOR) as Label?
                        3 -> accountId = ParcelReader.readIntField(header, parcel)
                        4 -> enabled = ParcelReader.readBooleanField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                TokenStatus(reference, accountId, enabled)
            }
            // Four ints under ids 2 to 5, all 0 when absent. Credential and CardInfo both nest
            // this type.
            23 -> {
                val end = ParcelReader.readHeader(parcel)
                var CredentialCount = 0; var DebounceRunner = 0; var counter = 0; var lock = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        2 -> CredentialCount = ParcelReader.readIntField(header, parcel)
                        3 -> DebounceRunner = ParcelReader.readIntField(header, parcel)
                        4 -> counter = ParcelReader.readIntField(header, parcel)
                        5 -> lock = ParcelReader.readIntField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                Counters(CredentialCount, DebounceRunner, counter, lock)
            }
            // Mixes strings, a byte array, an int and two nested values, a TokenStatus and a
            // Counters, each read through its own CREATOR.
            24 -> {
                val end = ParcelReader.readHeader(parcel)
                var CredentialId: String? = null; var encryptedBlob: ByteArray? = null; var blobVersion: Int = 0; var credentialStatus: TokenStatus? = null; var accountId: String? = null; var appCounters: Counters? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> CredentialId = ParcelReader.readStringField(header, parcel)
                        2 -> encryptedBlob = ParcelReader.readByteArrayField(header, parcel)
                        3 -> blobVersion = ParcelReader.readIntField(header, parcel)
                        4 -> credentialStatus = ParcelReader.readParcelableField(parcel, header, TokenStatus.CREATOR) as TokenStatus?
                        5 -> accountId = ParcelReader.readStringField(header, parcel)
                        6 -> appCounters = ParcelReader.readParcelableField(parcel, header, Counters.CREATOR) as Counters?
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                Credential(CredentialId, encryptedBlob, blobVersion, credentialStatus, accountId, appCounters)
            }
            // Widest branch: ids 2 to 45, with no case for 14 or 19, so fields with those ids are
            // skipped. Nested values read here include ProvisioningDetails, Counters, Metrics,
            // IntRange and TimedRecord, plus a typed array of IntPair and a typed list of
            // Credential.
            25 -> {
                val end = ParcelReader.readHeader(parcel)
                // Every variable starts at null, 0 or false, so CardInfo receives those values for
                // any id missing from the parcel.
                var binId: String? = null; var id: ByteArray? = null; var last4: String? = null; var accountName: String? = null; var transientToken: Int = 0; var tokenServiceProvider: TokenStatus? = null; var issuerTokenId: String? = null; var issuerName: Uri? = null; var version1: Int = 0; var expMonth: Int = 0; var expYear: ProvisioningDetails? = null; var clientName: String? = null; var expirationDate: String? = null; var din: Counters? = null; var author: ByteArray? = null; var subscribed: Int = 0; var netProfit: Int = 0; var dailyProfit: Int = 0; var timedGift: Metrics? = null; var countryCode: IntRange? = null; var CountryCode: String? = null; var limitOrderCount: Array<IntPair>? = null; var futureFlag: Boolean = false; var isOtherDevicesAvailable: java.util.ArrayList<Credential>? = null; var isPnTokensCacheInitialized: Boolean = false; var virtualBalanceUSD: Boolean = false; var amountUSD: Long = 0; var amountUR: Long = 0; var isAWFS: Boolean = false; var providerPublicKey: Long = 0; var clientSecret: String? = null; var unLockTime: String? = null; var issuerContact: TimedRecord? = null; var activeAttempts: Int = 0; var currency: Boolean = false; var language: String? = null; var listOtherDevicesInterval: Int = 0; var productId: Boolean = false; var providerParticipateFee: Long = 0; var numActivatedDevices: String? = null; var equalHalfState: Int = 0; var lastDigits: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        2 -> binId = ParcelReader.readStringField(header, parcel)
                        3 -> id = ParcelReader.readByteArrayField(header, parcel)
                        4 -> last4 = ParcelReader.readStringField(header, parcel)
                        5 -> accountName = ParcelReader.readStringField(header, parcel)
                        6 -> transientToken = ParcelReader.readIntField(header, parcel)
                        7 -> tokenServiceProvider = ParcelReader.readParcelableField(parcel, header, TokenStatus.CREATOR) as TokenStatus?
                        8 -> issuerTokenId = ParcelReader.readStringField(header, parcel)
                        9 -> issuerName = ParcelReader.readParcelableField(parcel, header, Uri.CREATOR) as Uri?
                        10 -> version1 = ParcelReader.readIntField(header, parcel)
                        11 -> expMonth = ParcelReader.readIntField(header, parcel)
                        12 -> expYear = ParcelReader.readParcelableField(parcel, header, ProvisioningDetails.CREATOR) as ProvisioningDetails?
                        13 -> clientName = ParcelReader.readStringField(header, parcel)
                        15 -> din = ParcelReader.readParcelableField(parcel, header, Counters.CREATOR) as Counters?
                        16 -> expirationDate = ParcelReader.readStringField(header, parcel)
                        17 -> author = ParcelReader.readByteArrayField(header, parcel)
                        18 -> subscribed = ParcelReader.readIntField(header, parcel)
                        20 -> netProfit = ParcelReader.readIntField(header, parcel)
                        21 -> dailyProfit = ParcelReader.readIntField(header, parcel)
                        22 -> timedGift = ParcelReader.readParcelableField(parcel, header, Metrics.CREATOR) as Metrics?
                        23 -> countryCode = ParcelReader.readParcelableField(parcel, header, IntRange.CREATOR) as IntRange?
                        24 -> CountryCode = ParcelReader.readStringField(header, parcel)
                        25 -> limitOrderCount = ParcelReader.readTypedArrayField(parcel, header, IntPair.CREATOR) as Array<IntPair>?
                        26 -> futureFlag = ParcelReader.readBooleanField(header, parcel)
                        27 -> isOtherDevicesAvailable = ParcelReader.readTypedListField(parcel, header, Credential.CREATOR)
                        28 -> isPnTokensCacheInitialized = ParcelReader.readBooleanField(header, parcel)
                        29 -> virtualBalanceUSD = ParcelReader.readBooleanField(header, parcel)
                        30 -> amountUSD = ParcelReader.readLongField(header, parcel)
                        31 -> amountUR = ParcelReader.readLongField(header, parcel)
                        32 -> isAWFS = ParcelReader.readBooleanField(header, parcel)
                        33 -> providerPublicKey = ParcelReader.readLongField(header, parcel)
                        34 -> clientSecret = ParcelReader.readStringField(header, parcel)
                        35 -> unLockTime = ParcelReader.readStringField(header, parcel)
                        36 -> issuerContact = ParcelReader.readParcelableField(parcel, header, TimedRecord.CREATOR) as TimedRecord?
                        37 -> activeAttempts = ParcelReader.readIntField(header, parcel)
                        38 -> currency = ParcelReader.readBooleanField(header, parcel)
                        39 -> language = ParcelReader.readStringField(header, parcel)
                        40 -> listOtherDevicesInterval = ParcelReader.readIntField(header, parcel)
                        41 -> productId = ParcelReader.readBooleanField(header, parcel)
                        42 -> providerParticipateFee = ParcelReader.readLongField(header, parcel)
                        43 -> numActivatedDevices = ParcelReader.readStringField(header, parcel)
                        44 -> equalHalfState = ParcelReader.readIntField(header, parcel)
                        // lastDigits has the highest id, yet it is passed second to CardInfo, so
                        // here the constructor order differs from id order.
                        45 -> lastDigits = ParcelReader.readStringField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                // Argument positions must match CardInfo's constructor. Many values share a type,
                // so a swapped pair would still compile.
                CardInfo(binId, lastDigits, id, last4, accountName, transientToken, tokenServiceProvider, issuerTokenId, issuerName, version1, expMonth, expYear, clientName, din, expirationDate, author, subscribed, netProfit, dailyProfit, timedGift, countryCode, CountryCode, limitOrderCount, futureFlag, isOtherDevicesAvailable, isPnTokensCacheInitialized, virtualBalanceUSD, amountUSD, amountUR, isAWFS, providerPublicKey, clientSecret, unLockTime, issuerContact, activeAttempts, currency, language, listOtherDevicesInterval, productId, providerParticipateFee, numActivatedDevices, equalHalfState)
            }
            // Id 1 is a long and ids 2 to 5 are strings. CardInfo nests this type at id 36.
            26 -> {
                val end = ParcelReader.readHeader(parcel)
                var issuedAt: Long = 0; var value: String? = null; var expiration: String? = null; var amount: String? = null; var subtitle: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> issuedAt = ParcelReader.readLongField(header, parcel)
                        2 -> value = ParcelReader.readStringField(header, parcel)
                        3 -> expiration = ParcelReader.readStringField(header, parcel)
                        4 -> amount = ParcelReader.readStringField(header, parcel)
                        5 -> subtitle = ParcelReader.readStringField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                TimedRecord(issuedAt, value, expiration, amount, subtitle)
            }
            // Options is built with no arguments, and then its first and second properties receive
            // the two flags read from ids 1 and 2.
            27 -> {
                val end = ParcelReader.readHeader(parcel)
                var chartEnabled = false; var logEnabled = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> chartEnabled = ParcelReader.readBooleanField(header, parcel)
                        2 -> logEnabled = ParcelReader.readBooleanField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                Options().also { it.first = chartEnabled; it.second = logEnabled }
            }
            // Two ints under ids 1 and 2, both 0 when absent.
            28 -> {
                val end = ParcelReader.readHeader(parcel)
                var selectedIndex = 0; var wallpaper = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> selectedIndex = ParcelReader.readIntField(header, parcel)
                        2 -> wallpaper = ParcelReader.readIntField(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                ContactlessSetupItem(selectedIndex, wallpaper)
            }
            else -> {
                // Any kind not matched above, including negative values or values past 28, lands
                // here and reads an AccountWrapper around an optional AccountInfo at id 2.
                val end = ParcelReader.readHeader(parcel)
                var accountInfo: AccountInfo? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        // Uses AccountInfo.CREATOR for the nested bytes, which is the type built
                        // by kind 8.
                        2 -> accountInfo = ParcelReader.readParcelableField(parcel, header, AccountInfo.CREATOR) as AccountInfo?
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.validateEnd(end, parcel)
                AccountWrapper(accountInfo)
            }
        }
    /**
     * Returns an array of nulls whose runtime element type is the class for this kind, so code
     * that casts the result to that class's array type succeeds. A negative size throws
     * NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<Any?> =
        when (kind) {
            // The cast to Array<Any?> is unchecked and changes only the static type; the array
            // keeps its element type.
            0 -> arrayOfNulls<AutoContribution>(size) as Array<Any?>
            1 -> arrayOfNulls<SavingsGoal>(size) as Array<Any?>
            2 -> arrayOfNulls<TransactionDetailsCoordinatorInput>(size) as Array<Any?>
            3 -> arrayOfNulls<TransactionDetailsCoordinatorStateHolder>(size) as Array<Any?>
            4 -> arrayOfNulls<BankConnectionAccountViewItem>(size) as Array<Any?>
            5 -> arrayOfNulls<BankConnectionDisconnectViewItem>(size) as Array<Any?>
            6 -> arrayOfNulls<BankConnectionInstitutionViewItem>(size) as Array<Any?>
            7 -> arrayOfNulls<BankConnectionSettingsViewItem>(size) as Array<Any?>
            8 -> arrayOfNulls<AccountInfo>(size) as Array<Any?>
            9 -> arrayOfNulls<SettingsWrapper>(size) as Array<Any?>
            10 -> arrayOfNulls<ItemList>(size) as Array<Any?>
            11 -> arrayOfNulls<FlagSet>(size) as Array<Any?>
            12 -> arrayOfNulls<IntRange>(size) as Array<Any?>
            13 -> arrayOfNulls<Metrics>(size) as Array<Any?>
            14 -> arrayOfNulls<ProvisioningDetails>(size) as Array<Any?>
            15 -> arrayOfNulls<ToggleSettings>(size) as Array<Any?>
            16 -> arrayOfNulls<IntPair>(size) as Array<Any?>
            17 -> arrayOfNulls<EmptyPayload>(size) as Array<Any?>
            18 -> arrayOfNulls<RetrieveInAppPaymentCredentialResponse>(size) as Array<Any?>
            19 -> arrayOfNulls<MoneyAmount>(size) as Array<Any?>
            20 -> arrayOfNulls<ParcelItem>(size) as Array<Any?>
            21 -> arrayOfNulls<Label>(size) as Array<Any?>
            22 -> arrayOfNulls<TokenStatus>(size) as Array<Any?>
            23 -> arrayOfNulls<Counters>(size) as Array<Any?>
            24 -> arrayOfNulls<Credential>(size) as Array<Any?>
            25 -> arrayOfNulls<CardInfo>(size) as Array<Any?>
            26 -> arrayOfNulls<TimedRecord>(size) as Array<Any?>
            27 -> arrayOfNulls<Options>(size) as Array<Any?>
            // Kind 28 is the last numbered case. Every other kind falls to the AccountWrapper
            // array, matching the fallback branch of createFromParcel.
            28 -> arrayOfNulls<ContactlessSetupItem>(size) as Array<Any?>
            else -> arrayOfNulls<AccountWrapper>(size) as Array<Any?>
        }
}
