/*
 * Gathers many unrelated small interface callbacks into one class, where most bodies are fixed
 * results or pass-throughs and the `kind` value only changes `toString`. Two suspending calls,
 * `checkBalance` and `deferPaymentCapture`, each read the pin element's config, tag the shared
 * logger, build a service factory and vault submitter, and then hand off to a repository. `accept`
 * fetches the last location through raw binder transactions and picks one of three paths from the
 * features the connected service advertises. The companion object holds mutable shared instance
 * fields, a table interpolation, a sign-up redirect builder and a class-name parser.
 */
package app.helpers

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import android.view.GestureDetector
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.coordinator.ActivityHelpers
import app.common.SdkLogger
import app.components.ComponentFactory
import app.components.Qualified
import app.construction.InstanceFactory
import app.container.ComponentContainer
import app.features.ApiFeature
import app.flow.EventHandler
import app.flow.EventSource
import app.forage.balance.CheckBalanceRepository
import app.forage.capture.DeferPaymentCaptureRepository
import app.forage.params.CheckBalanceParams
import app.forage.params.DeferPaymentCaptureParams
import app.forage.response.ApiFailure
import app.forage.response.ApiResponse
import app.forage.response.ApiSuccess
import app.forage.services.ServiceFactory
import app.forage.telemetry.EventName
import app.forage.telemetry.EventOutcome
import app.forage.telemetry.LoggerProvider
import app.forage.telemetry.ResponseMonitor
import app.forage.telemetry.UserAction
import app.gestures.GestureListener
import app.gms.ServiceClient
import app.imagecache.BitmapMemoryCache
import app.cache2.CacheKey
import app.cache2.CacheValue
import app.input.GestureConfig
import app.launch.ResultLauncher
import app.listeners.LevelListener
import app.location.LocationClient
import app.location.LocationServiceProxy
import app.locationcallback.LocationCallbackBinder
import app.locationrequest.LocationRequestParams
import app.logging.AttributeLogger
import app.logsink.LogSink
import app.mapping.Mapper
import app.modules.SelectionResult
import app.modules.VersionPolicy
import app.modules.VersionSource
import app.names.QualifiedName
import app.onboarding.AppType
import app.parcel.ParcelWriter
import app.reflect.FunctionKind
import app.reflect.FunctionKindWithArity
import app.remote.RemoteCall
import app.results.ValueResult
import app.screens.ScreenInput
import app.strings.TextJoiner
import app.tasks.TaskResultSource
import app.text.TextFormatter
import app.versions.LibraryVersion
import app.versions.VersionPublisher
import com.alleria.onboarding.base.api.redirect.SignUpRedirectInput
import com.google.android.material.internal.ViewUtils
import com.joinforage.forage.android.core.services.ForageConfigNotSetException
import java.util.Arrays
import java.util.TreeMap
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

/**
 * Shared implementation of several small callbacks; [kind] selects which one an instance stands for.
 */
open class ForageHelpers(@JvmField val kind: Int) :
  Mapper,
  ViewUtils.OnApplyWindowInsetsListener,
  InstanceFactory,
  EventHandler,
  Shape,
  BitmapMemoryCache,
  LevelListener,
  VersionPolicy,
  LogSink,
  ComponentFactory,
  RemoteCall {

  /**
   * Delegates with kind 17, so `toString` falls through to the default; it reads the touch slop
   * and builds a GestureDetector whose listener wraps this instance.
   */
  constructor(context: Context, config: GestureConfig?) : this(17) {
    ViewConfiguration.get(context).scaledTouchSlop
    GestureDetector(context, GestureListener(this))
  }

  /**
   * Ignores every argument, and `get` below returns null for every key, so nothing stored here can
   * ever be read back.
   */
  override fun set(key: CacheKey?, bitmap: Bitmap?, extras: Map<String, Any>?, size: Int) {}

  override fun apply(input: Any?): Any? = input

  /**
   * Returns a `ValueResult` of Unit whatever the source is, without suspending.
   */
  override suspend fun handle(source: EventSource?): Any = ValueResult(Unit)

  /**
   * Compares the local and remote versions and prefers local on a tie. For example, local 3 and
   * remote 2 gives -1, local 0 and remote 5 gives 1, and both 0 gives 0. Local 2 and remote 2 also
   * gives -1.
   */
  override fun selectModule(context: Context?, moduleId: String?, versions: VersionSource): SelectionResult {
    val result = SelectionResult()
    result.localVersion = versions.getLocalVersion(context, moduleId)
    val remoteVersion = versions.getRemoteVersion(context, moduleId, true)
    result.remoteVersion = remoteVersion
    val localVersion = result.localVersion
    // 0 = no module, -1 = local module, 1 = remote module
    result.selection = if (localVersion == 0 && remoteVersion == 0) {
      0
    } else if (localVersion >= remoteVersion) {
      -1
    } else {
      1
    }
    return result
  }

  override fun get(key: CacheKey?): CacheValue? = null

  override fun onLevel(level: Int) {}

  override fun log(
      priority: Int,
      message: String,
      throwable: Throwable?,
      attributes: LinkedHashMap<String, Any?>?,
      tags: HashSet<String>?
  ) {}

  /**
   * Collects every unqualified `LibraryVersion` binding from the container into a set and wraps it
   * in a new publisher on each call.
   */
  override fun create(container: ComponentContainer): Any {
    val versions = container.setOf(Qualified.unqualified(LibraryVersion::class.java))
    return VersionPublisher(versions)
  }

  /**
   * Adds the system window insets to the stored initial padding and returns the insets unchanged,
   * so views further down still see them.
   */
  override fun onApplyWindowInsets(
      view: View,
      insets: WindowInsetsCompat,
      initialPadding: ViewUtils.RelativePadding
  ): WindowInsetsCompat {
    // The `+=` writes into the passed-in padding object itself, and the start and end lines below
    // do the same.
    initialPadding.bottom += insets.systemWindowInsetBottom
    val isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL
    val systemWindowLeft = insets.systemWindowInsetLeft
    val systemWindowRight = insets.systemWindowInsetRight
    // In right-to-left layouts start is the right edge. With left 10 and right 30 under RTL, start
    // grows by 30 and end by 10, and under LTR it is the reverse.
    initialPadding.start += if (isRtl) systemWindowRight else systemWindowLeft
    initialPadding.end += if (isRtl) systemWindowLeft else systemWindowRight
    view.setPaddingRelative(initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom)
    return insets
  }

  /**
   * Fails fast with ForageConfigNotSetException when the pin element has no config. Otherwise it
   * tags the logger, runs the repository and records one response event with its outcome.
   */
  suspend fun checkBalance(params: CheckBalanceParams): ApiResponse {
    val pinElement = params.pinElement
    val forageConfig = pinElement.forageConfig
        ?: throw ForageConfigNotSetException("The ForageElement you passed did not have a ForageConfig. In order to submit\na request via Forage SDK, your ForageElement MUST have a ForageConfig.\nMake sure to call myForageElement.setForageConfig(forageConfig: ForageConfig) \nimmediately on your ForageElement ")
    val logger: SdkLogger = LoggerProvider.logger
    val merchantId = forageConfig.merchantId
    (logger.delegate as AttributeLogger?)?.addAttribute(merchantId, "merchant_ref")
    val paymentMethodRef = params.paymentMethodRef
    (logger.delegate as AttributeLogger?)?.addAttribute(paymentMethodRef, "payment_method_ref")
    logger.info("[ForageSDK] Called checkBalance for Payment Method $paymentMethodRef")
    val action = UserAction.BALANCE
    // The monitor collects its event name, action, attributes and outcome before `logResult` is
    // called below.
    val monitor = ResponseMonitor(logger)
    monitor.eventName = EventName.CUSTOMER_PERCEIVED_RESPONSE
    monitor.action = action
    val sessionToken = forageConfig.sessionToken
    val serviceFactory = ServiceFactory(sessionToken, merchantId, logger)
    val vaultSubmitter = pinElement.createVaultSubmitter(pinElement.forageConfig!!.environment, logger)
    val repository = CheckBalanceRepository(vaultSubmitter, serviceFactory.encryptionKeyService, logger)
    // The repository calls this lambda with the vault response, and the lambda then fetches the
    // balance with the same merchant and session token.
    val response: ApiResponse = repository.checkBalance(paymentMethodRef) { vaultResponse ->
      repository.fetchBalance(merchantId, sessionToken, vaultResponse)
    }

    val outcome: EventOutcome
    // A failure records the error's own code and HTTP status, while any other response is logged
    // with a fixed status of 200.
    if (response is ApiFailure) {
      val error = response.error
      monitor.attributes["forage_error_code"] = error.errorCode
      monitor.attributes["http_status"] = error.httpStatusCode
      outcome = EventOutcome.FAILURE
    } else {
      monitor.attributes["http_status"] = 200
      outcome = EventOutcome.SUCCESS
    }
    monitor.outcome = outcome
    // Runs only after the attributes and outcome are set, so the logged event contains them.
    monitor.logResult()
    return response
  }

  /**
   * Works like `checkBalance` but without a response monitor: it tags and logs, then calls the
   * repository once.
   */
  suspend fun deferPaymentCapture(params: DeferPaymentCaptureParams): ApiResponse {
    val pinElement = params.pinElement
    val forageConfig = pinElement.forageConfig
        ?: throw ForageConfigNotSetException("The ForageElement you passed did not have a ForageConfig. In order to submit\na request via Forage SDK, your ForageElement MUST have a ForageConfig.\nMake sure to call myForageElement.setForageConfig(forageConfig: ForageConfig) \nimmediately on your ForageElement ")
    val logger: SdkLogger = LoggerProvider.logger
    val merchantId = forageConfig.merchantId
    (logger.delegate as AttributeLogger?)?.addAttribute(merchantId, "merchant_ref")
    val paymentRef = params.paymentRef
    (logger.delegate as AttributeLogger?)?.addAttribute(paymentRef, "payment_ref")
    logger.info("[ForageSDK] Called deferPaymentCapture for Payment $paymentRef")
    val sessionToken = forageConfig.sessionToken
    val serviceFactory = ServiceFactory(sessionToken, merchantId, logger)
    val vaultSubmitter = pinElement.createVaultSubmitter(pinElement.forageConfig!!.environment, logger)
    val paymentService = serviceFactory.paymentService
    val encryptionKeyService = serviceFactory.encryptionKeyService
    val repository = DeferPaymentCaptureRepository(vaultSubmitter, encryptionKeyService, paymentService)
    val response: ApiResponse = repository.deferPaymentCapture(merchantId, paymentRef, sessionToken)
    // On success the repository's response is replaced with an `ApiSuccess` carrying an empty
    // string, so callers get no body. Failures are returned unchanged.
    if (response is ApiSuccess) {
      logger.info("[ForageSDK] Successfully deferred payment capture for Payment $paymentRef")
      return ApiSuccess("")
    }
    logger.error("[ForageSDK] Failed to defer payment capture for Payment $paymentRef")
    return response
  }

  fun showOnActivity(activity: Activity, input: ScreenInput, launcher: ResultLauncher?) {
    // With a null launcher the block runs but launches nothing.
    ActivityHelpers.runOnActivity(activity) { launcher?.launch(input) }
  }

  /**
   * Fetches the last known location, using the newest call the connected location service supports.
   */
  override fun accept(client: Any?, completionSource: Any?) {
    // Both casts throw ClassCastException if the arguments are not a TaskResultSource and a
    // LocationClient.
    val taskSource = completionSource as TaskResultSource
    val locationClient: ServiceClient = client as LocationClient
    val request: Parcelable = LocationRequestParams(Long.MAX_VALUE, 0, false, null)

    // The callback path is tried first, then the request path, then the plain call. A path is
    // taken only when a feature with that exact name reports version 1 or higher. Missing
    // connection info or features moves on to the next path.
    val features = locationClient.connectionInfo?.features
    if (features != null) {
      var feature: ApiFeature? = null
      for (candidate in features) {
        if ("location_updates_with_callback" == candidate.name) {
          feature = candidate
          break
        }
      }
      if (feature != null && feature.getVersion() >= 1L) {
        val service = locationClient.getService() as LocationServiceProxy
        val callback = LocationCallbackBinder(2, taskSource)
        // Writes the interface token, a presence flag of 1 before the request, another 1, and then
        // a framed block with field 1 as the int 4 and field 3 as the callback binder.
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken("com.google.android.gms.location.internal.IGoogleLocationManagerService")
        parcel.writeInt(1)
        request.writeToParcel(parcel, 0)
        parcel.writeInt(1)
        // The start position returned here is passed to `finishHeader`, so everything written in
        // between belongs to that block.
        val headerStart = ParcelWriter.beginHeader(20293, parcel)
        ParcelWriter.writeFieldHeader(parcel, 1, 4)
        parcel.writeInt(4)
        ParcelWriter.writeBinder(parcel, 3, callback)
        ParcelWriter.finishHeader(headerStart, parcel)
        // The result is not set here. `taskSource` was given to the callback binder, and the
        // method returns right after the one-way send.
        service.transactOneway(90, parcel)
        return
      }
    }

    val requestFeatures = locationClient.connectionInfo?.features
    if (requestFeatures != null) {
      var feature: ApiFeature? = null
      for (candidate in requestFeatures) {
        if ("get_last_location_with_request" == candidate.name) {
          feature = candidate
          break
        }
      }
      if (feature != null && feature.getVersion() >= 1L) {
        val service = locationClient.getService() as LocationServiceProxy
        val callback = LocationCallbackBinder(2, taskSource)
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken("com.google.android.gms.location.internal.IGoogleLocationManagerService")
        parcel.writeInt(1)
        request.writeToParcel(parcel, 0)
        // Unlike the first path, the callback goes in as a bare strong binder with no framed
        // block.
        parcel.writeStrongBinder(callback)
        service.transactOneway(82, parcel)
        return
      }
    }

    // Fallback: plain synchronous last-location call.
    val service = locationClient.getService() as LocationServiceProxy
    val parcel = Parcel.obtain()
    parcel.writeInterfaceToken("com.google.android.gms.location.internal.IGoogleLocationManagerService")
    val reply = Parcel.obtain()
    // `readException` rethrows any exception the remote side wrote. On a RuntimeException the
    // reply is recycled before rethrowing, and the request parcel is recycled in every case.
    try {
      service.remote.transact(7, parcel, reply, 0)
      reply.readException()
    } catch (e: RuntimeException) {
      reply.recycle()
      throw e
    } finally {
      parcel.recycle()
    }
    // A leading non-zero int means a Location follows. Zero gives a null result to the task.
    val location: Location? = if (reply.readInt() != 0) Location.CREATOR.createFromParcel(reply) else null
    reply.recycle()
    taskSource.setResult(location)
  }

  /**
   * Covers the whole size with one rectangle; the layout direction and density are not used.
   */
  override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
      Outline.Rectangle(Rect(Offset.Zero, size))

  override fun toString(): String =
      when (kind) {
        // Only kind 16 has its own name; every other kind uses the default `toString`.
        16 -> "RectangleShape"
        else -> super.toString()
      }

  /**
   * Returns a new empty TreeMap on every call.
   */
  override fun construct(): Any = TreeMap<Any, Any>()

  companion object {
    // These mutable static fields start as null and are shared by every caller; DEFAULT is created
    // once, with 28, when the class is initialised.
    @JvmField var primaryInstance: CompositeHandler? = null

    @JvmField var secondaryInstance: CompositeHandler? = null

    @JvmField val DEFAULT = CompositeHandler(28)

    /**
     * Maps [value] from the [fromValues] table onto [toValues], interpolating linearly between
     * neighbouring entries and keeping the sign of [value].
     */
    @JvmStatic
    fun lookupAndInterpolate(value: Float, fromValues: FloatArray, toValues: FloatArray): Float {
      val absValue = abs(value)
      val valueSign = sign(value)
      // The binary search needs `fromValues` sorted in ascending order and non-empty, and
      // `toValues` at least as long. An exact match returns the mapped entry with the sign of the
      // input.
      val index = Arrays.binarySearch(fromValues, absValue)
      if (index >= 0) {
        return valueSign * toValues[index]
      }
      // Recovers the insertion point from the encoded miss (-(point)-1). With from [1,2,4], to
      // [10,20,40] and value -3, the search returns -3, so upper is 2 and lower is 1.
      val upperIndex = -(index + 1)
      val lowerIndex = upperIndex - 1
      // Past the last entry, the result grows in proportion to it. With the table above and value
      // 8, lower is 2 and the result is 40/4*8 = 80. The signed value is used here, so the sign
      // carries through directly.
      if (lowerIndex >= fromValues.size - 1) {
        // Past the end of the table: scale by the ratio of the last entries.
        val lastFrom = fromValues[fromValues.size - 1]
        val lastTo = toValues[fromValues.size - 1]
        if (lastFrom == 0.0f) {
          return 0.0f
        }
        return lastTo / lastFrom * value
      }
      val startFrom: Float
      val endFrom: Float
      val startTo: Float
      val endTo: Float
      // Below the first entry, interpolation starts from the origin. For value 0.5 the fraction is
      // 0.5 and the result is 5.
      if (lowerIndex == -1) {
        endFrom = fromValues[0]
        endTo = toValues[0]
        startFrom = 0.0f
        startTo = 0.0f
      } else {
        startFrom = fromValues[lowerIndex]
        endFrom = fromValues[upperIndex]
        startTo = toValues[lowerIndex]
        endTo = toValues[upperIndex]
      }
      // Equal neighbouring entries give a fraction of 0 instead of dividing by zero, and the clamp
      // keeps the fraction in [0,1]. For -3: (3-2)/(4-2) = 0.5, then (20*0.5+20)*-1 = -30.
      val fraction = if (startFrom == endFrom) 0.0f else (absValue - startFrom) / (endFrom - startFrom)
      return ((endTo - startTo) * max(0.0f, min(1.0f, fraction)) + startTo) * valueSign
    }

    @JvmStatic
    fun buildSignUpRedirectInput(
        context: Context,
        appType: AppType,
        imageResId: Int?,
        orgName: String,
        includeNote: Boolean,
        extraText: String? = null,
        enabled: Boolean = true
    ): SignUpRedirectInput {
      // Only ordinals 3 and 6 get their own text; every other app type shares the third set. The
      // same split applies to the steps and the note.
      val title = when (appType.ordinal) {
        3 -> TextJoiner.join(TextFormatter.format(context.getString(2131952523)), context.getString(2131953052))
        6 -> context.getString(2131952971)
        else -> context.getString(2131952970, orgName)
      }
      val appName = context.getString(2131951791)
      // Ordinal 3 gives five steps, and ordinal 6 and the default give three each. Most steps take
      // the organisation name, the app name or both as format arguments.
      val steps = when (appType.ordinal) {
        3 -> listOf(
            context.getString(2131952654, orgName),
            context.getString(2131952524),
            context.getString(2131953332, appName),
            context.getString(2131952951, appName),
            context.getString(2131952968, orgName, appName)
        )
        6 -> listOf(
            context.getString(2131952965),
            context.getString(2131952967),
            context.getString(2131952969)
        )
        else -> listOf(
            context.getString(2131952964, appName, orgName),
            context.getString(2131952966, appName),
            context.getString(2131952968, orgName, appName)
        )
      }
      // The note is null unless `includeNote` is set.
      val note = if (!includeNote) {
        null
      } else {
        when (appType.ordinal) {
          3 -> context.getString(2131952653, orgName)
          6 -> context.getString(2131952957)
          else -> context.getString(2131952956, orgName)
        }
      }
      // `imageResId`, `extraText` and `enabled` are passed through unchanged.
      return SignUpRedirectInput(imageResId, orgName, title, steps, note, extraText, enabled)
    }

    /**
     * Splits a class name such as a prefix followed by a decimal arity into its kind and arity.
     */
    @JvmStatic
    fun parseClassName(className: String, packageFqName: QualifiedName): FunctionKindWithArity? {
      var kind: FunctionKind? = null
      // The first kind in declaration order whose package matches and whose prefix begins the name
      // is taken, so the order decides between overlapping prefixes.
      for (candidate in FunctionKind.values()) {
        if (candidate.packageFqName == packageFqName && className.startsWith(candidate.classNamePrefix)) {
          kind = candidate
          break
        }
      }
      if (kind != null) {
        val suffix = className.substring(kind.classNamePrefix.length)
        var arity: Int? = null
        // An empty suffix leaves the arity null, and the method then returns null.
        if (suffix.isNotEmpty()) {
          var result = 0
          var valid = true
          for (ch in suffix) {
            // Subtracting the character '0' and checking 0 to 9 accepts only ASCII digits. For a
            // prefix "P", the name "P23" gives 23, while "P2x" and "P" both give null. Very long
            // digit runs wrap around in Int.
            val digit = ch - '0'
            if (digit < 0 || digit >= 10) {
              valid = false
              break
            }
            result = result * 10 + digit
          }
          if (valid) {
            arity = result
          }
        }
        if (arity != null) {
          return FunctionKindWithArity(kind, arity)
        }
      }
      return null
    }
  }
}
