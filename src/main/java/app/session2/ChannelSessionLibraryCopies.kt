package app.session2

import android.telephony.PhoneNumberUtils
import android.text.Selection
import app.bytes.CloseAction
import app.cache.CacheEntry
import app.callbacks.BalanceLoadedEvent
import app.coordinator.MutableState
import app.dispatch3.CardControlsBottomSheetViewModel
import app.dispatch3.CardOrderArgs
import app.dispatch3.GalriViaAction
import app.effects.BlockerEffect
import app.encoding.TextEncoding
import app.executors.CallbackExecutor
import app.account.selmezo.Transformation
import app.logging.LogConfig
import app.names.Name
import app.offsets.LoadSignupStateContinuation
import app.phone.PhoneFormatter
import app.repository.OrganizationsRepository
import app.repository.SupportRepository
import app.requests.Result
import app.resources.ResourceHandle
import app.scheduling.ScheduledTask
import app.sync.SuspendLock
import app.sync.SuspendLocks
import app.tasks.StatusTask
import app.text.AnnotatedText
import app.websocket.OutgoingMessage
import app.websocket.WebSocketConnection
import com.alleria.models.api.organizations.OrganizationPreferences
import com.alleria.models.api.support.SupportPreferences
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import ui.ResultTask

/**
 * Holds two untyped slots whose meaning depends on the constructor and the method called: a phone
 * formatter and text state, a lock and a map, a socket, an executor and callback, or two
 * repositories. Each method casts them to the types it needs.
 */
/**
 * Members of ChannelSession kept out of the build: R8 merged into it a phone-number VisualTransformation
 * (CardControlsBottomSheetViewModel.format), a lock-guarded cache, an OkHttp web-socket writer, a callback
 * executor and a timer canceller, whose helper classes (PhoneFormatter, SuspendLock, WebSocketConnection,
 * CallbackExecutor, ScheduledTask ...) stand nowhere. The app itself uses only the two-repository form
 * (isSupportEnabled), which stays in ChannelSession.
 */
class ChannelSessionLibraryCopies : CardControlsBottomSheetViewModel {
    @JvmField
    var second: Any? = null

    @JvmField
    var first: Any? = null

    constructor(kind: Int) {
        when (kind) {
            // Kind 8 makes two maps with no lock, so getCached and storeEntry would fail on this
            // instance when they cast first to a lock.
            8 -> {
                second = LinkedHashMap<Any?, Any?>()
                first = LinkedHashMap<Any?, Any?>()
            }
            else -> {
                // Every other kind pairs a map with a suspend lock for guarded cache access.
                second = LinkedHashMap<Any?, Any?>()
                first = SuspendLocks.create()
            }
        }
    }


    @Suppress("UNCHECKED_CAST")
    override fun format(text: AnnotatedText): CardOrderArgs {
        val raw = text.text
        // a separator anywhere in the input turns formatting off
        var hasSeparator = false
        if (raw.isNotEmpty()) {
            for (ch in raw) {
                if (!PhoneNumberUtils.isNonSeparator(ch)) {
                    hasSeparator = true
                    break
                }
            }
        }

        val inst = first as PhoneFormatter
        val result: CardOrderArgs
        if (hasSeparator) {
            inst.clear()
            result = CardOrderArgs(text, GalriViaAction.identity)
        } else {
            // The cursor is tracked one position before the selection end, which is the character
            // just typed.
            val selEnd = Selection.getSelectionEnd(text)
            inst.clear() // reset internal state
            val cursor = selEnd - 1

            var accepted: String? = null
            var lastNonSpace = '\u0000'
            var rawIndex = 0
            var lastMatch = false

            // Each digit is fed one step late, so the flag marking whether the cursor sat at or
            // before it is known when it is passed.
            for (ch in raw) {
                val currentActive = PhoneNumberUtils.isNonSeparator(ch)
                if (currentActive) {
                    if (lastNonSpace != '\u0000') {
                        accepted = inst.inputDigit(lastNonSpace, lastMatch)
                        lastMatch = false
                    }
                    lastNonSpace = ch
                }
                if (rawIndex == cursor) {
                    lastMatch = true
                }
                rawIndex++
            }

            // Flushes the final digit, which the loop holds back.
            if (lastNonSpace != '\u0000') {
                accepted = inst.inputDigit(lastNonSpace, lastMatch)
            }

            // indexList keeps the formatted positions of real digits. mappedIndices maps every
            // formatted position to its digit count, so "1 2" gives [0, 2] and [0, 0, 1].
            val indexList = ArrayList<Int>()
            val mappedIndices = ArrayList<Int>()
            if (accepted != null) {
                var idx = 0
                var spacesRemoved = 0
                accepted.forEach { c ->
                    val isActive = PhoneNumberUtils.isNonSeparator(c)
                    if (!isActive) spacesRemoved++ else indexList.add(idx)
                    mappedIndices.add(idx - spacesRemoved)
                    idx++
                }
            }

            // one extra trailing entry in both lists for the end position
            val lastIndexVal = indexList.lastOrNull()
            // An empty result still gets one entry, 0, so a cursor at the end always has something
            // to map to.
            indexList.add(if (lastIndexVal != null) lastIndexVal + 1 else 0)

            val lastMappedVal = mappedIndices.lastOrNull()
            mappedIndices.add(if (lastMappedVal != null) lastMappedVal + 1 else 0)

            val transformation = Transformation(accepted, indexList, mappedIndices)

            val formattedAnnotated = AnnotatedText(accepted ?: "")
            val cursorState = LoadSignupStateContinuation().let {
                it.transformation = transformation
                it.original = text
                it
            }

            result = CardOrderArgs(formattedAnnotated, cursorState)
        }
        (second as MutableState<String>).value = result.text.text
        return result
    }

    fun createResource(name: Name, other: String): ResourceHandle {
        val baseName = name.asString()
        return ResourceHandle(this, BlockerEffect(baseName + other))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getCached(key: String): Any? {
        // Reads and writes of the map share the same lock, so a store cannot interleave with a
        // lookup.
        val guard = first as SuspendLock
        guard.lock()
        try {
            return (second as LinkedHashMap<Any?, Any?>)[key]
        } finally {
            guard.unlock(null)
        }
    }

    fun sendMessage(message: String) {
        val sock = first as WebSocketConnection?
        if (sock != null) {
            CloseAction.empty
            // serialize body
            val body = TextEncoding.toBytes(message)
            synchronized(sock) {
                // Drops the message without any error once the socket has failed or a close is
                // pending.
                if (sock.failed || sock.closeQueued) return
                val queued = sock.queueSize
                val data = body.data
                // at most 16 MiB may wait in the outgoing queue
                if (data.size + queued <= 16777216L) {
                    sock.queueSize = queued + data.size
                    sock.queue.add(OutgoingMessage(body))
                    sock.scheduleWrite()
                    return
                }
                // exceeded queue size
                sock.close(1001, null)
            }
            return
        }
        LogConfig.level
    }

    fun dispatchEvent(e: Result) {
        val status = e.status
        val executor = first as CallbackExecutor
        val callback = second as BalanceLoadedEvent
        // Status 0 means success and delivers the value; any other status goes to the failure
        // task.
        if (status == 0) {
            executor.execute(ResultTask(22, callback, e.value))
            return
        }
        executor.execute(StatusTask(callback, status, 6))
    }

    fun closeSocket() {
        val sock = first as WebSocketConnection?
        val ok: Boolean
        if (sock != null) {
            ok = sock.close(1000, null)
        } else {
            LogConfig.level
            ok = false
        }
        // The socket is forgotten only when close reports success, so a failed close can be tried
        // again.
        if (ok) first = null
    }

    fun cancelTimer() {
        val task = second as ScheduledTask?
        if (task != null) {
            (task.cancelled as AtomicBoolean).set(true)
            (task.future as ScheduledFuture<*>).cancel(true)
        }
        second = null
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun storeEntry(entry: CacheEntry) {
        val guard = first as SuspendLock
        guard.lock()
        try {
            (second as LinkedHashMap<Any?, Any?>)[entry.key] = entry
        } finally {
            guard.unlock(null)
        }
    }

}
