package app.balance

import com.alleria.wallet.valsavex.impl.R
import android.content.Context
import app.ebt.EbtBalanceError
import app.text3.CurrencyFormat
import com.alleria.models.api.valsavex.BalanceCheckData
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.failure
import com.alleria.networking.api.models.success
import com.joinforage.forage.android.CheckBalanceParams
import com.joinforage.forage.android.DeferPaymentCaptureParams
import com.joinforage.forage.android.ForageApiResponse
import com.joinforage.forage.android.ForagePINEditText
import com.joinforage.forage.android.ForageSDK
import java.time.ZonedDateTime
import org.json.JSONObject
import androidx.fragment.app.FragmentManager as l0_2
import app.statements.ui.FragmentRequestKey
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import java.nio.charset.StandardCharsets

/**
 * Groups several small service implementations; [kind] selects which one
 * a component factory call creates. Its copies of library internals stand in
 * BalanceCheckHandlerLibraryCopies.kt.
 */
class BalanceCheckHandler(val kind: Int) {

    /**
     * Checks the card balance.
     *
     * On success the response JSON must contain `snap` and `cash`; the cash
     * amount is converted to cents (0 when it is not a number).
     */
    suspend fun checkBalance(element: ForagePINEditText, accountRef: String, cardId: String) =
        when (val response = ForageSDK().checkBalance(CheckBalanceParams(element, accountRef))) {
            is ForageApiResponse.Success -> {
                // JSONObject throws JSONException on a malformed body, and getString throws when a
                // key is missing, so either field being absent fails the call instead of returning
                // a failure value.
                val json = JSONObject(response.data)
                // Both fields are required; only the cash balance is used.
                json.getString("snap")
                val cash = json.getString("cash")
                // A non-numeric cash string becomes a balance of 0 rather than an error; for
                // example, "12.34" gives 1234 cents.
                val balanceCents = cash.toBigDecimalOrNull()?.let { CurrencyFormat.dollarsToCents(it) } ?: 0

                // The check time is taken on the device when the response arrives, not from the
                // server.
                Either.success(BalanceCheckData(accountRef, cardId, balanceCents, ZonedDateTime.now()))
            }

            is ForageApiResponse.Failure -> {
                val error = response.errors.first()
                Either.failure(EbtBalanceError(error.code, error.message))
            }
        }

    /**
     * Submits [element] with [accountId]; returns Unit on success or the
     * failure's details.
     */
    suspend fun lookupAccount(element: ForagePINEditText, accountId: String) =
        when (val response = ForageSDK().deferPaymentCapture(DeferPaymentCaptureParams(element, accountId))) {
            is ForageApiResponse.Success -> Either.success(Unit)
            is ForageApiResponse.Failure -> {
                val error = response.errors.first()
                Either.failure(EbtBalanceError(error.code, error.message))
            }
        }

    /**
     * Shows an error dialog when balance check fails.
     *
     * @param activity The activity context.
     * @param fragmentManager Fragment manager for hosting the dialog.
     * @param onDismiss Callback passed to the dialog.
     */
    fun showErrorDialog(
        activity: Context,
        fragmentManager: l0_2,
        onDismiss: () -> Unit
    ) {
        val title = activity.getString(R.string.ebt_cash_card_error_dialog_title)
        val message = activity.getString(R.string.ebt_cash_card_error_dialog_message)
        val positiveAction = activity.getString(R.string.ebt_cash_card_error_dialog_positive)
        val deleteAction = activity.getString(R.string.ebt_cash_card_error_dialog_remove)

        SimpleDialog.showCustomDialog(
            title,
            message,
            positiveAction,
            deleteAction,
            onDismiss,
            null,
            fragmentManager,
            FragmentRequestKey.keyFor(this),
        )
    }

    companion object {
        /**
         * Binary search over newline-separated entries in [bytes], comparing each entry
         * with [labels] joined by dots starting at [labelIndex]. Returns the entry that
         * matches exactly, or null.
         */
        @JvmStatic
        fun binarySearch(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            var low = 0
            var high = bytes.size
            while (low < high) {
                var mid = (low + high) / 2
                // Walks back to the previous newline so mid lands on an entry start; reaching -1
                // means the entry starts at byte 0.
                while (mid > -1 && bytes[mid] != 10.toByte()) {
                    mid--
                }
                val start = mid + 1
                // Starts at 1 because every entry has at least one byte. The scan needs a newline
                // after the last entry, or it runs past the array.
                var end = 1
                while (bytes[start + end] != 10.toByte()) {
                    end++
                }
                val lineEnd = start + end
                val length = lineEnd - start

                var currentLabel = labelIndex
                var expectDot = false
                var byteIndex = 0
                var compared = 0
                var result = 0
                while (true) {
                    val labelByte: Int
                    if (expectDot) {
                        // Byte 46 is '.', inserted between consecutive labels so the labels
                        // compare as one dotted name.
                        labelByte = 46
                        expectDot = false
                    } else {
                        // Bytes are masked to 0..255 so the comparison is unsigned, matching the
                        // sorted order of the entries.
                        labelByte = labels[currentLabel][byteIndex].toInt() and 0xff
                    }
                    result = labelByte - (bytes[start + compared].toInt() and 0xff)
                    if (result != 0) {
                        break
                    }
                    compared++
                    byteIndex++
                    if (compared == length) {
                        break
                    }
                    if (labels[currentLabel].size != byteIndex) {
                        continue
                    }
                    if (currentLabel == labels.size - 1) {
                        break
                    }
                    currentLabel++
                    expectDot = true
                    // This is -1 because the dot consumes the next step, and the increment after
                    // it brings the index back to 0 for the new label.
                    byteIndex = -1
                }

                // A positive result means the name sorts after this entry, so the search continues
                // after its newline; a negative one searches before it.
                if (result >= 0) {
                    if (result > 0) {
                        low = lineEnd + 1
                        continue
                    }
                    // All compared bytes matched, so the lengths decide. Equal remaining lengths
                    // mean an exact match, and a longer name sorts after the entry.
                    val remainingBytes = length - compared
                    var remainingLabelBytes = labels[currentLabel].size - byteIndex
                    for (index in currentLabel + 1 until labels.size) {
                        remainingLabelBytes += labels[index].size
                    }
                    if (remainingLabelBytes >= remainingBytes) {
                        if (remainingLabelBytes <= remainingBytes) {
                            return String(bytes, start, length, StandardCharsets.UTF_8)
                        }
                        low = lineEnd + 1
                        continue
                    }
                }
                // The entry sorts after the name, so the upper bound moves to this entry's
                // preceding newline.
                high = mid
            }
            return null
        }
    }
}
