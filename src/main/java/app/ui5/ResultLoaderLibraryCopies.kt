package app.ui5

import android.content.Context
import android.os.Bundle
import androidx.camera.core.CameraUnavailableException
import cashflowrequest.CashFlowRequest
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.ewa.PayoutLimits
import com.alleria.models.api.wallet.CashFlowRowItem
import com.alleria.models.api.wallet.cashflow.CashFlow
import com.alleria.models.api.wallet.cashflow.TopSpendItem
import com.alleria.networking.api.models.Either
import combined.NamedDetails
import details.Details
import detailsrequest.DetailsRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import logging.logError
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import app.models.NTuple2
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import naming.NameHolder
import results.failure
import results.success
import spending.TopSpendType

/**
 * Members of ResultLoader that copy library internals under R8 names no served library has (CameraX's
 * camera-id map, compose text word boundaries, kotlin-reflect class lookup, Firebase measurement trigger
 * retries, a SQLite bind), and loadDetails, whose request/result classes stand nowhere and which nothing calls.
 * Kept out of the build.
 */
open class ResultLoaderLibraryCopies : n3.e_2, In.e_2, y1.d_2 {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @Suppress("UNCHECKED_CAST")
    @Throws(CameraUnavailableException::class)
    constructor(context: Context, manager: Any?, cameraIds: LinkedHashSet<String>) {
        // One helper instance is shared by every camera entry built below.
        val helper = nc.a_2(21)
        first = HashMap<String, Any?>()
        second = helper
        val cameraManager: x.d_2
        // A manager of the expected type is reused; otherwise one is created from the context.
        if (manager is x.d_2) {
            cameraManager = manager
        } else {
            G.e_2.d()
            cameraManager = x.d_2.a(context)
        }
        // The map is keyed by camera id. The ids come from a set, so each id gets exactly one
        // entry.
        for (cameraId in cameraIds) {
            val combination = w.P_2(context, cameraId, cameraManager, second as nc.a_2)
            (first as HashMap<String, Any?>).put(cameraId, combination)
        }
    }

    // Next boundary that is not followed by whitespace.
    override fun a(offset: Int): Int {
        var index = offset
        while (true) {
            index = (second as B1.r_2).H(index)
            if (index == -1) {
                return -1
            }
            val text = first as CharSequence
            // A boundary at the end of the text is never returned. The check also keeps
            // text[index] in range.
            if (index == text.length) {
                break
            }
            if (!Character.isWhitespace(text[index])) {
                return index
            }
        }
        return -1
    }

    // Previous boundary that is not preceded by whitespace.
    override fun b(offset: Int): Int {
        var index = offset
        do {
            index = (second as B1.r_2).Q(index)
            // A boundary at 0 has no preceding character, so it is reported as not found rather
            // than reading index -1.
            if (index == -1 || index == 0) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[index - 1]))
        return index
    }

    // Previous boundary that is not followed by whitespace.
    override fun c(offset: Int): Int {
        var index = offset
        do {
            index = (second as B1.r_2).Q(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[index]))
        return index
    }

    // Next boundary that is not preceded by whitespace.
    override fun d(offset: Int): Int {
        var index = offset
        do {
            index = (second as B1.r_2).H(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[index - 1]))
        return index
    }

    override fun e(classId: vn.b_2): In.d_2? {
        val resolver = second as on.d_2
        resolver.c().c
        val version = un.f_2.g
        val found = app.ui5.Y6_2.b(first as Z3.l, classId, version) ?: return null
        dn.c_2.a(found.a).equals(classId)
        return resolver.f(found)
    }

    override fun f(): String {
        return first as String
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun loadDetails(id: String, flag: Boolean): Any {
        val log = true
        var result: Any = try {
            val pair = coroutineScope(DetailsRequest(null, flag, this, id, id) as suspend CoroutineScope.() -> NTuple2<*, *>)
            val nameResult = pair.first
            val detailsResult = pair.second
            // The name result is checked before the details result, so a details error is not
            // logged when the name request has already failed.
            when (nameResult) {
                is Success<*> -> when (detailsResult) {
                    is Success<*> -> Success(NTuple2(nameResult.value, detailsResult.value))
                    is Failure<*> -> {
                        if (log) {
                            ip.d_2.a.logError(detailsResult.error as ErrorInfo)
                        }
                        detailsResult
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                is Failure<*> -> {
                    if (log) {
                        ip.d_2.a.logError(nameResult.error as ErrorInfo)
                    }
                    nameResult
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            if (log) {
                ip.d_2.a.d(e)
            }
            Either.failure(error)
        }
        if (result is Success<*>) {
            val pair = result.value as NTuple2<*, *>
            // The name holder may be null, in which case NamedDetails gets a null name.
            val nameHolder = pair.first as NameHolder?
            val name = nameHolder?.name
            val details = pair.second as Details
            result = Success(NamedDetails(name, details))
        } else if (result !is Failure<*>) {
            throw NoWhenBranchMatchedException()
        }
        return result
    }

    fun i(e: Throwable) {
        val owner = second as app.analytics4.K0_2
        owner.S0()
        owner.j = false
        val app = owner.b as uh.g0_2
        val enabled = app.g.f1(null, app.analytics4.A_2.Z0)
        // 1 = retriable, 2 = retry with backoff, 3 = drop
        var kind = 2
        if (enabled) {
            val message = e.message
            owner.o = false
            if (message != null) {
                // IllegalStateException, a "garbage collected" message or a
                // ServiceUnavailableException count as retriable. Only a SecurityException whose
                // message does not end in READ_DEVICE_CONFIG is dropped. Everything else keeps the
                // backoff default.
                if (e !is IllegalStateException && !message.contains("garbage collected")
                    && e.javaClass.simpleName != "ServiceUnavailableException"
                ) {
                    if (e is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        kind = 3
                    }
                } else {
                    if (message.contains("Background")) {
                        owner.o = true
                    }
                    kind = 1
                }
            }
        }
        // After this decrement the codes are 0 = retriable, 1 = retry with backoff, anything else
        // = drop. Kind starts at 2 (backoff), so it stays backoff when the check is disabled or
        // the message is null.
        kind--
        val trigger = first as uh.q1_2
        val logger = app.i
        if (kind != 0) {
            // Drop path: the trigger is written to persistent storage by j() instead of being
            // re-queued, and the backoff counter resets to 1.
            if (kind != 1) {
                uh.g0_2.f(logger)
                val appId = app.analytics4.P_2.a1(app.i().Y0())
                logger.g.d("registerTriggerAsync failed. Dropping URI. App ID, Throwable", appId, e)
                j()
                owner.k = 1
                owner.g1()
                return
            }
            // The trigger is re-queued before the limit check, so it stays pending even when no
            // retry is scheduled.
            owner.q1().add(trigger)
            // Once the delay counter exceeds the configured limit, it resets to 1 and no delayed
            // retry is scheduled. With a limit of 8, delays go 1, 2, 4, 8 seconds and then stop.
            if (owner.k > (app.analytics4.A_2.v0.a(null) as Int)) {
                owner.k = 1
                uh.g0_2.f(logger)
                val appId = app.analytics4.P_2.a1(app.i().Y0())
                val error = app.analytics4.P_2.a1(e.toString())
                logger.j.d("registerTriggerAsync failed. May try later. App ID, throwable", appId, error)
                return
            }
            uh.g0_2.f(logger)
            val appId = app.analytics4.P_2.a1(app.i().Y0())
            val delay = app.analytics4.P_2.a1(owner.k.toString())
            val error = app.analytics4.P_2.a1(e.toString())
            logger.j.e("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delay, error)
            val delaySeconds = owner.k
            // The scheduler is created once and reused by later retries.
            if (owner.l == null) {
                owner.l = app.analytics4.D0_2(owner, app, 1)
            }
            // owner.k holds seconds; the scheduler takes milliseconds.
            owner.l!!.c(delaySeconds * 1000L)
            // Double the delay for the next attempt.
            val current = owner.k
            owner.k = current + current
            return
        }
        uh.g0_2.f(logger)
        val appId = app.analytics4.P_2.a1(app.i().Y0())
        val error = app.analytics4.P_2.a1(e.toString())
        logger.j.d("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", appId, error)
        // A retriable error restarts the backoff sequence at 1 second.
        owner.k = 1
        owner.q1().add(trigger)
    }

    fun j() {
        val app = (second as app.analytics4.K0_2).b as uh.g0_2
        val store = app.h
        uh.g0_2.d(store)
        val array = store.Y0()
        val trigger = first as uh.q1_2
        // The trigger's timestamp is stored under its source key, so a later trigger with the same
        // key replaces the earlier one.
        array.put(trigger.c, trigger.b)
        val targetStore = app.h
        uh.g0_2.d(targetStore)
        // sources and timestamps are parallel arrays: position i in both describes the same stored
        // entry.
        val sources = IntArray(array.size())
        val timestamps = LongArray(array.size())
        for (index in 0 until array.size()) {
            sources[index] = array.keyAt(index)
            timestamps[index] = array.valueAt(index) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", sources)
        bundle.putLongArray("uriTimestamps", timestamps)
        targetStore.p.s(bundle)
    }

    override fun k(d: n3.d_2) {
        mh.v6_2.a(d, second as Array<Any?>?)
    }
}
