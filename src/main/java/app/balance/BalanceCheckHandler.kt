package app.balance

import Do.Q_2
import Hf.B0_2
import L9.d_2
import Mo.n_2
import a0.r_2
import a0.x0_2

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.l0_2

import app.ebt.EbtBalanceError
import app.statements.ui.FragmentRequestKey
import app.text3.dollarsToCents

import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.models.api.valsavex.BalanceCheckData
import com.alleria.networking.api.models.Either

import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.time.ZonedDateTime
import java.util.ArrayDeque

import org.json.JSONObject

/**
 * Groups several small service implementations; [kind] selects which one
 * a component factory call creates.
 */
class BalanceCheckHandler(val kind: Int) : A1.y_2, Fk.c_2, Gi.a_2, Gd.a_2, cp.l, Lj.p_2, Lk.b_2, Rk.b_2, So.a_2,
    Tk.b_2, x0_2, S2.b_2, e5.a_2, Ci.e_2 {

    constructor(source: Zk.a_2?, internalLogger: uk.c_2) : this(24)

    /**
     * Checks the card balance.
     *
     * On success the response JSON must contain `snap` and `cash`; the cash
     * amount is converted to cents (0 when it is not a number).
     */
    suspend fun checkBalance(element: Cl.a_2, accountRef: String, cardId: String) =
        when (val response = fi.e_2(2).k(Al.a_2(element, accountRef))) {
            is ml.b_2 -> {
                // JSONObject throws JSONException on a malformed body, and getString throws when a
                // key is missing, so either field being absent fails the call instead of returning
                // a failure value.
                val json = JSONObject(response.a as String)
                // Both fields are required; only the cash balance is used.
                json.getString("snap")
                val cash = json.getString("cash")
                // A non-numeric cash string becomes a balance of 0 rather than an error; for
                // example, "12.34" gives 1234 cents.
                val balanceCents = cash.toBigDecimalOrNull()?.dollarsToCents() ?: 0

                // The check time is taken on the device when the response arrives, not from the
                // server.
                Either.success(BalanceCheckData(accountRef, cardId, balanceCents, ZonedDateTime.now()))
            }

            is ml.a_2 -> {
                val error = response.a
                Either.failure(EbtBalanceError(error.b, error.c))
            }
        }

    /**
     * Submits [element] with [accountId]; returns Unit on success or the
     * failure's details.
     */
    suspend fun lookupAccount(element: Cl.a_2, accountId: String) =
        when (val response = fi.e_2(2).l(Al.b_2(element, accountId))) {
            is ml.b_2 -> Either.success(Unit)
            is ml.a_2 -> {
                val error = response.a
                Either.failure(EbtBalanceError(error.b, error.c))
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
        val title = activity.getString(2131952229)
        val message = activity.getString(2131952227)
        val positiveAction = activity.getString(2131952228)
        val deleteAction = activity.getString(2131953581)

        SimpleDialog.show(
            title,
            message,
            positiveAction,
            deleteAction,
            activity.getString(2131952902),
            onDismiss,
            null,
            FragmentRequestKey.keyFor(this),
            fragmentManager,
            1736
        )
    }

    override fun B(): Int = 0

    override fun E(): Int = 0

    override fun b(): File? = null

    override fun convert(value: Any): Any? {
        val body = value as Q_2
        // An IOException while reading the body yields null instead of propagating.
        return try {
            d_2(body.a())
        } catch (e: IOException) {
            null
        }
    }

    override fun f(s: String?) {}

    override fun g(container: B0_2): Any {
        // Any kind other than 27 falls through to the Context-based component.
        when (kind) {
            27 -> {
                container.b(RegisteredDependency::class.java) as RegisteredDependency
                return BalanceCheckHandler(0)
            }

            else -> return ContextComponent(container.b(Context::class.java) as Context)
        }
    }

    override fun getVersion(): String = ""

    override fun h(playTime: Long, initialValue: r_2, targetValue: r_2, initialVelocity: r_2): r_2 = initialVelocity

    override fun i(file: File?): File? = null

    override fun j(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun k(context: vk.a_2, batch: List<*>, payload: ByteArray?): Ek.p_2 = Ek.o_2.c

    override fun l(): File? = null

    override fun log(message: String) {
        n_2.j(n_2.a, message, 6)
    }

    override fun t(): Long = System.currentTimeMillis()

    override fun u(): Long = System.currentTimeMillis()

    // Keeps the initial value before the (zero) delay has passed, then jumps to the target.
    override fun w(playTime: Long, initialValue: r_2, targetValue: r_2, initialVelocity: r_2): r_2 {
        // The delay term is zero, so only a negative playTime keeps the initial value.
        if (playTime < 0 * 1000000L) {
            return initialValue
        }
        return targetValue
    }

    override fun x(): Any = ArrayDeque<Any?>()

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
