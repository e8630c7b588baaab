/*
 * Performs one of many unrelated deferred actions, chosen by kind when run is called on whatever
 * thread executes it. owner, argument and callback hold untyped operands that the chosen branch
 * casts to its own types, so a wrong combination fails with ClassCastException only at run time.
 * Several branches change shared state under a lock taken from the owner (kinds 1, 4 and 6, and
 * the fallback branch). Other branches bridge a result into a completer or listener. Kinds 8 and
 * 10 have typed constructors; every other kind goes through the general constructor.
 */
package tasks

import analytics.AnalyticsConnector
import analytics.AnalyticsConnectorImpl
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ListView
import androidx.fragment.app.D0_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.M0_2
import androidx.fragment.app.e_2
import androidx.fragment.app.o_2
import androidx.fragment.app.y0_2
import androidx.lifecycle.J_2
import androidx.lifecycle.LiveData
import callbacks.SessionCallback
import callbacks.StateObserver
import camera.FrameInfo
import camera.SurfaceOutput
import com.braze.events.FeedUpdatedEvent
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.google.firebase.messaging.g_2
import com.google.firebase.perf.session.SessionManager
import completion.CompletionSource
import concurrent.Completer
import configs.ConfigContainer
import control.CameraControl
import app.installation.CrashlyticsController
import dualprocessing.DualProcessor
import emoji.ExecutorLoaderCallback
import emoji.FontLoader
import emoji.FontMetadataLoader
import futures.ResultFuture
import futures.SettableResultFuture
import handlers.BodyHandler
import holders.CallHolder
import holders.LiveDataHolder
import inject.Provider
import listeners.SurfaceListener
import network.ExecutorCall
import network.Response
import network.ResponseCallback
import perfmetrics.AppState
import perfmetrics.GaugeMetric
import perfmetrics.NetworkRequestMetric
import perfmetrics.PerfMetric
import perfmetrics.TraceMetric
import perfsession.PerfSession
import personalization.Personalization
import preview.SurfaceViewHost
import processing.DefaultProcessor
import processing.OutputEntry
import reports.ReportDirectory
import reports.ReportReader
import reports.ReportWriter
import requests.TrackedRequest
import session.EmptySessionData
import session.SessionData
import session.SessionStore
import settings.SessionSettings
import shared.CustomKeys
import shared.ResultHandler
import storage.Storage
import support.DebugLog
import support.FontProviders
import support.LoaderCallback
import text.TextResponse
import transport.TransportManager
import workprocess.ListenableHolder
import workprocess.WorkProcessor
import worklog.Logger
import workutil.WorkIds
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/** Runnable that performs one of several deferred actions, chosen by [kind]. */
class TaskRunnable : Runnable {
    /**
     * First operand. Each branch casts it to the type that branch expects, so it must agree with
     * kind.
     */
    @JvmField
    val owner: Any?
    @JvmField
    val argument: Any?
    @JvmField
    val callback: Any?
    @JvmField
    val kind: Int

    /**
     * Fixes kind 8: at run time, argument is registered with the processor's renderer and callback
     * is completed.
     */
    constructor(owner: DefaultProcessor, argument: SurfaceOutput, callback: Completer) {
        this.kind = 8
        val emptyMap = Collections.EMPTY_MAP
        this.owner = owner
        this.argument = argument
        this.callback = callback
    }

    /**
     * Same as the previous constructor, but for a DualProcessor, with kind fixed to 10.
     */
    constructor(owner: DualProcessor, argument: SurfaceOutput, callback: Completer) {
        this.kind = 10
        val emptyMap = Collections.EMPTY_MAP
        this.owner = owner
        this.argument = argument
        this.callback = callback
    }

    /**
     * Nothing is checked here; a mismatch between kind and the operand types surfaces only in run.
     */
    constructor(owner: Any?, argument: Any?, callback: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.argument = argument
        this.callback = callback
    }

    override fun run() {
        when (kind) {
            0 -> {
                val monitor = owner as RequestMonitor
                Log.d("RequestMonitor", "RequestListener " + (argument as RequestListener) + " done " + monitor)
                // Removes the tracked request from the monitor's active set. The listener in
                // argument appears only in the log line.
                monitor.activeRequests.remove(callback as TrackedRequest)
            }
            1 -> {
                val r = owner as WorkProcessor
                val work: ResultFuture<Boolean> = argument as SettableResultFuture<Boolean>
                val workLiveData = callback as ListenableHolder

                // Starts as true, so if get is interrupted or the work failed, listeners are told
                // to reschedule.
                var rescheduleNeeded = true
                try {
                    // Blocks until the future completes.
                    rescheduleNeeded = work.get() as Boolean
                } catch (th: InterruptedException) {
                } catch (th2: ExecutionException) {
                }

                // Lookup, removal and listener notification all happen under the processor lock,
                // so they appear as one step to other code that takes the same lock.
                synchronized(r.lock) {
                    val id = WorkIds.generationalIdOf(workLiveData.workSpec)
                    val uuid = id.workSpecId
                    val currentLiveData = r.findWork(uuid)
                    // Compared by identity. If another holder has since been stored under the same
                    // uuid, it stays in place and only the listeners are notified.
                    if (currentLiveData === workLiveData) {
                        r.removeWork(uuid)
                    }
                    Logger.get().debug(WorkProcessor.TAG, "${WorkProcessor::class.java.simpleName} $uuid executed; reschedule = $rescheduleNeeded")
                    // Each listener is called while the lock is still held, with the generational
                    // id and the reschedule flag.
                    for (listener in r.listeners) {
                        listener.onExecuted(id, rescheduleNeeded)
                    }
                }
            }
            2 -> {
                InAppMessageImmersiveBaseView.b(owner as View, argument as InAppMessageImmersiveBaseView, callback as ViewParent)
            }
            3 -> {
                val appComponent: LiveData<Any?> = (owner as LiveDataHolder).liveData as J_2<Any?>
                // Swaps observers: the previous observer, if any, is removed before the new one is
                // attached. observeForever is not tied to a lifecycle, so only a later removal
                // detaches it.
                val existing = argument as StateObserver?
                existing?.let { appComponent.removeObserver(it) }
                appComponent.observeForever(callback as StateObserver)
            }
            4 -> {
                val emojiCompat = owner as FontLoader
                val loaderCallback = argument as LoaderCallback
                val executor = callback as ThreadPoolExecutor

                try {
                    // A missing config throws here, and that exception goes to the catch block
                    // below like any other failure.
                    val emojiCompatConfig = FontProviders.buildConfig(emojiCompat.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")

                    val fontProviderHelper = emojiCompatConfig.loader as FontMetadataLoader
                    // The executor is assigned under the loader's own lock before loading starts,
                    // so the loader has it when load runs.
                    synchronized(fontProviderHelper.lock) {
                        fontProviderHelper.executor = executor
                    }

                    emojiCompatConfig.loader.load(ExecutorLoaderCallback(loaderCallback, executor))
                } catch (t: Throwable) {
                    // Any throwable, including the missing-provider error, is reported to the
                    // callback, and the executor is shut down because no load will use it.
                    loaderCallback.onFailed(t)
                    executor.shutdown()
                }
            }
            5 -> {
                val key = argument as String
                val value = callback as String
                val crashlyticsController = (owner as CrashlyticsController).attributes
                try {
                    (crashlyticsController.metadata.customKeys as CustomKeys).setKey(key, value)
                } catch (e: IllegalArgumentException) {
                    val context = crashlyticsController.context
                    // Rethrow only in debuggable builds
                    if (context != null && (context.applicationInfo.flags and 2) != 0) {
                        throw e
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
                }
            }
            6 -> {
                val latestSettingsAsync = owner as SessionStore
                val lastModified = argument as ReportDirectory?
                val onSessionDataCompleteAction = callback as ResultHandler
                // Everything below, including the callback, runs under the store's lock.
                synchronized(latestSettingsAsync.lock) {
                    var previousReportId: File? = null
                    if (lastModified != null) {
                        previousReportId = lastModified.latestReport()
                    }
                    // A file is resolved only when the directory reported a latest report; the !!
                    // relies on previousReportId being non-null only when lastModified is
                    // non-null.
                    val previousReportFile: File? = if (previousReportId != null) {
                        lastModified!!.resolve(previousReportId)
                    } else {
                        null
                    }

                    val sessionData: Any
                    // Real session data requires both a directory and a latest report. A null
                    // directory, or one with no report, yields EmptySessionData.
                    if (lastModified != null && previousReportId != null) {
                        sessionData = SessionData(
                            previousReportId,
                            previousReportFile,
                            latestSettingsAsync.storage as Storage,
                            latestSettingsAsync.writer as ReportWriter,
                            latestSettingsAsync.reader as ReportReader,
                            latestSettingsAsync.settings as SessionSettings
                        )
                    } else {
                        sessionData = EmptySessionData()
                    }
                    onSessionDataCompleteAction.invoke(sessionData)
                }
            }
            7 -> {
                val actionSheetDialog = owner as DefaultProcessor
                val isCancelable = actionSheetDialog.isReleased
                // Exactly one of the two runnables runs: argument when the processor reports
                // released, callback otherwise.
                if (isCancelable) {
                    val positiveAction = argument as Runnable
                    positiveAction.run()
                } else {
                    val negativeAction = callback as Runnable
                    negativeAction.run()
                }
            }
            8 -> {
                val navigationOptions = argument as SurfaceOutput
                val emptyMap = Collections.EMPTY_MAP
                val navigateCallback = callback as Completer
                val navController = owner as DefaultProcessor

                try {
                    // On success the completer gets null. A RuntimeException fails the completer
                    // instead of escaping run; other throwables still propagate.
                    navController.renderer.registerOutput(navigationOptions)
                    navigateCallback.set(null)
                } catch (e: RuntimeException) {
                    navigateCallback.setException(e)
                }
            }
            9 -> {
                val localStorage = owner as Storage
                // Passes the entry and the map entry to the storage write unchanged.
                localStorage.write(argument as OutputEntry, callback as Map.Entry<Any?, Any?>)
            }
            10 -> {
                val options = argument as SurfaceOutput
                val emptyMap = Collections.EMPTY_MAP
                // This local callback hides the field of the same name for the rest of the branch.
                val callback = callback as Completer
                val controller = owner as DualProcessor

                try {
                    controller.renderer.registerOutput(options)
                    callback.set(null)
                } catch (e: RuntimeException) {
                    callback.setException(e)
                }
            }
            11 -> {
                val processor = owner as DualProcessor
                val released = processor.isReleased

                // Mirrors kind 7 for a DualProcessor: argument runs when it is released, callback
                // otherwise.
                if (released) {
                    val positiveAction = argument as Runnable
                    positiveAction.run()
                } else {
                    val negativeAction = callback as Runnable
                    negativeAction.run()
                }
            }
            12 -> {
                val instance = owner as SurfaceViewHost
                val viewSurface = instance.surfaceCallback
                // Prior surface state is reset before the new request is handled.
                viewSurface.reset()

                val wasPending = viewSurface.surfaceInvalidated
                val frameInfo = argument as FrameInfo

                // If the surface was marked invalidated, the flag is cleared, the incoming request
                // is cancelled and its completer finishes with null. The request is never stored.
                if (wasPending) {
                    viewSurface.surfaceInvalidated = false
                    frameInfo.cancel()
                    frameInfo.completer.set(null)
                } else {
                    // Otherwise the request, its listener and its resolution are stored, and the
                    // surface is marked as not yet provided for this request.
                    viewSurface.surfaceRequest = frameInfo
                    viewSurface.listener = callback as SurfaceListener
                    val frameSize = frameInfo.size
                    viewSurface.resolution = frameSize
                    viewSurface.surfaceProvided = false

                    // If completion is not possible yet, the holder is resized to the requested
                    // size, for example setFixedSize(1920, 1080) for a 1920x1080 request.
                    if (!viewSurface.tryToComplete()) {
                        DebugLog.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                        viewSurface.host.surfaceView.getHolder().setFixedSize(frameSize.getWidth(), frameSize.getHeight())
                    }
                }
            }
            13 -> {
                val body = argument as ByteArray
                val charset = (callback as TextResponse).charset
                // The bytes are decoded with the response's charset before the handler sees them.
                val bodyString = String(body, charset)
                val messageListener = owner as BodyHandler
                messageListener.invoke(bodyString)
            }
            14 -> {
                val group = owner as ViewGroup
                val group2 = callback as e_2
                val view = argument as View

                // Ends the view's transition on the group before control passes on.
                group.endViewTransition(view)
                val transition = group2.c
                val endingRunnable = transition.a
                endingRunnable.c(group2)
            }
            15 -> {
                val op = callback as o_2
                val fragment: Fragment = (owner as M0_2).c
                val fragment2: Fragment = (argument as M0_2).c

                val sharedElementTransition: D0_2 = y0_2.a
                val isPop = op.o
                if (isPop) {
                    fragment2.getEnterTransitionCallback()
                } else {
                    fragment.getEnterTransitionCallback()
                }
            }
            16 -> {
                val feedFragment = owner as BrazeFeedFragment
                val event = argument as FeedUpdatedEvent
                BrazeFeedFragment.h(callback as ListView, event, feedFragment)
            }
            17 -> {
                val intent = argument as Intent
                val taskCompleteListener = callback as CompletionSource
                val workerRunnable = owner as g_2

                // finally completes the source with null even when handleIntent throws; the
                // exception still propagates afterwards.
                try {
                    workerRunnable.handleIntent(intent)
                } finally {
                    taskCompleteListener.setResult(null)
                }
            }
            18 -> {
                val call = (owner as CallHolder).call as ExecutorCall
                // Cancellation is checked when this runs, not when the response arrived. A call
                // cancelled in between gets onFailure with IOException("Canceled") instead of the
                // response.
                val isCanceled = call.delegate.isCanceled()
                val responseCallback = argument as ResponseCallback
                if (isCanceled) {
                    responseCallback.onFailure(call, IOException("Canceled"))
                } else {
                    responseCallback.onResponse(call, callback as Response)
                }
            }
            19 -> {
                val call = (owner as CallHolder).call as ExecutorCall
                (argument as ResponseCallback).onFailure(call, callback as Throwable)
            }
            20 -> {
                val sessionManager = owner as SessionManager
                val context = argument as Context
                val sessionId = callback as PerfSession
                SessionManager.b(sessionManager, context, sessionId)
            }
            21 -> {
                val clearcutTransport = owner as TransportManager
                // Kinds 21 to 23 differ only in which metric is set: each builder carries one
                // metric and is queued together with the app state.
                val logResponseOrErrorRunnable = PerfMetric.newBuilder()
                logResponseOrErrorRunnable.setTraceMetric(argument as TraceMetric)
                clearcutTransport.enqueue(logResponseOrErrorRunnable, callback as AppState)
            }
            22 -> {
                val clearcutTransport = owner as TransportManager
                val logResponseOrErrorRunnable = PerfMetric.newBuilder()
                logResponseOrErrorRunnable.setNetworkRequestMetric(argument as NetworkRequestMetric)
                clearcutTransport.enqueue(logResponseOrErrorRunnable, callback as AppState)
            }
            23 -> {
                val clearcutTransport = owner as TransportManager
                val logResponseOrErrorRunnable = PerfMetric.newBuilder()
                logResponseOrErrorRunnable.setGaugeMetric(argument as GaugeMetric)
                clearcutTransport.enqueue(logResponseOrErrorRunnable, callback as AppState)
            }
            24 -> {
                val monitor = owner as CameraControl
                val handlerImpl = monitor.callbackRegistry
                // Registers the callback in the set and maps it to its executor. Registering the
                // same callback again leaves the set unchanged and replaces its executor in the
                // map.
                val callbacks = handlerImpl.callbacks as HashSet<Any?>

                val callbackWrapper = callback as SessionCallback
                callbacks.add(callbackWrapper)
                (handlerImpl.executors as ArrayMap<Any?, Any?>).put(callbackWrapper, argument as Executor)
            }
            else -> {
                // Fallback for every unmatched kind. It logs a personalization assignment for key
                // t at most once per choice.
                val binderImpl = owner as Personalization
                val t = argument as String
                val view = callback as ConfigContainer
                val personalizationState = binderImpl.state

                val fpInterop = (personalizationState.analyticsProvider as Provider).get() as AnalyticsConnector?
                if (fpInterop != null) {
                    val fpLayerMap = view.personalizationMetadata
                    // Both the metadata and the configs must be non-empty, and the metadata must
                    // hold an entry for t with a non-empty choiceId.
                    if (fpLayerMap.length() >= 1) {
                        val layerVariantsMap = view.configs
                        if (layerVariantsMap.length() >= 1) {
                            val layeredVariantJson = fpLayerMap.optJSONObject(t)
                            if (layeredVariantJson != null) {
                                val choiceId = layeredVariantJson.optString("choiceId")
                                if (!choiceId.isEmpty()) {
                                    // Log each choice only once per key
                                    synchronized(personalizationState.loggedChoiceIds as Map<*, *>) {
                                        val cachedExperimentChoiceId = (personalizationState.loggedChoiceIds as Map<String, String>).get(t)
                                        // Tracing key "k": the first run with choice "c1" stores k
                                        // to c1 and logs; a repeat with "c1" returns here; a later
                                        // "c2" replaces the entry and logs again.
                                        if (choiceId == cachedExperimentChoiceId) {
                                            return
                                        }
                                        (personalizationState.loggedChoiceIds as MutableMap<String, String>).put(t, choiceId)
                                    }

                                    val armKey = layerVariantsMap.optString(t)

                                    val data = Bundle()
                                    data.putString("arm_key", t)
                                    data.putString("arm_value", armKey)
                                    data.putString("personalization_id", layeredVariantJson.optString("personalizationId"))
                                    // -1 is used when the entry has no armIndex.
                                    data.putInt("arm_index", layeredVariantJson.optInt("armIndex", -1))
                                    data.putString("group", layeredVariantJson.optString("group"))

                                    val analyticsConnector = fpInterop as AnalyticsConnectorImpl
                                    val measurementEventName = "personalization_assignment"
                                    // Two events are logged in order: the assignment with its
                                    // details, then "_fpc", which carries only the choice id.
                                    analyticsConnector.logEvent("fp", measurementEventName, data)

                                    val fpidData = Bundle()
                                    fpidData.putString("_fpid", choiceId)
                                    analyticsConnector.logEvent("fp", "_fpc", fpidData)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
