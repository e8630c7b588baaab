/*
 * Runs one of many small jobs on a thread or handler, chosen by the integer kind, with target cast
 * to whatever type that job needs. Most branches forward a single call such as cancel, close,
 * dispose, invoke or refresh. A few carry real logic: applying queued keyboard effects, loading
 * the emoji font and its metadata, flushing marked values to an EventWriter, and keeping the
 * message log pinned to the bottom while announcing its newest message for accessibility. The
 * creator must pair each kind with a target of the matching type, or the cast throws
 * ClassCastException; every kind without its own branch treats target as a ValueHolder.
 */
package app.dispatch3

import app.views.WebViewWindowHelper

import actions.ActionsFactory

import android.os.Trace
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.CoroutineWorker

import callbacks.PendingAction

import chat.CarouselContent
import chat.FormContent
import chat.MediaContent
import chat.ReplyAction
import chat.TextContent

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView

import config.ConfigHolder

import controllers.ControllerRef

import deferred.LazyValue

import disposal.Disposer

import emoji.DefaultEmojiCompatConfig

import events.EventWriter
import events.KeyValueStore

import fonts.Typefaces

import app.statements.ui.DoubleFormat

import futures.CancelableTask
import futures.Canceller

import holders.ValueHolder

import host.CoroutineHost
import host.DensityImpl
import host.OwnerHolder
import host.SignUpContinuation

import app.wrapper.TypedHolder

import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import lifecycle.Closer

import lists.ListHolder

import logentries.ItemA
import logentries.ItemB
import logentries.ItemC
import logentries.ItemD
import logentries.ItemE
import logentries.ItemI

import messagelog.DelayedLogTask
import messagelog.LogLayoutListener
import messagelog.ScrollTask

import messaging.Direction

import owners.ViewOwner

import pager.PagerState

import pool.ClosableResource
import pool.Completer
import pool.EntryMap
import pool.PoolEntry

import refs.ReferenceHolder

import resources.ResourceHolder

import sessions.ResultHolder

import sheets.ScreenController
import sheets.SheetHolder

import tasks.DeferredTask

import timing.TimerHolder

import tracing.TraceSupport

import typeface.FontFiles
import typeface.MetadataReader

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.ui.android.conversation.receipt.MessageReceiptView

/**
 * Both fields are set once at construction and read only by run; kind selects the branch, and
 * target is the single object that branch acts on.
 */
class TaskRunner(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        // Used only by kind 14. Succeeds only when a loader callback exists, the font fetch
        // reports status 0, and both the typeface and the font file open. The repo goes to
        // onMessageReceived; any Throwable on the way, including the RuntimeExceptions thrown
        // here, goes to onError. cleanUp runs after either outcome.
        fun loadEmojiTypeface() {
            val config = this@TaskRunner.target as DefaultEmojiCompatConfig
            synchronized(config.mLock) {
                // With no callback registered the fetch is skipped, and this early return also
                // skips cleanUp.
                if (config.mLoaderCallback == null) {
                    return
                }
            }
            try {
                val fetchFonts = config.fetchFonts()
                val resultCode = fetchFonts.statusCode
                if (resultCode == 2) {
                    synchronized(config.mLock) {
                    }
                }
                // Any non-zero status aborts the load, and the catch below reports it; status 1,
                // for example, reaches onError as "fetchFonts result is not OK. (1)".
                if (resultCode != 0) {
                    throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                }
                // Opens the buildTypeface trace section. Each catch ends its own section before
                // rethrowing, and success ends them at the two later endSection calls, so begin
                // and end stay paired on every path.
                val repo = try {
                    TraceSupport.level
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                    val context = config.mContext
                    val fontInfos = arrayOf(fetchFonts)
                    Trace.beginSection(DoubleFormat.traceLabel("TypefaceCompat.createFromFontInfo"))
                    // The finally closes the createFromFontInfo section even when typeface
                    // creation throws.
                    val typeface = try {
                        Typefaces.factory.createFromFontInfo(context, fontInfos, 0)
                    } finally {
                        Trace.endSection()
                    }
                    val buffer = FontFiles.open(config.mContext, fetchFonts.fileId)
                    // The repo needs both the mapped font file and the typeface, so either one
                    // missing fails the whole load.
                    if (buffer == null || typeface == null) {
                        throw RuntimeException("Unable to open file.")
                    }
                    val repo2 = try {
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        com.google.firebase.messaging.x_2(typeface, MetadataReader.read(buffer))
                    } catch (e: Throwable) {
                        TraceSupport.level
                        Trace.endSection()
                        throw e
                    }
                    Trace.endSection()
                    repo2
                } catch (e: Throwable) {
                    TraceSupport.level
                    Trace.endSection()
                    throw e
                }
                Trace.endSection()
                // The callback is read again under the lock, and if it is null by now the built
                // repo is dropped without a report.
                synchronized(config.mLock) {
                    val callback = config.mLoaderCallback
                    if (callback != null) {
                        callback.onMessageReceived(repo)
                    }
                }
                config.cleanUp()
            } catch (e: Throwable) {
                synchronized(config.mLock) {
                    val callback2 = config.mLoaderCallback
                    if (callback2 != null) callback2.onError(e)
                }
                config.cleanUp()
            }
        }

        // Set to 1 only by kind 17, and only when a marked value was taken, so the write below can
        // tell "took null" from "took nothing".
        var z = 0
        when (this@TaskRunner.kind) {
            // Clears the state's pending task, then folds all queued BlockerEffects into two
            // results: whether to restart input (imeAction) and whether to show or hide the
            // keyboard.
            0 -> {
                var imeAction: Boolean? = null
                val blockerViewState = (this@TaskRunner.target) as BlockerViewState
                blockerViewState.pendingTask = null
                val root = blockerViewState.view
                val focused = root.isFocused
                val effectQueue = blockerViewState.commandQueue
                // When this view lacks focus and another text editor holds it, the whole queue is
                // dropped and nothing is applied.
                if (!focused) {
                    val focusedView = root.rootView.findFocus()
                    if (focusedView != null && focusedView.onCheckIsTextEditor()) {
                        effectQueue.clear()
                        return
                    }
                }
                val effects = effectQueue.content
                val count = effectQueue.size
                var showKeyboard: Boolean? = null
                // Ordinal 0 sets both results true, ordinal 1 sets both false, and ordinals 2 and
                // 3 only set showKeyboard. For example, ordinals [1, 2] leave showKeyboard false,
                // because the stop blocks the later request, while [0, 3] let the final request
                // decide.
                for (i2 in 0 until count) {
                    val blockerEffect = effects[i2] as BlockerEffect
                    when (blockerEffect.ordinal) {
                        0 -> {
                            imeAction = true
                            showKeyboard = imeAction
                        }

                        1 -> {
                            imeAction = false
                            showKeyboard = imeAction
                        }

                        // later show/hide requests are ignored once input was stopped
                        2, 3 -> if (imeAction != false) {
                            showKeyboard = blockerEffect == BlockerEffect.ShowKeyboard
                        }
                    }
                }
                // The queue is emptied before any effect runs.
                effectQueue.clear()
                val contextHelper = blockerViewState.inputContext
                // Order matters: input restarts before focus is requested when imeAction is true.
                // When it is false, the keyboard is hidden first and input restarts afterwards.
                if (imeAction == true) {
                    ((contextHelper.second as LazyValue).getValue() as InputMethodManager)
                        .restartInput(contextHelper.first as View)
                }
                if (showKeyboard != null) {
                    val blockerHolder = (contextHelper.third as ControllerRef).controller as TypedHolder
                    if (showKeyboard) blockerHolder.requestViewFocus() else blockerHolder.hideKeyboard()
                }
                if (imeAction == false) {
                    ((contextHelper.second as LazyValue).getValue() as InputMethodManager)
                        .restartInput(contextHelper.first as View)
                }
            }
            1 -> {
                CoroutineWorker.a(this@TaskRunner.target as CoroutineWorker)
            }
            // Clearing the field after cancelling makes a second run of this task a no-op.
            2 -> {
                val timerHolder = (this@TaskRunner.target) as TimerHolder
                val canceller = timerHolder.canceller
                if (canceller != null) {
                    canceller.cancel(null)
                    timerHolder.canceller = null
                }
            }
            3 -> {
                val coroutineHost = (this@TaskRunner.target) as CoroutineHost
                // Under stateLock the scheduled marker is cleared and any pending state is taken
                // and nulled before it is applied, so each pending state is applied at most once.
                synchronized(coroutineHost.stateLock) {
                    coroutineHost.scheduled = null
                    val aVal = coroutineHost.pendingState
                    if (aVal != null) {
                        coroutineHost.pendingState = null
                        coroutineHost.applyState(aVal)
                    }
                }
            }
            4 -> {
                (this@TaskRunner.target as SignUpContinuation).proceed()
            }
            5 -> {
                val listHolder = (this@TaskRunner.target) as ListHolder
                // Re-enqueues work for this holder on its pager state as a DeferredTask of kind 8.
                val task = DeferredTask(listHolder, 8)
                (listHolder.pagerState as PagerState).enqueue(task)
            }
            6 -> {
                (this@TaskRunner.target as OwnerHolder).owner as ViewOwner
            }
            7 -> {
                (this@TaskRunner.target as ResourceHolder).release()
            }
            8 -> {
                InAppMessageHtmlBaseView.c(this@TaskRunner.target as WebView)
            }
            9 -> {
                val sheetHolder = (this@TaskRunner.target) as SheetHolder
                // Turns off collapsing only while the sheet state equals 4; any other state leaves
                // it alone.
                if (sheetHolder.sheet.state == 4) {
                    sheetHolder.sheet.setCollapsible(false)
                }
            }
            10 -> {
                val screenHolder = (this@TaskRunner.target) as ControllerRef
                // Finishes the controller only when its state is exactly 9.
                if ((screenHolder.controller as ScreenController).state == 9) {
                    (screenHolder.controller as ScreenController).finish()
                }
            }
            11 -> {
                (this@TaskRunner.target as CancelableTask).cancel(true)
            }
            // cancel(true) lets a running task be interrupted, per the Future contract.
            12 -> {
                (this@TaskRunner.target as ScheduledFuture<*>).cancel(true)
            }
            13 -> {
                (this@TaskRunner.target as Canceller).cancel(null)
            }
            14 -> {
                loadEmojiTypeface()
            }
            // Fades the image from its current alpha to fully opaque, starting after 100 ms and
            // lasting 200 ms at a linear rate.
            15 -> {
                val examples = MessageReceiptView.e

                ((this@TaskRunner.target) as ImageView)
                    .animate()
                    .alpha(1.0f)
                    .setStartDelay(100L)
                    .setDuration(200L)
                    .setInterpolator(LinearInterpolator())
                    .start()
            }
            16 -> {
                val examples = MessageReceiptView.e
                ((this@TaskRunner.target) as TextView).setVisibility(0)
            }
            // Takes the value and clears the mark in one step under the reference's monitor. The
            // write happens outside the lock, only when the value was marked, and passes the value
            // through even when it is null.
            17 -> {
                val referenceHolder = (this@TaskRunner.target) as ReferenceHolder
                val atomicReference = referenceHolder.markedValue as AtomicMarkableReference<String?>
                val reference = synchronized(atomicReference) {
                    if (atomicReference.isMarked) {
                        val value = atomicReference.reference
                        atomicReference.set(value, false)
                        z = 1
                        value
                    } else {
                        null
                    }
                }
                if (z != 0) {
                    (referenceHolder.writer as EventWriter).writeString(referenceHolder.key as String, reference)
                }
            }
            18 -> {
                val resultHolder = (this@TaskRunner.target) as ResultHolder
                (resultHolder.pendingWrite as AtomicReference<Any?>).set(null)
                val map = synchronized(resultHolder) {
                    val markedStore = resultHolder.markedStore as AtomicMarkableReference<KeyValueStore?>
                    if (markedStore.isMarked) {
                        val store = markedStore.reference as KeyValueStore
                        // The copy is taken under the store's own lock and wrapped as
                        // unmodifiable, so later changes to the store don't reach the map being
                        // written.
                        val copy = synchronized(store) {
                            Collections.unmodifiableMap(HashMap(store.data))
                        }
                        val atomicMarkableReference2 = resultHolder.markedStore as AtomicMarkableReference<KeyValueStore?>
                        // The mark is cleared but the same store is kept, so the next run writes
                        // only if the store is marked again.
                        atomicMarkableReference2.set(atomicMarkableReference2.reference, false)
                        copy
                    } else {
                        null
                    }
                }
                // The map is written outside both locks, and only when a snapshot was actually
                // taken.
                if (map != null) {
                    val keyHolder = resultHolder.keyHolder as ReferenceHolder
                    (keyHolder.writer as EventWriter).writeMap(keyHolder.key as String, map, resultHolder.options)
                }
            }
            19 -> {
                (this@TaskRunner.target as Closer).close()
            }
            20 -> {
                // Decides whether to keep the log at the bottom, schedules follow-up scroll work,
                // then announces the newest announceable message.
                val messageLogView = (this@TaskRunner.target) as MessageLogView
                val size = messageLogView.p.state.messages.size
                val lastIndex = size - 1
                val listItem = messageLogView.p.state.messages.lastOrNull()
                val secondLastIndex = size - 2
                val previousItem = messageLogView.p.state.messages.getOrNull(secondLastIndex)
                val recyclerView = messageLogView.l
                val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
                val lastVisible: Int? = linearLayoutManager?.U0()
                // stays at the bottom when the last visible row is already near the end
                val atBottom = if (listItem is ItemI && previousItem is ItemA) {
                    lastVisible != null &&
                        (lastVisible == lastIndex || lastVisible == secondLastIndex || lastVisible == size - 3)
                } else {
                    lastVisible != null && lastVisible == secondLastIndex
                }
                // Scrolls to lastIndex right away and posts ScrollTask to repeat the scroll. If
                // layout has already settled and there are messages, DelayedLogTask mode 0 runs
                // after 1500 ms; otherwise a layout listener in mode 0 waits for the next layout.
                if (atBottom || messageLogView.p.state.scrollToBottom) {
                    if (linearLayoutManager != null) {
                        linearLayoutManager.u0(lastIndex)
                        messageLogView.post(ScrollTask(linearLayoutManager, lastIndex, messageLogView, 0))
                    }
                    if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
                        if (!messageLogView.p.state.messages.isEmpty()) {
                            recyclerView.postDelayed(DelayedLogTask(messageLogView, 0), 1500L)
                        }
                    } else {
                        recyclerView.addOnLayoutChangeListener(LogLayoutListener(messageLogView, 0))
                    }
                } else if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
                    val logState = messageLogView.p.state
                    if (logState.postDelayedCheck && !logState.messages.isEmpty()) {
                        recyclerView.postDelayed(DelayedLogTask(messageLogView, 1), 1500L)
                    }
                } else {
                    recyclerView.addOnLayoutChangeListener(LogLayoutListener(messageLogView, 1))
                }
                // Keeps only the six item types that can be announced, so the last of them is the
                // one considered.
                val sortedData = messageLogView.p.state.messages.filter {
                    it is ItemA || it is ItemE || it is ItemC || it is ItemD || it is ItemI || it is ItemB
                }
                // Nothing is announced when the filtered list is empty or announcements are turned
                // off.
                if (!sortedData.isEmpty() && messageLogView.p.state.announceMessages) {
                    when (val entry = sortedData.last()) {
                        is ItemA -> if (entry.direction == Direction.INBOUND) {
                            val message = entry.message
                            val name = message.author.displayName
                            val text = (message.content as? TextContent)?.text
                            messageLogView.n(2131953711, name, text ?: "")
                        }
                        is ItemE -> if (entry.direction == Direction.INBOUND) {
                            val message = entry.message
                            val content = message.content
                            val mediaContent = content as? MediaContent
                            val author = message.author
                            if (mediaContent != null) {
                                val text = mediaContent.text
                                if (text != null && text.length > 0) {
                                    val string = recyclerView.context.getString(
                                        2131953639,
                                        author.displayName,
                                        (content as? MediaContent)?.text
                                    )
                                    WebViewWindowHelper.announce(recyclerView, string)
                                    return
                                }
                            }
                            messageLogView.n(2131953640, author.displayName, "")
                        }
                        is ItemC -> if (entry.direction == Direction.INBOUND) {
                            // Inbound forms are announced with their title, or with an empty
                            // string when the content is not a FormContent.
                            val message = entry.message
                            val name = message.author.displayName
                            val title = (message.content as? FormContent)?.title
                            messageLogView.n(2131953637, name, title ?: "")
                        }
                        is ItemD -> if (entry.direction == Direction.INBOUND) {
                            messageLogView.n(2131953638, entry.message.author.displayName, "")
                        }
                        is ItemI -> {
                            var string = recyclerView.context.getString(2131953644)
                            val string1 = recyclerView.context.getString(2131953721)
                            val previous = sortedData.getOrNull(sortedData.size - 2)
                            if (previous is ItemA) {
                                string = (previous.message.content as? TextContent)?.text + " " + string
                            }
                            val replies = entry.replies.map { (it as ReplyAction).text + " " + string1 }
                            WebViewWindowHelper.announce(recyclerView, string + replies.joinToString(","))
                        }
                        is ItemB -> if (entry.direction == Direction.INBOUND) {
                            val message = entry.message
                            val content = message.content
                            // Only carousel content is announced, using a plural string picked by
                            // the item count, with the author's name and that count as arguments.
                            if (content is CarouselContent) {
                                val resources = messageLogView.context.resources
                                val items = content.items
                                val quantityString = resources.getQuantityString(
                                    2131820550,
                                    items.size,
                                    message.author.displayName,
                                    items.size
                                )
                                WebViewWindowHelper.announce(recyclerView, quantityString)
                            }
                        }
                    }
                }
            }
            21 -> {
                (this@TaskRunner.target as ActionsFactory).invoke()
            }
            22 -> {
                (this@TaskRunner.target as PendingAction).invoke()
            }
            23 -> {
                (this@TaskRunner.target as PendingAction).invoke()
            }
            24 -> {
                (this@TaskRunner.target as Disposer).dispose()
            }
            25 -> {
                (this@TaskRunner.target as ClosableResource).close()
            }
            26 -> {
                (this@TaskRunner.target as Completer).apply {
                    done = true
                    finish()
                }
            }
            27 -> {
                (this@TaskRunner.target as DensityImpl).refresh()
            }
            28 -> {
                (this@TaskRunner.target as ConfigHolder).update()
            }
            else -> {
                // Every kind without its own branch ends up here. A null map does nothing;
                // otherwise every PoolEntry in it is reset.
                val configHolderRef = (this@TaskRunner.target as ValueHolder).third as EntryMap?
                if (configHolderRef != null) {
                    for (entry in configHolderRef.values) {
                        (entry as PoolEntry).reset()
                    }
                }
            }
        }
    }
}
