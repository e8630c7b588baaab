/*
 * Packs many small, unrelated jobs into one Runnable. The constructor stores an integer kind, a
 * target and an argument, and run() switches on kind. Each case casts both objects to the types it
 * expects and performs that one action. The actions cover work listeners, deferred and set-based
 * providers, network-time clock setup, camera and GL surface handling, thread setup, crash-report
 * bookkeeping, a view fade and telemetry writes. Instances share no state, so a kind that does not
 * match its objects' types fails with a ClassCastException.
 */
package app.dispatch2

import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.J_2
import app.callbacks.SurfaceCloseCallback
import app.camera.FrameInfo
import app.camera.OutputEvent
import app.camera.ReleasableResource
import app.camera.ResultConsumer
import app.camera.ResultHolder
import app.clock.NetworkClock
import app.common.NtpClient
import app.dispatch5.TaggedHolder
import app.components.DeferredProvider
import app.components.LazySetProvider
import app.config.SessionStore
import app.constraints.StateTracker
import app.deviceclock.SystemClockSource
import app.dispatch1.DispatchTask
import app.events.TelemetryEvent
import app.executors.CompletionSource
import app.executors.PriorityThreadFactory
import app.filestore.FileProvider
import app.filewriting.BatchFileWriter
import app.functional.EventConsumer
import app.futures.CancellationMarker
import app.futures.ResultFuture
import app.glutil.GlChecks
import app.helpers.LogUtil
import app.helpers.PayloadSerializer
import app.inject.ValueProvider
import app.installation.CrashReportController
import app.installation.CrashReporter
import app.listeners.StateListener
import app.logging.LogHelpers
import app.messages.ReceiptStatus
import app.metadata.EventWriter
import app.metadata.SessionEvent
import app.metadata.StringUtils2
import app.ntp.NtpServer
import app.ntpdefaults.NtpDefaults
import app.persistence.BatchWriter
import app.rendering.RenderOutput
import app.rendering.SurfaceReleaseCallback
import app.rendering.SurfaceRenderer
import app.serialization.EventSerializer
import app.sntp.NetworkFactory
import app.sntp.NtpSyncService
import app.surface.ConsumerSink
import app.surface.ObservedResult
import app.surface.ObserverAdapter
import app.surface.TrackedSurface
import app.syncevents.SyncListener
import app.telemetry.LogTarget
import app.telemetry.TelemetryLogger
import app.timing.ClockInitFailure
import app.timing.TimeProvider
import app.upload.ClientState
import app.work.ExecutionListener
import app.work.WorkProcessor
import app.work.WorkToken
import app.work.WorkerRunner
import app.workers.FileSink
import app.workmodel.LiveDataHolder
import app.workmodel.SharedHandler
import app.workmodel.WorkId
import app.workstop.WorkStopper
import app.workutils.ForegroundTask
import app.wrappers.ClockWrapper
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.`DefaultInAppMessageViewWrapper$open$2`
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.measurement.B1_2
import com.plaid.internal.h6_2
import com.plaid.internal.j6_2
import com.plaid.internal.w7_2
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import zendesk.ui.android.conversation.receipt.MessageReceiptView

/**
 * Runs one of several small tasks, selected by [kind], on [target] with [argument].
 */
class TaskRunner(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {
    /**
     * Fixes kind at 20, the case that persists a non-fatal throwable for the reporter's current
     * session.
     */
    constructor(reporter: CrashReporter, throwable: Throwable) : this(20, reporter, throwable)

    /**
     * Exactly one branch runs per call. Any kind that is not matched, including negatives or
     * values above 28, falls to the else branch, which treats target as a RenderOutput.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                `DefaultInAppMessageViewWrapper$open$2`.b(
                    this.target as DefaultInAppMessageViewWrapper?,
                    this.argument as ViewGroup?
                )
            }
            // Notifies every registered ExecutionListener that the work id finished, with false as
            // the flag. The loop holds the processor's lock, so other code that synchronizes on
            // that lock cannot change the list during iteration.
            1 -> {
                val processor = this.target as WorkProcessor
                val id = this.argument as WorkId?
                synchronized(processor.lock) {
                    for (listener in processor.listeners as ArrayList<*>) {
                        (listener as ExecutionListener).onExecuted(id, false)
                    }
                }
            }
            // Propagates cancellation only: the supplied future is cancelled, with interruption
            // allowed, when the runner's own future already holds a CancellationMarker; otherwise
            // nothing happens.
            2 -> {
                val runner = this.target as WorkerRunner
                val future = this.argument as ResultFuture
                if (runner.resultFuture.value is CancellationMarker) {
                    future.cancel(true)
                }
            }
            3 -> {
                val provider = this.target as DeferredProvider
                val delegate = this.argument as ValueProvider?
                if (provider.delegate !== DeferredProvider.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is taken and cleared, and the delegate stored, in one
                // synchronized step, so only this call reads that handler; its callback then runs
                // outside the lock.
                val handler = synchronized(provider) {
                    val current = provider.handler
                    provider.handler = null
                    provider.delegate = delegate
                    current
                }
                // The !! makes a null handler at this point throw NullPointerException.
                handler!!.onProvided(delegate)
            }
            4 -> {
                val setProvider = this.target as LazySetProvider
                val provider = this.argument as ValueProvider
                // While values is still null, the provider is queued in pending; once values
                // exists, the provider is resolved at once with get() and its result added, all
                // under the set provider's lock.
                synchronized(setProvider) {
                    val values = setProvider.values
                    if (values == null) {
                        setProvider.pending.add(provider)
                    } else {
                        values.add(provider.get())
                    }
                }
            }
            5 -> {
                val timeProvider = this.target as TimeProvider
                var context = this.argument as Context
                // Device-protected storage lets the preferences below be opened before the user
                // unlocks the device; the given context is kept when no such context is returned.
                val protectedContext = context.createDeviceProtectedStorageContext()
                if (protectedContext != null) {
                    context = protectedContext
                }
                // Only the host names of the four NTP servers are handed to the sync service.
                val servers = listOf(NtpServer.NTP_0, NtpServer.NTP_1, NtpServer.NTP_2, NtpServer.NTP_3)
                val hosts = servers.map { it.host }
                // 30 minutes is 1,800,000 ms and 5 minutes is 300,000 ms; they reach the sync
                // service as the cache expiration and the minimum wait.
                val cacheExpiration: Long = TimeUnit.MINUTES.toMillis(30L)
                val minWait: Long = TimeUnit.MINUTES.toMillis(5L)
                val logger = timeProvider.logger
                val syncListener = SyncListener(logger, 2)
                val requestTimeout = NtpDefaults.requestTimeoutMs
                val maxResponseTime = NtpDefaults.maxResponseTimeMs
                val deviceClock = SystemClockSource()
                // Sync results are cached in a private (mode 0) shared-preferences file, wrapped
                // through TaggedHolder for the cache.
                val preferences = context.getSharedPreferences("com.lyft.kronos.shared_preferences", 0)
                val preferenceStore = TaggedHolder(preferences, 18)
                val resolver = NetworkFactory()
                val datagramFactory = NetworkFactory()
                // The same SystemClockSource instance serves the client, cache, service and clock,
                // so all of them read one device clock.
                val ntpClient = NtpClient(deviceClock, resolver, datagramFactory)
                val cache = SharedHandler(preferenceStore, deviceClock)
                val syncService = NtpSyncService(
                    ntpClient,
                    deviceClock,
                    cache,
                    syncListener,
                    hosts,
                    requestTimeout,
                    minWait,
                    cacheExpiration,
                    maxResponseTime
                )
                val clock = NetworkClock(syncService, deviceClock)
                // A failed start is logged as ClockInitFailure instead of being thrown, so
                // timeProvider receives the clock below either way.
                try {
                    syncService.start()
                } catch (e: IllegalStateException) {
                    LogHelpers.logToTarget(timeProvider.logger, 5, LogTarget.MAINTAINER, ClockInitFailure.INSTANCE, e, 48)
                }
                timeProvider.timeSource = ClockWrapper(clock, 20)
                timeProvider.clock = clock
            }
            6 -> {
                // Delivers the target object to the ConsumerSink held in argument.
                val measurement = this.target as B1_2
                (this.argument as ConsumerSink).deliver(measurement)
            }
            7 -> {
                (this.target as ReleasableResource).release()
                // The second resource is optional; a null argument releases only the target.
                val other = this.argument as ReleasableResource?
                if (other != null) {
                    other.release()
                }
            }
            8 -> {
                val holder = this.target as ResultHolder
                (this.argument as ConsumerSink).deliver(holder)
            }
            // Forwards the FrameInfo, which may be null, to the consumer.
            9 -> {
                (this.target as ResultConsumer).onRequest(this.argument as FrameInfo?)
            }
            10 -> {
                val stopper = this.target as WorkStopper
                val token = this.argument as WorkToken?
                (stopper.launcher as SharedHandler).stop(token, 3)
            }
            // Reports the platform job as finished; false asks that it not be rescheduled.
            11 -> {
                (this.target as JobInfoSchedulerService).jobFinished(this.argument as JobParameters?, false)
            }
            12 -> {
                // Applies the factory's priority and, when present, its StrictMode thread policy
                // to the current thread before running the wrapped Runnable, so that job runs
                // under those settings.
                val factory = this.target as PriorityThreadFactory
                Process.setThreadPriority(factory.priority)
                val policy: StrictMode.ThreadPolicy? = factory.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (this.argument as Runnable).run()
            }
            13 -> {
                val callable = this.target as Callable<*>
                val source = (this.argument as TaggedHolder).value as CompletionSource
                // Completes the source with the callable's result, or with any Exception it
                // throws; Errors are not caught and propagate.
                try {
                    source.setResult(callable.call())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            14 -> {
                val surface = this.target as TrackedSurface
                val stackTrace = this.argument as String?
                try {
                    // Blocks until the surface's termination future completes, then logs the
                    // decremented used count against the total count.
                    surface.terminationFuture.get()
                    surface.logCount(
                        TrackedSurface.usedCount.decrementAndGet(),
                        TrackedSurface.totalCount.get(),
                        "Surface terminated"
                    )
                } catch (e: Exception) {
                    // Any failure of that future is logged with the captured stack-trace string
                    // and rethrown as IllegalArgumentException. The message reports the surface's
                    // closed flag and use count, read under its lock.
                    LogUtil.error("DeferrableSurface", "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace")
                    synchronized(surface.lock) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surface,
                                surface.closed,
                                surface.useCount
                            ), e
                        )
                    }
                }
            }
            15 -> {
                ((this.target as LiveDataHolder).liveData as J_2<*>).removeObserver(this.argument as ObserverAdapter?)
            }
            16 -> {
                val adapter = this.target as ObserverAdapter
                // Data is forwarded only while the adapter is still active, so results that arrive
                // after deactivation are dropped.
                if (adapter.active.get()) {
                    val result = this.argument as ObservedResult
                    val value = result.value
                    adapter.observer.onNewData(value)
                }
            }
            17 -> {
                val listeners = this.target as List<*>
                val tracker = this.argument as StateTracker
                // tracker.currentState is read again for each listener rather than once before the
                // loop.
                for (listener in listeners) {
                    (listener as StateListener).onStateChanged(tracker.currentState)
                }
            }
            18 -> {
                (this.target as CrashReportController).updateFlag(this.argument as String?, false)
            }
            19 -> {
                storeCustomKey()
            }
            20 -> {
                val controller: CrashReportController = (this.target as CrashReporter).controller
                val thread: Thread = Thread.currentThread()
                val millis: Long = System.currentTimeMillis()
                val sessionData = controller.sessionData
                // Writing is skipped while the session data reports that handling is in progress;
                // with no session data at all, the event is still written.
                if (sessionData == null || !sessionData.handling.get()) {
                    // The timestamp is in whole seconds, so 12,345 ms becomes 12.
                    val seconds: Long = millis / 1000L
                    val sessionId: String? = controller.currentSessionId()
                    // With no open session the throwable is dropped, leaving only a warning.
                    if (sessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.", null
                        )
                    } else {
                        val event = SessionEvent(sessionId, seconds, Collections.emptyMap())
                        val store: SessionStore = controller.sessionStore
                        val message = "Persisting non-fatal event for session " + sessionId
                        // Priority 2 is Log.VERBOSE, so the message appears only when verbose
                        // logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        // The event is persisted with type "error" and false as the last flag,
                        // using the thread that runs this task.
                        store.persistEvent(this.argument as Throwable?, thread, "error", event, false)
                    }
                }
            }
            21 -> {
                val a2: ImageView = this.target as ImageView
                // 0 is View.VISIBLE and 4 is View.INVISIBLE.
                a2.setVisibility(0)
                val receiptView: MessageReceiptView = this.argument as MessageReceiptView
                val view: View = receiptView.b
                // Cancels any running animation, then fades the receipt view from alpha 0 to 1
                // over 300 ms, running a DispatchTask on the view when the fade ends.
                view.animate().cancel()
                view.setAlpha(0.0f)
                view.setVisibility(4)
                view.animate().alpha(1.0f).setDuration(300).withEndAction(DispatchTask(view, 16)).start()
                // For any status other than OUTBOUND_SENDING, the view is made visible at once
                // instead of calling b().
                if (receiptView.d.a.b == ReceiptStatus.OUTBOUND_SENDING) {
                    receiptView.b()
                } else {
                    view.setVisibility(0)
                }
            }
            22 -> {
                // Writes the list under the store's session id; both may be null.
                val store = this.target as SessionStore
                (store.writer as EventWriter).writeList(store.sessionId as String?, this.argument as List<*>?)
            }
            23 -> {
                val future = this.argument as ResultFuture
                val task: ForegroundTask = this.target as ForegroundTask
                // If this task's own future was already cancelled, the given future is cancelled
                // too; otherwise it is bound to the worker's asynchronous foreground info.
                if (task.future.value is CancellationMarker) {
                    future.cancel(true)
                } else {
                    future.setFuture(task.worker.getForegroundInfoAsync())
                }
            }
            24 -> {
                persistPayload()
            }
            25 -> {
                h6_2.a(this.target as h6_2?, this.argument as j6_2?)
            }
            26 -> {
                w7_2.g.a(this.target as w7_2?, this.argument as String?)
            }
            27 -> {
                val renderer = this.target as SurfaceRenderer
                val executor = renderer.executor
                val output = this.argument as RenderOutput
                // Requests the output's surface with a close callback on the renderer's executor,
                // registers it with the GL renderer, then records the output-to-surface pair in
                // outputSurfaces.
                val surface: Surface = output.getSurface(executor, SurfaceCloseCallback(1, renderer, output))
                renderer.glRenderer.registerOutput(surface)
                renderer.outputSurfaces.put(output, surface)
            }
            28 -> {
                val renderer = this.target as SurfaceRenderer
                renderer.inputCount++
                val glRenderer = renderer.glRenderer
                // Requires the GL renderer to be initialized and this code to run on its GL
                // thread.
                GlChecks.checkState(glRenderer.initialized as AtomicBoolean, true)
                GlChecks.checkThread(glRenderer.glThread as Thread)
                val textureName = glRenderer.textureName
                // Builds the texture on the renderer's texture name and sizes its buffers to the
                // requested resolution, for example 1920 by 1080, before wrapping it in a Surface.
                val texture = SurfaceTexture(textureName)
                val request = this.argument as FrameInfo
                val size = request.resolution
                texture.setDefaultBufferSize(size.getWidth(), size.getHeight())
                val surface = Surface(texture)
                // Cancelling the request runs ChainedTask kind 14 with the renderer and the
                // request on the executor.
                val cancelTask = ChainedTask(14, renderer, request)
                val executor = renderer.executor
                request.setCancelListener(executor, cancelTask)
                request.provideSurface(surface, executor, SurfaceReleaseCallback(renderer, request, texture, surface))
                // New frames are reported to the renderer through its handler.
                texture.setOnFrameAvailableListener(renderer, renderer.handler)
            }
            else -> {
                // The consumer is read from the AtomicReference at run time, so whichever consumer
                // is set then receives the OutputEvent.
                val output = this.target as RenderOutput
                ((this.argument as AtomicReference<*>).get() as EventConsumer).accept(OutputEvent(output))
            }
        }
    }

    /**
     * Stores the argument as the user id. The value goes through StringUtils2.truncate with 1024
     * as the bound, and only a value that differs from the current one is set and followed by a
     * queued DispatchTask on the metadata.
     */
    private fun storeCustomKey() {
        val reporter = this.target as CrashReporter
        val value = this.argument as String?
        val metadata: SessionStore = reporter.controller.userMetadata
        val sanitized: String? = StringUtils2.truncate(1024, value)
        @Suppress("UNCHECKED_CAST")
        val reference = metadata.userId as AtomicMarkableReference<String?>
        // Comparing and setting under the reference's lock stops two callers that lock on it from
        // both acting on the same old value.
        synchronized(reference) {
            val current: String? = reference.reference
            // Nothing to persist when the value did not change.
            if (sanitized == current) {
                return
            }
            reference.set(sanitized, true)
        }
        (metadata.workers as FileSink).worker.submit(DispatchTask(metadata, 17))
    }

    /**
     * Serializes the event; when the serializer returns null, nothing is written or reported.
     */
    private fun persistPayload() {
        val writer = this.target as BatchWriter
        val event = this.argument as TelemetryEvent?
        val z: ClientState = writer.clientState as ClientState
        val bytes: ByteArray? = PayloadSerializer.serialize(
            z.serializer as EventSerializer,
            event,
            z.logger as TelemetryLogger
        )
        if (bytes != null) {
            // The size check and the write happen under the client state's lock, so writes from
            // tasks that lock the same state do not interleave.
            synchronized(z) {
                val length: Int = bytes.size
                // Oversized payloads are reported instead of being written.
                if (length > 524288L) {
                    // For example, a 600,000-byte payload exceeds 524,288 and goes to the user and
                    // telemetry targets as a SizeWarning instead of to disk.
                    val targets = listOf(LogTarget.USER, LogTarget.TELEMETRY)
                    val warning = SizeWarning(length, z, 1)
                    LogHelpers.logToTargets(z.logger as TelemetryLogger, 5, targets, warning, null, 56)
                } else {
                    val path = (z.fileProvider as FileProvider).currentFile()
                    // When there is no current file, the bytes are discarded without any log.
                    if (path != null) {
                        (z.fileWriter as BatchFileWriter).write(path, false, bytes)
                    }
                }
            }
        }
    }
}
