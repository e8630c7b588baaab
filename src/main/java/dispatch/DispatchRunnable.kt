/*
 * Runs one of many small, unrelated tasks, picked by the integer kind, after casting receiver and
 * argument to the types that branch needs. Several branches finish work started elsewhere by
 * counting down a latch or by setting a future, completer or task result. Others set up camera
 * surfaces, start location and sensor collection, or send performance and telemetry data. Branch
 * 15 submits a new instance with kind 14, so the class also serves as its own work item. If the
 * receiver or argument does not match the kind, the cast throws ClassCastException.
 */
package dispatch

import activity.BackPressedDispatcher
import activity.BaseComponentActivity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.SensorManager
import android.hardware.camera2.TotalCaptureResult
import android.util.ArrayMap
import android.util.LongSparseArray
import android.view.Surface
import android.widget.ImageView
import androidx.datastore.preferences.protobuf.ExecutorProvider
import androidx.work.impl.workers.ConstraintTrackingWorker
import callbacks.MultiCallback
import camerasurface.CameraSurfaceRequest
import capture.CameraCaptureCallback
import capture.CameraStateSnapshot
import capture.StateObserver
import capture.UseCaseAttachInfo
import collectors.DeviceCollectors
import com.braze.images.BitmapDisplayHelper
import com.google.firebase.messaging.BlockingResultSource
import com.google.firebase.perf.metrics.AppStartTrace
import completer.ResultCompleter
import contentcapture.ContentCaptureHandler
import core.CoreInstance
import coreconfig.CoreConfiguration
import coroutines.ResumableContinuation
import dispatchers.HandlerDispatch
import executors.SequentialExecutor
import fonts.FontLoadCallback
import futures.FutureChains
import futures.ValueHolder
import glutil.GlChecks
import helpers.FutureAdapters
import helpers.TranslationResponses
import holders.ContextHolder
import io.seon.androidsdk.service.BackgroundRunner
import io.seon.androidsdk.service.LocationCollector
import io.seon.androidsdk.service.SensorObserver
import io.seon.androidsdk.service.SensorTask
import io.seon.androidsdk.service.ServiceInitializer
import output.SurfaceOutputEntry
import perfcache.PrefsCache
import perfmetrics.AppProcessState
import perfmetrics.TraceMetricBuilder
import perfmetrics.TraceMetricMessage
import perftransport.PendingEvent
import perftransport.PerfTransport
import preview.PreviewSurfaceView
import preview.TextureViewSurface
import priority.SendPriority
import reports.ReportQueue
import resolvers.SessionUpdateResolver
import results.CaptureResultDispatcher
import session.CameraImpl
import session.CaptureControl
import session.CaptureResultListener
import session.SessionHolder
import tasks.TaskCompletion
import telemetry.BatchConversions
import transport.TransportService
import workfutures.InnerFuture
import workresult.RetryResult
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs one of several small tasks chosen by [kind], using [receiver] and [argument] as its inputs.
 */
class DispatchRunnable(val kind: Int, val receiver: Any?, val argument: Any?) : Runnable {

    /**
     * The unchecked casts are on collections and maps that branches 13, 23, 24 and 25 read or
     * change in place.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // Creates the camera input surface for one request. It runs only once the renderer is
            // initialized and on its GL thread, because the SurfaceTexture is bound to a texture
            // name owned by that GL context.
            0 -> {
                val processor = receiver as SurfaceProcessor
                processor.inputSurfaceCount++
                val request = argument as CameraSurfaceRequest
                val renderer = processor.glRenderer
                GlChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
                GlChecks.checkGlThread(renderer.glThread as Thread)
                val isSecondary = request.isSecondary
                // A secondary request gets its own texture name, so the two inputs never share a
                // SurfaceTexture.
                val textureName = if (isSecondary) renderer.secondaryTextureName else renderer.primaryTextureName
                val texture = SurfaceTexture(textureName)
                val resolution = request.resolution
                // The buffer size must match the requested resolution, or producers would write
                // frames of a different size.
                texture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(texture)
                val releaseCallback = SurfaceReleaseCallback(processor, texture, surface)
                // The release callback gets the processor, texture and surface so they can be
                // cleaned up once the consumer is finished with the surface.
                request.provideSurface(surface, processor.glExecutor, releaseCallback)
                if (isSecondary) {
                    processor.secondarySurfaceTexture = texture
                } else {
                    processor.primarySurfaceTexture = texture
                    // Only the primary texture gets a frame listener, on the GL handler, so frames
                    // arriving on the secondary texture do not trigger a callback from here.
                    texture.setOnFrameAvailableListener(processor, processor.glHandler)
                }
            }
            // Gets the surface for one output and registers it with the renderer. The map entry
            // lets later code find the surface from its output entry.
            1 -> {
                val processor = receiver as SurfaceProcessor
                val executor = processor.glExecutor
                val output = argument as SurfaceOutputEntry
                val surface = output.getSurface(executor, MultiCallback(2, processor, output))
                processor.glRenderer.registerOutputSurface(surface)
                processor.outputSurfaces.put(output, surface)
            }
            2 -> TranslationResponses.onVirtualViewTranslationResponses(
                receiver as ContentCaptureHandler,
                argument as LongSparseArray<*>
            )
            // Both the check of areConstraintsUnmet and the completion of the future happen under
            // worker.lock. Other code holding the same lock therefore sees either a retry result
            // or the inner future, never a mix.
            3 -> {
                val worker = receiver as ConstraintTrackingWorker
                val innerFuture = argument as InnerFuture
                synchronized(worker.lock) {
                    if (worker.areConstraintsUnmet) {
                        val future = worker.future
                        future.set(RetryResult())
                    } else {
                        worker.future.setFuture(innerFuture)
                    }
                }
            }
            // Asks for an immediate upload on the transport route with the highest priority. Any
            // exception is discarded, so the latch below is counted down whether or not the upload
            // succeeded.
            4 -> {
                val queue = receiver as ReportQueue
                try {
                    val transport = queue.transport
                    val priority = SendPriority.HIGHEST
                    val route = transport.route.withPriority(priority)
                    TransportService.getInstance().uploader.upload(route, 1)
                } catch (e: Exception) {
                }
                (argument as CountDownLatch).countDown()
            }
            // The holder wraps the preview view, and the request is forwarded to that view's
            // surface provider.
            5 -> ((receiver as ValueHolder).value as PreviewSurfaceView).surfaceProvider
                .onSurfaceRequested(argument as CameraSurfaceRequest)
            // The stored request and release future are cleared only if the argument is that same
            // instance (identity, not equality). This keeps a stale request from wiping out a
            // newer one.
            6 -> {
                val surfaceView = receiver as TextureViewSurface
                val request = surfaceView.surfaceRequest
                if (request != null && request === argument as CameraSurfaceRequest) {
                    surfaceView.surfaceRequest = null
                    surfaceView.surfaceReleaseFuture = null
                }
                // The listener is called at most once and then cleared, so repeated runs do not
                // notify it again.
                val listener = surfaceView.onSurfaceNotInUseListener
                if (listener != null) {
                    listener.onSurfaceNotInUse()
                    surfaceView.onSurfaceNotInUseListener = null
                }
            }
            7 -> BitmapDisplayHelper.display(receiver as Bitmap, argument as ImageView)
            // Branches 8 and 18 do the same work with receiver and argument swapped. The finally
            // block calls scheduleNext even if the command throws, so the next queued task still
            // starts.
            8 -> {
                val command = receiver as Runnable
                val executor = argument as SequentialExecutor
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            // The fetched value or the thrown exception goes to the completion, so it always ends
            // in one of those two states.
            9 -> {
                val completion = argument as TaskCompletion
                val source = receiver as BlockingResultSource
                try {
                    completion.setResult(source.fetch())
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            10 -> (receiver as BaseComponentActivity).addObserverForBackInvoker(argument as BackPressedDispatcher)
            11 -> (receiver as ResumableContinuation).resumeUndispatched(argument as HandlerDispatch, Unit)
            12 -> {
                val typeface = argument as Typeface
                (receiver as FontLoadCallback).onFontRetrieved(typeface)
            }
            // Registers the collector for each provider with a provider-specific interval and a
            // minimum distance of 0, so every update is delivered. An empty list registers nothing
            // and leaves isListening unchanged.
            13 -> {
                val collector = receiver as LocationCollector
                for (provider in argument as ArrayList<String>) {
                    collector.locationManager.requestLocationUpdates(
                        provider,
                        collector.updateIntervalFor(provider),
                        0.0f,
                        collector
                    )
                    collector.isListening = true
                }
            }
            // Looks up the sensor service through the application context, so the session does not
            // hold the passed context.
            14 -> {
                val session = receiver as SessionHolder
                session.sensorManager =
                    (argument as Context).applicationContext.getSystemService("sensor") as SensorManager
            }
            // Builds a new session and submits the sensor-manager lookup (kind 14) plus six sensor
            // tasks numbered 0 to 5 to the background runner. All of them share that one session.
            15 -> {
                val context = (argument as ContextHolder).context as Context
                val session = SessionHolder()
                SensorObserver(session)
                BackgroundRunner.submit(DispatchRunnable(14, session, context))
                BackgroundRunner.submit(SensorTask(session, 0))
                BackgroundRunner.submit(SensorTask(session, 1))
                BackgroundRunner.submit(SensorTask(session, 2))
                BackgroundRunner.submit(SensorTask(session, 3))
                BackgroundRunner.submit(SensorTask(session, 4))
                BackgroundRunner.submit(SensorTask(session, 5))
            }
            16 -> {
                // Rebuilds the collectors from the current configuration in a way that keeps the
                // existing location listener.
                val initializer = receiver as ServiceInitializer
                val executor = argument as ExecutorService
                val config = initializer.config
                val collectors = DeviceCollectors(config)
                // The listener is copied to the new location collector before the swap, so
                // location callbacks are not lost when the collectors are replaced.
                val listener = (initializer.collectors.locationCollector as LocationCollector).listener
                if (listener != null) {
                    (collectors.locationCollector as LocationCollector).setListener(listener)
                }
                // The swap, the clearing of isInitializing and signalAll happen under the lock, so
                // threads waiting on ready wake up to the new collectors. Unlocking in finally
                // releases the lock even if signalling throws.
                initializer.lock.lock()
                try {
                    initializer.collectors = collectors
                    initializer.isInitializing = false
                    initializer.ready.signalAll()
                } finally {
                    initializer.lock.unlock()
                }
                // Shuts down the executor that was passed in, so it accepts no further tasks after
                // initialization.
                executor.shutdown()
            }
            // The latch is counted down after the runnable returns, so a thread waiting on it
            // knows the work has finished.
            17 -> {
                (receiver as Runnable).run()
                (argument as CountDownLatch).countDown()
            }
            18 -> {
                val command = argument as Runnable
                val executor = receiver as SequentialExecutor
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            // Creates the preferences on first use in private mode (0). Once a value is set, or
            // when the context is null, nothing happens.
            19 -> {
                val cache = receiver as PrefsCache
                val context = argument as Context?
                if (cache.sharedPref == null && context != null) {
                    cache.sharedPref = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            20 -> {
                val trace = receiver as AppStartTrace
                // The builder's output is cast to TraceMetricMessage and logged with the
                // FOREGROUND_BACKGROUND app state.
                val metric = (argument as TraceMetricBuilder).build() as TraceMetricMessage
                trace.transportManager.log(metric, AppProcessState.FOREGROUND_BACKGROUND)
            }
            21 -> {
                val transport = receiver as PerfTransport
                val event = argument as PendingEvent
                // Sends the pending event's metric builder together with the app state recorded
                // with it.
                transport.syncLog(event.metricBuilder, event.appState)
            }
            22 -> {
                val control = receiver as CaptureControl
                // Applies the session configuration right away and uses the returned id to build a
                // resolver. The resolver's future is then handed to the completer through a direct
                // executor.
                val sessionUpdateId = control.updateSessionConfigSynchronous()
                FutureChains.propagateTransform(
                    true,
                    FutureAdapters.getFuture(SessionUpdateResolver(control, sessionUpdateId)),
                    argument as ResultCompleter,
                    ExecutorProvider.directExecutor()
                )
            }
            // The callback is removed from both the callback set and the executor map, so it keeps
            // no executor entry.
            23 -> {
                val registry = (receiver as CaptureControl).sessionCallback
                val callbacks = registry.callbacks as HashSet<Any?>
                val callback = argument as CameraCaptureCallback
                callbacks.remove(callback)
                (registry.callbackExecutors as ArrayMap<Any?, Any?>).remove(callback)
            }
            24 -> {
                // Gives the capture result to each listener. Those that return true are collected
                // and removed after the loop, because removing during iteration of a HashSet would
                // throw ConcurrentModificationException.
                val dispatcher = receiver as CaptureResultDispatcher
                val matched = HashSet<CaptureResultListener>()
                val listeners = dispatcher.listeners as HashSet<CaptureResultListener>
                for (listener in listeners) {
                    if (listener.onCaptureResult(argument as TotalCaptureResult)) {
                        matched.add(listener)
                    }
                }
                if (matched.isNotEmpty()) {
                    listeners.removeAll(matched)
                }
            }
            // Marks the use case inactive. Its entry is dropped only if it is also detached, so an
            // attached but inactive use case keeps its info. The session configuration is then
            // updated even when the id was unknown.
            25 -> {
                val camera = receiver as CameraImpl
                val useCaseId = argument as String
                camera.debugLog("Use case $useCaseId INACTIVE", null)
                val attachInfoMap = camera.useCaseAttachState.attachInfoMap as LinkedHashMap<String, UseCaseAttachInfo>
                if (attachInfoMap.containsKey(useCaseId)) {
                    val info = attachInfoMap[useCaseId] as UseCaseAttachInfo
                    info.isActive = false
                    if (!info.isAttached) {
                        attachInfoMap.remove(useCaseId)
                    }
                }
                camera.updateCaptureSessionConfig()
            }
            26 -> {
                val state = argument as CameraStateSnapshot
                (receiver as StateObserver).onChanged(state)
            }
            // Releases the surface first and then the SurfaceTexture that backs it.
            27 -> {
                (receiver as Surface).release()
                (argument as SurfaceTexture).release()
            }
            // Completes with false when there is no metering repeating session. Otherwise it
            // completes with whether that session's use case is attached.
            28 -> {
                val camera = receiver as CameraImpl
                val session = camera.meteringRepeatingSession
                val completer = argument as ResultCompleter
                if (session == null) {
                    completer.set(false)
                } else {
                    val sessionId = CameraImpl.getMeteringRepeatingId(session)
                    completer.set(camera.useCaseAttachState.isUseCaseAttached(sessionId))
                }
            }
            else -> {
                // Handles every kind not listed above. It sends a configuration telemetry event
                // only if a "rum" feature exists, with use_proxy true when a proxy is set and
                // use_local_encryption always false.
                val core = receiver as CoreInstance
                val configuration = argument as CoreConfiguration
                val rumFeature = core.getFeature("rum")
                if (rumFeature != null) {
                    val settings = configuration.settings
                    val useProxy = settings.proxy != null
                    rumFeature.sendEvent(
                        mapOf(
                            "type" to "telemetry_configuration",
                            "track_errors" to configuration.trackErrors,
                            "batch_size" to BatchConversions.batchSizeToLong(settings.batchSize),
                            "batch_upload_frequency" to BatchConversions.uploadFrequencyToLong(settings.uploadFrequency),
                            "use_proxy" to useProxy,
                            "use_local_encryption" to false
                        )
                    )
                }
            }
        }
    }
}
