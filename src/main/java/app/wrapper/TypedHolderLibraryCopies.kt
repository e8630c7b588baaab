package app.wrapper

import adjust.AdjustmentRule
import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.os.Parcel
import android.view.ContentInfo
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager

import bayeux.ConnectionListener
import bayeux.HandshakeOptions
import bitmaps.BitmapConfigs
import bridge.ArgumentVisitor
import bridge.ArrayArgumentVisitor
import bridge.CaptureSessionWrapper
import calls.RemoteCall
import camera.SessionImpl
import camera.SessionRepository
import camera.ZoomControl
import characteristics.CharacteristicsCompat
import client.ConnectionState
import clients.BaseClient
import component.ScopedComponent
import counters.CounterEntry
import extras.ExtraLookup
import extras.ExtraSet
import fields.OptionalFields
import futures.ResultCallback
import handles.HandleState
import hooks.Listener
import literals.ClassLiteral
import loader.ModelHolder
import logging.LogSink
import measurement.ConsentSource
import measurement.ConsentType
import measurement.LogBridge
import measurement.LogCallback
import measurement.MeasurementCore
import measurement.UploadHandler
import menu.MenuCallback
import menu.MenuModel
import menu.SubMenuModel
import names.ClassIdentifier
import names.Identifier
import net.SocketClient
import options.RequestOptionsBuilder
import params.RequestParams
import proto.SessionRecord
import proto.TraceRecord
import proto.TraceRecordBuilder
import protocol.Messages
import reader.ArrayCollector
import remote.ApiClient
import remote.CallbackStub
import remote.ResultStub
import remote.ServiceClient
import remote.ServiceProxy
import request.DecodeOptions
import request.LoadRequest
import app.imageloader.RequestKeys
import request.TransformKeys
import selection.FieldSelectionManager
import session.SessionRegistry
import sessions.SessionEntry
import shared.BarcodeData
import shared.MapUtils
import shared.TaskUtils
import sizing.TargetSize
import socket.SocketConnection
import state.CardOffsetMapping
import state.MutableHolder
import state.StateFactory
import storage.FileStore
import store.ItemStore
import surfaces.SurfaceHandle
import tasks.PendingTask
import tasks.SuccessStep
import tasks.TaskSource
import text.Ranges
import text.StyledText
import textinput.FieldValue
import textinput.TextTransformation
import textinput.TransformedResult
import transport.Channel
import transport.Reply
import ui.ViewTask
import views.ViewHandler

import com.google.firebase.perf.metrics.Trace

import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
/**
 * Roles of TypedHolder that copy library internals under R8 names no served library has (menu and
 * action-mode callbacks, Play services remote calls and barcode results, camera zoom, measurement consent,
 * Bayeux socket handshakes, image request options, Firebase trace protos...). The real libraries carry the
 * same code, so this file stays out of the build (sources-never); TypedHolder keeps the unread-messages check.
 */
class TypedHolderLibraryCopies(@JvmField var value: Any?, @JvmField val kind: Int) : MenuCallback, ContentInfoView, RemoteCall,
    ArgumentVisitor, SuccessStep, Listener, ViewHandler, TextTransformation, barcode.BarcodeSource, LogCallback,
    ZoomControl, ResultCallback {

    /**
     * Kind 5 holds the request parameters; the client argument is not stored, and accept later
     * writes these parameters into the outgoing parcel.
     */
    constructor(client: ApiClient, params: RequestParams) : this(params, 5)

    constructor(holder: ModelHolder, first: Int, second: Int) : this(holder, 9)

    /**
     * Copies the given map into a fresh EnumMap, so later consent updates on this holder do not
     * write through to the caller's map.
     */
    constructor(map: EnumMap<ConsentType, ConsentSource>) : this(
        EnumMap<ConsentType, ConsentSource>(ConsentType::class.java),
        20
    ) {
        (value as EnumMap<ConsentType, ConsentSource>).putAll(map)
    }

    constructor(session: CameraCaptureSession) : this(CaptureSessionWrapper(session, null), 29)

    /**
     * Kinds 20 and 25 get their own empty container; every other kind starts with a mutable holder
     * whose initial value is FALSE.
     */
    constructor(kind: Int) : this(
        when (kind) {
            20 -> EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            25 -> ItemStore()
            else -> StateFactory.mutableOf(java.lang.Boolean.FALSE)
        },
        kind
    )

    constructor(formattedCardNumberState: MutableHolder) : this(formattedCardNumberState, 14)

    constructor(info: ContentInfo) : this(info, 12)

    override fun toString(): String {
        return when (kind) {
            12 -> "ContentInfoCompat{" + (value as ContentInfo) + "}"
            // Serializes consent as "1" followed by one code per ConsentType, in enum declaration
            // order. A type with no entry counts as UNSET, so the length is always one more than
            // the number of consent types. For example, three types with only the second set to
            // API give "1", UNSET's code, API's code, then UNSET's code.
            20 -> {
                val stringBuilder = StringBuilder("1")
                for (consentType in ConsentType.values()) {
                    var status = (value as EnumMap<ConsentType, ConsentSource>).get(consentType)
                    if (status == null) {
                        status = ConsentSource.UNSET
                    }
                    stringBuilder.append(status.code)
                }

                stringBuilder.toString()
            }

            else -> super.toString()
        }
    }


    /**
     * The connected flag is cleared and the pending request is dropped before listeners are told,
     * so a listener that checks state sees the connection as down.
     */
    fun onSocketClosed(connection: SocketConnection, reason: String) {
        val state = value as ConnectionState
        (state.connected as AtomicBoolean).set(false)
        (state.socketClient as SocketClient).pendingRequest = null
        for (listener in state.listeners as ConcurrentLinkedQueue<ConnectionListener>) {
            listener.onDisconnected()
        }
    }

    fun onStart() {}

    /**
     * Sends the Bayeux handshake once the socket is open, or disconnects when no handshake is configured.
     */
    fun onSocketOpen(channel: Channel, reply: Reply) {
        val state = value as ConnectionState
        val handshake = state.handshakeOptions as HandshakeOptions?
        val socketClient = state.socketClient as SocketClient
        // Without handshake options there is nothing to negotiate, so an open socket is
        // disconnected at once.
        if (handshake != null) {
            val optionalFields: OptionalFields = handshake.optionalFields
            val message: String = try {
                val array = JSONArray()
                // Every known connection type is listed in supportedConnectionTypes, in the order
                // Messages provides them.
                Messages.connectionTypes.map { array.put(it) }
                val handshakeMessage = JSONObject().put("channel", "/meta/handshake").put("minimumVersion", "1.0beta")
                    .put("version", "1.0").put("supportedConnectionTypes", array)
                // The ext field is added only when the options carry an extension.
                Messages.putIfPresent(handshakeMessage, "ext", optionalFields.extension)
                // Putting null under a key makes JSONObject remove that key, so the message
                // carries no id.
                handshakeMessage.put("id", null as Any?)
                handshakeMessage.toString()
            } catch (e: JSONException) {
                ""
            }
            // If building the JSON failed, the empty fallback string is sent, and the method still
            // returns without disconnecting.
            socketClient.send(message)
            return
        }
        socketClient.disconnect()
    }

    fun createOptions(request: LoadRequest, size: TargetSize): DecodeOptions {
        val context: Context = request.context
        val configKey = RequestKeys.bitmapConfig
        var config = ExtraLookup.get(request, configKey) as Bitmap.Config?
        val rgb565Key = RequestKeys.allowRgb565
        val allowRgb565 = ExtraLookup.get(request, rgb565Key) as kotlin.Boolean
        val transformationsKey = TransformKeys.transformations
        val noTransformations = (ExtraLookup.get(request, transformationsKey) as List<*>).isEmpty()
        var resultRgb565 = false
        // With no transformations, any config is accepted; otherwise the requested config must be
        // one that transformations can work on.
        val validForTransformations = if (!noTransformations) {
            (ExtraLookup.get(request, configKey) as Bitmap.Config) in BitmapConfigs.transformableConfigs
        } else {
            true
        }
        val validForHardware = !((ExtraLookup.get(request, configKey) as Bitmap.Config) == Bitmap.Config.HARDWARE
                && (ExtraLookup.get(request, configKey) as Bitmap.Config) == Bitmap.Config.HARDWARE
                && !(ExtraLookup.get(request, RequestKeys.allowHardware) as kotlin.Boolean))
        // If either check fails, decoding falls back to ARGB_8888.
        if (!validForTransformations || !validForHardware) {
            config = Bitmap.Config.ARGB_8888
        }
        // RGB_565 is allowed only when the request permits it, it has no transformations, and the
        // config is not ALPHA_8.
        if (allowRgb565 && (ExtraLookup.get(request, transformationsKey) as List<*>).isEmpty()
            && config != Bitmap.Config.ALPHA_8
        ) {
            resultRgb565 = true
        }
        // Request extras are merged over the defaults, so a key present in both takes the
        // request's value.
        val map = (request.defaults.extras.data + request.extras.data).toMutableMap()
        // The map is rewritten only where the resolved value differs from the lookup result. A
        // null config removes the key, so the default lookup applies.
        if (config != (ExtraLookup.get(request, configKey) as Bitmap.Config?)) {
            if (config != null) {
                map[configKey] = config
            } else {
                map.remove(configKey)
            }
        }
        if (resultRgb565 != (ExtraLookup.get(request, rgb565Key) as kotlin.Boolean)) {
            map[rgb565Key] = resultRgb565
        }
        val extras = ExtraSet(MapUtils.toImmutable(map))
        val fileSystem: FileStore = request.fileSystem
        return DecodeOptions(
            context,
            size,
            request.scale,
            request.precision,
            null,
            fileSystem,
            request.memoryCacheMode,
            request.diskCacheMode,
            request.networkCacheMode,
            extras
        )
    }

    fun showKeyboard() {
        val target = value as View?
        if (target != null) {
            var view: View?
            if (!target.isInEditMode && !target.onCheckIsTextEditor()) {
                view = target.rootView.findFocus()
            } else {
                target.requestFocus()
                view = target
            }
            // Falls back to the window's content view when nothing has focus.
            if (view == null) {
                view = target.rootView.findViewById(android.R.id.content)
            }
            // The keyboard request is posted only when the view's window has focus, and it runs
            // later on the view's thread.
            if (view != null && view.hasWindowFocus()) {
                view.post(ViewTask(view, 3))
            }
        }
    }

    fun updateSelectionMode(
        fieldValue: FieldValue,
        position: Long,
        isStartOfSelection: kotlin.Boolean,
        adjustment: AdjustmentRule
    ) {
        // A collapsed range after the update means start equals end, so the handles show a cursor;
        // any other range shows selection handles.
        val selectionMode =
            if (Ranges.isCollapsed(
                    FieldSelectionManager.updateSelection(
                        value as FieldSelectionManager,
                        fieldValue,
                        position,
                        isStartOfSelection,
                        false,
                        adjustment,
                        false
                    )
                )
            ) HandleState.Cursor else HandleState.Selection

        (value as FieldSelectionManager).setHandleState(selectionMode)
    }

    fun logEvent(
        level: kotlin.Int, message: String, args: List<Any?>,
        isService: kotlin.Boolean, isMonitored: kotlin.Boolean
    ) {
        // The level is shifted to a zero-based index. Index 2 has no case of its own and falls
        // through to verbose, like any value outside 0 to 4.
        val levelIndex = level - 1
        val bridge: ScopedComponent = value as LogBridge

        val sink: LogSink = when (levelIndex) {
            0 -> {
                val logger = (bridge.core as MeasurementCore).logger
                MeasurementCore.checkInitialized(logger)
                logger.debug
            }

            // Error and warning levels pick a sink by origin: service messages first, then
            // unmonitored ones, then the plain sink.
            1 -> {
                when {
                    isService -> {
                        val logger = (bridge.core as MeasurementCore).logger
                        MeasurementCore.checkInitialized(logger)
                        logger.serviceError
                    }

                    !isMonitored -> {
                        val logger = (bridge.core as MeasurementCore).logger
                        MeasurementCore.checkInitialized(logger)
                        logger.unmonitoredError
                    }

                    else -> {
                        val logger = (bridge.core as MeasurementCore).logger
                        MeasurementCore.checkInitialized(logger)
                        logger.error
                    }
                }
            }

            3 -> {
                val logger = (bridge.core as MeasurementCore).logger
                MeasurementCore.checkInitialized(logger)
                logger.info
            }

            4 -> {
                when {
                    isService -> {
                        val logger = (bridge.core as MeasurementCore).logger
                        MeasurementCore.checkInitialized(logger)
                        logger.serviceWarning
                    }

                    !isMonitored -> {
                        val logger = (bridge.core as MeasurementCore).logger
                        MeasurementCore.checkInitialized(logger)
                        logger.unmonitoredWarning
                    }

                    else -> {
                        val logger = (bridge.core as MeasurementCore).logger
                        MeasurementCore.checkInitialized(logger)
                        logger.warning
                    }
                }
            }

            else -> {
                val logger = (bridge.core as MeasurementCore).logger
                MeasurementCore.checkInitialized(logger)
                logger.verbose
            }
        }

        // Up to three arguments are passed separately. Zero arguments, or more than three, log
        // only the message and drop the arguments.
        when (args.size) {
            1 -> sink.logArg(args[0], message)
            2 -> sink.logArgs(message, args[0], args[1])
            3 -> sink.logArgs(message, args[0], args[1], args[2])
            else -> sink.log(message)
        }
    }

    /**
     * Maps a numeric consent code to the source it came from.
     */
    fun setConsentFromCode(consentType: ConsentType, errorCode: kotlin.Int) {
        // Both 0 and -20 map to API. Any code not listed is stored as UNSET rather than being
        // ignored.
        val decision = when (errorCode) {
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            -10 -> ConsentSource.MANIFEST
            -20 -> ConsentSource.API
            -30 -> ConsentSource.TCF
            else -> ConsentSource.UNSET
        }
        (value as EnumMap<ConsentType, ConsentSource>).put(consentType, decision)
    }

    fun setConsent(consentType: ConsentType, decision: ConsentSource) {
        (value as EnumMap<ConsentType, ConsentSource>).put(
            consentType,
            decision
        )
    }

    /**
     * This session's held surfaces are released under its lock, and the list is cleared so they
     * are not released twice.
     */
    override fun onFailure(error: Throwable) {
        val session = value as SessionImpl
        synchronized(session.lock) {
            val surfaces = session.heldSurfaces
            if (surfaces != null) {
                for (surface in surfaces as List<SurfaceHandle>) {
                    surface.release()
                }
                session.heldSurfaces = null
            }
        }
        session.closer.cancel()
        val repository: SessionRepository = session.repository
        // Sessions listed before this one are also released and their closers cancelled. The loop
        // stops at this session, so sessions after it are left untouched.
        for (other in repository.getSessions() as ArrayList<SessionImpl>) {
            if (other === session) {
                break
            }
            synchronized(other.lock) {
                val surfaces = other.heldSurfaces
                if (surfaces != null) {
                    for (surface in surfaces as List<SurfaceHandle>) {
                        surface.release()
                    }
                    other.heldSurfaces = null
                }
            }
            other.closer.cancel()
        }
        // The session is removed from the creating set under the repository lock, after all
        // surface cleanup is done.
        synchronized(repository.lock) {
            (repository.creatingSessions as LinkedHashSet<Any?>).remove(session)
        }
    }

    override fun onCaptureResult(result: TotalCaptureResult) {}

    override fun getClipData(): ClipData {
        return (value as ContentInfo).clip
    }

    override fun getSource(): Int {
        return (value as ContentInfo).source
    }

    /**
     * Closing a submenu closes the whole menu tree from its root before the host's callback is
     * told.
     */
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: kotlin.Boolean) {
        if (menu is SubMenuModel) {
            menu.parentMenu.getRootMenu().close(false)
        }
        val callback = (value as ActionMenuHost).callback
        callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    override fun onResponse(
        url: String?,
        status: Int,
        error: IOException?,
        body: ByteArray?,
        headers: Map<*, *>?
    ) {
        (value as UploadHandler).handleResponse(url, status, error, body, headers)
    }

    override fun getMaxZoom(): Float {
        // A missing maximum zoom value, or one below 1.0, is reported as 1.0, so the maximum is
        // never below the minimum.
        val maxZoom = (value as CharacteristicsCompat).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (maxZoom == null) {
            return 1.0f
        }
        if (maxZoom < 1.0f) {
            return 1.0f
        }
        return maxZoom
    }

    /**
     * The rectangle is the smallest one that contains every corner point. For example, points
     * (2,5), (8,1) and (4,9) give left 2, top 1, right 8, bottom 9. An empty point array leaves
     * the sentinel extremes in place, so left is greater than right.
     */
    override fun getBoundingRect(): Rect? {
        val cornerPoints = (value as BarcodeData).cornerPoints
        if (cornerPoints != null) {
            var right = Int.MIN_VALUE
            var left = Int.MAX_VALUE
            var top = Int.MAX_VALUE
            var bottom = Int.MIN_VALUE
            for (index in cornerPoints.indices) {
                val point = cornerPoints[index]
                left = Math.min(left, point.x)
                right = Math.max(right, point.x)
                top = Math.min(top, point.y)
                bottom = Math.max(bottom, point.y)
            }
            return Rect(left, top, right, bottom)
        }
        return null
    }

    override fun getFormat(): Int {
        return (value as BarcodeData).format
    }

    override fun getRawValue(): String? {
        return (value as BarcodeData).rawValue
    }

    override fun getMinZoom(): Float {
        return 1.0f
    }

    override fun getValueType(): Int {
        return (value as BarcodeData).valueType
    }

    /**
     * Returns false for the host's own root menu. For a submenu, its item id is recorded before
     * the callback is consulted.
     */
    override fun onOpenSubMenu(menu: MenuModel): kotlin.Boolean {
        val host = value as ActionMenuHost
        if (menu === host.menu) {
            return false
        }
        host.openSubMenuId = (menu as SubMenuModel).item.itemId
        val callback = host.callback
        if (callback != null) {
            return callback.onOpenSubMenu(menu)
        }
        return false
    }

    override fun visitEnd() {}

    override fun visitEnum(name: Identifier?, enumClassId: ClassIdentifier?, entryName: Identifier?) {}

    override fun visitAnnotation(name: Identifier?, classId: ClassIdentifier?): ArgumentVisitor? {
        return null
    }

    /**
     * Kind 4 registers a callback stub under transaction code 29. Every other kind sends the
     * request parameters with a result stub under code 79.
     */
    override fun accept(client: Any?, source: Any?) {
        val currentKind = kind
        val serviceClient: BaseClient = client as ServiceClient
        val taskSource = source as TaskSource
        when (currentKind) {
            4 -> {
                val proxy = serviceClient.getService() as ServiceProxy
                val stub = CallbackStub(value as androidx.fragment.app.L_2, 3)
                val parcel: Parcel = proxy.obtainData()
                parcel.writeStrongBinder(stub)
                proxy.transact(29, parcel)
            }

            else -> {
                val proxy = serviceClient.getService() as ServiceProxy
                val stub = ResultStub(2, taskSource)
                val parcel: Parcel = proxy.obtainData()
                val params = value as RequestParams
                // The leading 1 marks the parcelable that follows as present.
                parcel.writeInt(1)
                params.writeToParcel(parcel, 0)
                parcel.writeStrongBinder(stub)
                proxy.transact(79, parcel)
            }
        }
    }

    /**
     * Only the array argument named "b" is collected; all others are ignored.
     */
    override fun visitArray(name: Identifier): ArrayArgumentVisitor? {
        if ("b" == name.asString()) {
            return ArrayCollector(this, 2)
        }
        return null
    }

    override fun onSuccess(result: Any?) {}

    override fun visitClassLiteral(name: Identifier?, literal: ClassLiteral?) {}

    override fun then(result: Any?): PendingTask {
        val list = result as List<*>
        return TaskUtils.forResult(list)
    }

    override fun visit(name: Identifier?, argument: Any?) {}

    override fun getCornerPoints(): Array<Point>? {
        return (value as BarcodeData).cornerPoints
    }

    override fun getFlags(): Int {
        return (value as ContentInfo).flags
    }

    override fun addRequestOption(builder: RequestOptionsBuilder) {}

    /**
     * Keeps only the digits of the card number and groups them in blocks of four.
     */
    override fun filter(text: StyledText): TransformedResult {
        val raw = text.text
        if (raw.length > 0) {
            for (index in 0 until raw.length) {
                val c = raw[index]
                if (!Character.isDigit(c) && c != ' ') {
                    break
                }
            }
        }
        // Every character that is not a digit is dropped. For example, "4111-1111 1111" becomes
        // "411111111111".
        val cleanString = raw.filter { Character.isDigit(it) }
        val mask = StringBuilder()
        cleanString.forEachIndexed { index, c ->
            mask.append(c)
            // A space follows every fourth digit except the last one. For example, 16 digits give
            // four groups and three spaces, 19 characters in all.
            if ((index + 1) % 4 == 0 && index != cleanString.lastIndex) {
                mask.append(' ')
            }
        }
        val formatted = mask.toString()
        (value as MutableHolder).setValue(formatted)
        // The offset mapping needs both lengths to translate cursor positions between the raw
        // digits and the spaced text.
        val offsetMapping = CardOffsetMapping(cleanString.length, formatted.length, this)

        return TransformedResult(StyledText(formatted), offsetMapping)
    }

    override fun getWrapped(): ContentInfo {
        return value as ContentInfo
    }

    override fun resetZoom() {}

    fun toProto(): TraceRecord {
        val builder: TraceRecordBuilder = TraceRecord.newBuilder()
        builder.setName((value as Trace).d)
        builder.setStartMicros((value as Trace).k.a)
        val trace = value as Trace
        builder.setDurationMicros(trace.k.c(trace.l))
        for (counter in (value as Trace).e.values as Collection<CounterEntry>) {
            val counterName = counter.name
            builder.putCounter(counter.count.get(), counterName)
        }
        val subtraces = (value as Trace).h
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces as ArrayList<Trace>) {
                // Each subtrace is converted recursively with a temporary kind-6 holder.
                builder.addSubtrace(TypedHolder(subtrace, 6).toProto())
            }
        }
        builder.putAllAttributes((value as Trace).attributes)
        val sessionTrace = value as Trace
        // The session list is copied under its own lock, skipping null entries, so the conversion
        // does not read the live list.
        val sessions = synchronized(sessionTrace.g) {
            val copy = ArrayList<SessionEntry>()
            for (session in sessionTrace.g as List<SessionEntry?>) {
                if (session != null) {
                    copy.add(session)
                }
            }
            Collections.unmodifiableList(copy)
        }
        // Sessions are added only when the conversion returns an array.
        val sessionRecords: Array<SessionRecord>? = SessionEntry.toProtoArray(sessions)
        if (sessionRecords != null) {
            builder.addAllSessions(Arrays.asList(*sessionRecords))
        }
        return builder.build() as TraceRecord
    }

    fun hideKeyboard() {
        val view = value as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    companion object {

        @JvmStatic
        fun obtainCollectionItem(
            selected: Boolean, rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int
        ): TypedHolder {
            // The holder is given kind 16. The heading flag is always false, and only the selected
            // state comes from the caller.
            return TypedHolder(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    rowIndex, rowSpan, columnIndex, columnSpan, false, selected
                ),
                16
            )
        }
    }
}
