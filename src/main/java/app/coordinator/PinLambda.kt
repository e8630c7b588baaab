/*
 * Runs one of many single-argument behaviors chosen by caseIndex, each casting captured and the
 * incoming value to the types that case needs, so a wrong pairing fails with ClassCastException.
 * Several cases receive a nullable Throwable as a completion callback and shut down a driver,
 * close a store or pass the outcome to a future. Others unbox numbers into mutable state holders,
 * wrap file operations, deserialize classes, refine or erase types, or render the PIN entry view.
 * The rendering case shares the logging holder with later calls: its logger and trace id are set
 * up only while the holder has no logger.
 */
package app.coordinator

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import app.builtins.PrimitiveKind
import app.collection.ObjectIntMap
import app.datastore.FinalState
import app.datastore.StorageConnection
import app.datastore.StoreImpl
import app.density.ScreenDensity
import app.descriptors.ModuleContext
import app.descriptors.PackageFragments
import app.descriptors.SourceElement
import app.descriptors.TypeParameter
import app.deserial.ClassDeserializer
import app.deserial.ClassKey
import app.deserialpkg.LazyPackageFragment
import app.deserialscope.DeserializedClass
import app.deserialscope.DeserializedMemberScope
import app.diskcache.JournalCache
import app.env.EnvironmentResolver
import app.fileio.FileReading
import app.font.FontLoader
import app.font.FontRequest
import app.forage.ForageConfig
import app.foragelog.ForageLogging
import app.futures.FutureBridge
import app.handler.RemoteLogHandler
import app.httputil.HttpUtil
import app.layoutnode.LayoutElement
import app.loghandlers.LogGenerator
import app.loghandlers.RateSampler
import app.logsconfig.LogsSettings
import app.logsfeature.LogsFeature
import app.logsmsg.LogsMessages
import app.naming.ClassIdentifier
import app.naming.QualifiedName
import app.noop.NoOpHandler
import app.packages.PackageProviderBase
import app.pinview.PinEntryView
import app.projection.ProjectionComputer
import app.proxy.ProxyEndpoint
import app.saveable.StateRegistry
import app.sdkconfig.SdkConfiguration
import app.sdkcore.CoreInstance
import app.sdkcore.InternalLog
import app.sdkcore.SdkCore
import app.sdkentry.SdkEntry
import app.sdkentry.SdkMessages
import app.sdkinternal.DefaultLoggers
import app.sdklogger.SdkLogger
import app.sdklogging.LogHandler
import app.sdktags.SdkMessage
import app.sdktags.TagFilter
import app.sdktarget.LogTarget
import app.snapshot.ScopeMap
import app.snapshot.StateObserver
import app.support.LogCalls
import app.support.TypeParameters
import app.support.VersionTables
import app.typeattrs.TypeAttributes
import app.typerefine.TypeRefiner
import app.types.ErasureKey
import app.types.IntersectionConstructor
import app.types.MapSubstitution
import app.types.StarProjections
import app.types.Substitutor
import app.types.SupertypeSet
import app.types.TypeArgument
import app.types.TypeConstructorBase
import app.typetables.ProtoTypeTable
import java.io.File
import java.io.FileFilter
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.Lambda
import kotlin.random.Random
import ui.CancellableFuture
import ui.attrs.HttpUrlBuilder

/**
 * Single-argument function object whose behavior is selected by [caseIndex],
 * acting on the [captured] value.
 */
class PinLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Side-effect cases return Unit and the rest return a computed value; any caseIndex outside 0
     * to 28 goes to the type-parameter erasure branch at the end.
     */
    override fun invoke(value: Any?): Any? =
        when (caseIndex) {
            0 ->
                run {
                    // A null cause means the job finished normally; it is still chained as the
                    // cause of the shutdown exception.
                    val cause = value as Throwable?
                    val shutdownCause = CancellationException("Recomposer effect job completed")
                    shutdownCause.initCause(cause)
                    val driver = captured as CompositionDriver
                    // Holding stateLock keeps the job check and the state change atomic with
                    // respect to other code that takes the same lock.
                    synchronized(driver.stateLock) {
                        val job = driver.runnerJob
                        if (job != null) {
                            // While a runner job is present, the driver enters ShuttingDown, the
                            // job is cancelled with the shutdown exception, pending work is
                            // dropped, and a completion callback that receives the original cause
                            // is registered on the job.
                            driver.stateFlow.updateState(null, DriverState.ShuttingDown)
                            job.cancel(shutdownCause)
                            driver.pendingWork = null
                            job.invokeOnCompletion(CardFetchedAction(2, driver, cause))
                        } else {
                            // With no runner job there is nothing to wait for, so the shutdown
                            // exception is recorded as closeCause and the driver goes straight to
                            // ShutDown.
                            driver.closeCause = shutdownCause
                            driver.stateFlow.updateState(null, DriverState.ShutDown)
                        }
                    }
                    Unit
                }
            // The value is passed on unchanged, with no cast.
            1 -> {
                ((captured) as AutoContributionsViewState).accept(value)
                Unit
            }
            2 -> {
                // Any boxed Number is accepted and converted, so an Int argument still reaches the
                // double holder; a non-number throws ClassCastException.
                val doubleValue = ((value) as Number).toDouble()
                ((captured) as MutableDoubleState).m(doubleValue)
                Unit
            }
            3 -> {
                // Same unboxing as the double case, narrowed to Float, so a Double 1.9 becomes
                // 1.9f.
                val floatValue = ((value) as Number).toFloat()
                ((captured) as MutableFloatState).m(floatValue)
                Unit
            }
            4 -> {
                // toInt truncates toward zero, so 2.7 becomes 2 and -2.7 becomes -2.
                val intValue = ((value) as Number).toInt()
                ((captured) as MutableIntState).m(intValue)
                Unit
            }
            5 -> {
                // An Int such as 5 widens to 5L; fractional values are truncated as in the Int
                // case.
                val longValue = ((value) as Number).toLong()
                ((captured) as MutableLongState).m(longValue)
                Unit
            }
            // The value is stored as is, with no cast.
            6 -> {
                ((captured) as ReissueSource).setValue(value)
                Unit
            }
            7 -> {
                // Only the first constructor field is replaced by null; weight, style, synthesis
                // and cache key are carried over, and the loader resolves this copy instead of the
                // original request.
                val request = (value) as FontRequest
                val copy =
                    FontRequest(
                        null,
                        request.fontWeight,
                        request.fontStyle,
                        request.fontSynthesis,
                        request.cacheKey,
                    )
                ((captured) as FontLoader).resolve(copy).value
            }
            // Looks up the primitive type for the captured kind among the built-ins of the module
            // passed in.
            8 -> {
                ((value) as ModuleContext)
                    .builtIns()
                    .primitiveType((captured) as PrimitiveKind)
            }
            // The module argument is only type-checked; the captured type argument is returned
            // unchanged.
            9 -> {
                (value) as ModuleContext
                (captured) as TypeArgument
            }
            10 -> {
                val cause = value as Throwable?
                val store = captured as StoreImpl
                // A failure is published as the cache's final state; normal completion leaves the
                // cache as it is.
                if (cause != null) store.cache.tryUpdate(FinalState(cause))
                // Only a connection whose delegate is already initialized is closed.
                if (store.connectionDelegate.isInitialized()) {
                    (store.connectionDelegate.value as StorageConnection).close()
                }
                Unit
            }
            11 -> {
                val cause = value as Throwable?
                val bridge = captured as FutureBridge
                // With no cause the future must already be done, otherwise require throws
                // IllegalArgumentException.
                if (cause == null) {
                    require(bridge.future.isDone)
                } else if (cause is CancellationException) {
                    // Cancellation of the job cancels the future with interruption allowed.
                    bridge.future.cancel(true)
                } else {
                    // Other failures are unwrapped one level: a wrapper whose cause is an
                    // IOException sets that IOException, while a throwable without its own cause
                    // is set as is.
                    bridge.future.setException(cause.cause ?: cause)
                }
                Unit
            }
            12 -> {
                // The cause is only type-checked; the future is cancelled on every completion,
                // without interrupting a running task.
                value as Throwable?
                (captured as CancellableFuture).cancel(false)
                Unit
            }
            13 -> {
                val tag = value as String
                captured as TagFilter
                // Example: for "abc:1" the separator is at 3 and the key "abc" is checked; a tag
                // with no colon, or one starting with ':', has no key and is kept.
                val separator = tag.indexOf(':')
                // Tags whose key (the part before ':') is reserved are dropped.
                val reserved =
                    if (separator > 0) {
                        TagFilter.reservedKeys.contains(tag.substring(0, separator))
                    } else {
                        false
                    }
                if (!reserved) tag else null
            }
            14 -> {
                val path = value as String
                val baseUrl = (captured as ProxyEndpoint).baseUrl as String
                val url =
                    try {
                        // The captured base URL is parsed first; an IllegalArgumentException
                        // during parsing leaves url null.
                        val parser = HttpUrlBuilder()
                        parser.d(null, baseUrl)
                        parser.b()
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                val builder = url!!.f()
                builder.a("proxy")
                // Empty pieces from split are skipped, so for "a//b/" only "a" and "b" are passed
                // to the builder after "proxy".
                for (segment in path.split("/")) {
                    if (segment.isNotEmpty()) builder.a(segment)
                }
                // An empty last segment gives the URL a trailing slash.
                builder.a("")
                builder.b()
            }
            15 -> {
                val forageConfig = value as ForageConfig
                val pinView = captured as PinEntryView
                // The holder is reached through ForageLogging rather than the view, so the set-up
                // below is shared across PIN views and runs only while no logger is stored.
                val holder = ForageLogging.holder
                val context = pinView.context
                // The default SDK core and its logger are set up only once.
                if ((holder.logger as SdkLogger?) == null) {
                    // The environment name comes from the code resolved for the session token:
                    // codes 1 to 6 map to local through prod, and any other code throws
                    // NullPointerException.
                    val env =
                        when (EnvironmentResolver.resolve(forageConfig.sessionToken).code) {
                            1 -> "local"
                            2 -> "dev"
                            3 -> "staging"
                            4 -> "sandbox"
                            5 -> "cert"
                            6 -> "prod"
                            else -> throw NullPointerException()
                        }
                    val core = SdkConfiguration.DEFAULT_CORE
                    val configuration =
                        SdkConfiguration(
                            core,
                            "<DATADOG_CLIENT_TOKEN>",
                            env,
                            env,
                            null,
                            true,
                            emptyMap<String, Any?>(),
                        )
                    val registry = SdkEntry.registry
                    // Synchronizing on the registry keeps the default-core check and the insertion
                    // from interleaving with other registrations.
                    synchronized(registry) {
                        // An existing default core is left in place and the attempt is only
                        // logged.
                        if (((registry.instances as LinkedHashMap<String, Any?>)["_dd.sdk_core.default"] as SdkCore?) != null) {
                            LogCalls.log(DefaultLoggers.UNBOUND, 4, LogTarget.USER, SdkMessages.alreadyInitialized, null, 56)
                        } else {
                            val instanceId = SdkEntry.hashGenerator.generate("null/" + core.site.siteName)
                            // The instance id is generated from "null/" plus the site name; if the
                            // generator returns null, no core is created and the failure is
                            // logged.
                            if (instanceId == null) {
                                LogCalls.log(DefaultLoggers.UNBOUND, 5, LogTarget.USER, SdkMessages.idFailed, null, 56)
                            } else {
                                // The new core is initialized and its lifecycle started before it
                                // is stored under the default key.
                                val instance = CoreInstance(context, instanceId, "_dd.sdk_core.default")
                                instance.initialize(configuration)
                                instance.coreComponents().lifecycle.start()
                                val instances = registry.instances as LinkedHashMap<String, Any?>
                                // The key is checked again before insertion; a core already stored
                                // there is kept and a message naming the key is logged.
                                if (instances.containsKey("_dd.sdk_core.default")) {
                                    LogCalls.log(
                                        registry.logger as InternalLog,
                                        4,
                                        LogTarget.USER,
                                        SdkMessage("_dd.sdk_core.default", 2),
                                        null,
                                        56,
                                    )
                                } else {
                                    instances["_dd.sdk_core.default"] = instance
                                }
                            }
                        }
                    }
                    val settings = LogsSettings()
                    // The logs feature is registered on the default core the registry now returns,
                    // then fetched back by name to build the handler.
                    val defaultCore = SdkEntry.getInstance(null) as SdkCore
                    defaultCore.registerFeature(LogsFeature(defaultCore, settings))
                    val sdkCore = SdkEntry.getInstance(null) as SdkCore
                    val logs = sdkCore.getFeature("logs")
                    val logsFeature = if (logs != null) logs.feature as LogsFeature? else null
                    val handler: LogHandler
                    if (100.0f > 0.0f) {
                        // If the feature cannot be found, a no-op handler is used so logger calls
                        // still have a target.
                        if (logsFeature == null) {
                            LogCalls.log(sdkCore.internalLogger(), 5, LogTarget.USER, LogsMessages.featureMissing, null, 56)
                            handler = NoOpHandler(25)
                        } else {
                            val generator = LogGenerator("android-sdk")
                            val writer = logsFeature.dataWriter
                            val sampler = RateSampler(100.0f)
                            handler =
                                RemoteLogHandler().apply {
                                    loggerName = "ForageSDK"
                                    logGenerator = generator
                                    this.sdkCore = sdkCore
                                    this.writer = writer
                                    networkInfoEnabled = true
                                    bundleWithTraceEnabled = true
                                    bundleWithRumEnabled = true
                                    this.sampler = sampler
                                    minPriority = -1
                                }
                        }
                    } else {
                        handler = NoOpHandler(25)
                    }
                    holder.logger = SdkLogger(handler)
                    // A trace id is made only when none exists: "44" followed by 14 random decimal
                    // digits, 16 characters in all, from a generator seeded with the current time.
                    if ((holder.traceId as String?) == null) {
                        val seed = Random(System.currentTimeMillis())
                        holder.traceId =
                            "44" +
                            (1..14).map {
                                seed.nextInt(10)
                            }.joinToString("")
                    }
                    (holder.logger as SdkLogger?)?.addAttribute("4.1.1", "version_code")
                    (holder.logger as SdkLogger?)?.let { instance ->
                        val tag = "version_code:" + "4.1.1"
                        (instance.tags as CopyOnWriteArraySet<String>).add(tag)
                    }
                    (holder.logger as SdkLogger?)?.addAttribute(holder.traceId as String?, "trace_id")
                }
                // From here on the code runs on every render: the pending value is applied, then
                // the vault's text element is added to the inner layout before the logo row.
                pinView.appliedValue = pinView.pendingValue
                pinView._linearLayout.addView(pinView.vault.textElement)
                val root = pinView._linearLayout
                val ctx = pinView.context
                // The logo height comes from a dimension resource while its width fills the
                // parent.
                val logoSize = ctx.resources.getDimensionPixelSize(R.dimen.img_size)
                val imageView =
                    ImageView(ctx).apply {
                        setImageResource(R.drawable.powered_by)
                        layoutParams =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                logoSize,
                            )
                    }
                // The logo is placed in a full-width, centered row with padding read from four
                // dimension resources.
                root.addView(
                    LinearLayout(ctx).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            )
                        gravity = Gravity.CENTER
                        addView(imageView)
                        setPadding(
                            ctx.getResources().getDimensionPixelSize(R.dimen.padding_left),
                            ctx.getResources().getDimensionPixelSize(R.dimen.padding_bottom),
                            ctx.getResources().getDimensionPixelSize(R.dimen.padding_right),
                            ctx.getResources().getDimensionPixelSize(R.dimen.padding_top),
                        )
                    },
                )
                // The inner layout is attached to the view only after both children are in it, and
                // the render is then logged through the holder.
                pinView.addView(pinView._linearLayout)
                holder.info("[View] ForagePINEditText successfully rendered", emptyMap<String, Any?>())
                Unit
            }
            16 -> {
                // Any IOException only marks the journal as having errors; the exception is not
                // rethrown and Unit is returned.
                value as IOException
                HttpUtil.EMPTY_BYTES
                ((captured) as JournalCache).hasJournalErrors = true
                Unit
            }
            17 -> {
                val fqName = value as QualifiedName
                val provider = (captured) as PackageProviderBase
                // A found fragment is initialized with the provider's components before it is
                // returned; an unknown name yields null.
                provider.findFragment(fqName)?.apply { initialize(provider.components) }
            }
            18 ->
                run {
                    val key = value as ClassKey
                    val deserializer = (captured) as ClassDeserializer
                    val components = deserializer.components
                    // Fictitious-class factories are tried first, and the first non-null class one
                    // creates is returned without reading class data.
                    val factories = components.fictitiousClassFactories.iterator()
                    while (factories.hasNext()) {
                        val created = factories.next().createClass(key.classId)
                        if (created != null) return@run created
                    }
                    val classId = key.classId
                    // Blacklisted ids resolve to null.
                    if (ClassDeserializer.blackList.contains(classId)) return@run null
                    // Class data carried by the key is preferred; otherwise it is looked up, and a
                    // miss yields null.
                    val classData =
                        key.classData
                            ?: components.classDataFinder.findClassData(classId)
                            ?: return@run null
                    val outerClassId = classId.outerClassId()
                    val metadataVersion = classData.metadataVersion
                    val nameResolver = classData.nameResolver
                    val classProto = classData.classProto
                    // A top-level class gets a new context from its package fragment, while a
                    // nested class reuses its outer class's context.
                    val outerContext =
                        if (outerClassId == null) {
                            val packageFqName = classId.packageFqName()
                            // A non-lazy fragment is taken as is; a lazy one must know the class name.
                            val fragment =
                                PackageFragments
                                    .fragmentsOf(components.packageFragmentProvider, packageFqName)
                                    .firstOrNull {
                                        it !is LazyPackageFragment ||
                                            (it.memberScope() as DeserializedMemberScope)
                                                .classNames()
                                                .contains(classId.shortClassName())
                                    } ?: return@run null
                            // The context combines the fragment, name resolver, the class's type
                            // table and version requirement table, and the metadata version.
                            components.createContext(
                                fragment,
                                nameResolver,
                                ProtoTypeTable(classProto.typeTable),
                                VersionTables.create(classProto.versionRequirementTable),
                                metadataVersion,
                                null,
                            )
                        } else {
                            // The outer class is deserialized recursively; if it is not a
                            // DeserializedClass, or its member scope does not list this short
                            // name, null is returned.
                            val outerClass =
                                deserializer.deserializeClass(outerClassId, null) as? DeserializedClass
                                    ?: return@run null
                            if (!outerClass.memberScope().classNames().contains(classId.shortClassName())) {
                                return@run null
                            }
                            outerClass.context
                        }
                    DeserializedClass(outerContext, classProto, nameResolver, metadataVersion, classData.source)
                }
            19 -> {
                value as ClassIdentifier
                captured as LazyPackageFragment
                // Both arguments are only type-checked; the result is always SourceElement.NONE.
                SourceElement.NONE
            }
            // With no check configured, every value counts as saveable and true is returned.
            20 -> {
                (captured as StateRegistry).canBeSavedCheck?.check(value) ?: true
            }
            21 -> {
                val observer = captured as StateObserver
                // The read is recorded under the observer lock against the scope map being
                // observed; with no current scope, the non-null assertion throws
                // NullPointerException.
                synchronized(observer.lock) {
                    val scopeMap = observer.currentMap as ScopeMap
                    val scope = scopeMap.currentScope!!
                    val token = scopeMap.currentToken
                    var reads = scopeMap.currentScopeReads
                    // The current scope's reads map is created on its first read and stored both
                    // as the current map and under the scope in scopeToValues, so later reads in
                    // that scope reuse it.
                    if (reads == null) {
                        reads = ObjectIntMap()
                        scopeMap.currentScopeReads = reads
                        scopeMap.scopeToValues.set(scope, reads)
                    }
                    // The read is recorded with the current token.
                    scopeMap.recordRead(value, token, scope, reads)
                }
                Unit
            }
            // Returns the files the captured filter accepts, or null when the value is not a
            // directory or cannot be listed.
            22 -> {
                ((value) as File).listFiles(captured as FileFilter)
            }
            23 -> {
                // Reads the file's content using the captured charset.
                FileReading.readContent((value) as File, captured as Charset)
            }
            24 -> {
                val from = value as File
                val to = captured as File
                // renameTo reports failure by returning false rather than throwing.
                from.renameTo(to)
            }
            25 -> {
                val view = value as FragmentContainerView
                val fragmentManager = captured as FragmentManager?
                val existing = fragmentManager?.findFragmentById(view.id)
                // The fragment is removed only if a manager exists, holds a fragment for the
                // container's id and has not saved its state, since committing after state is
                // saved throws IllegalStateException; commitNow applies the removal synchronously.
                if (existing != null && !fragmentManager!!.isStateSaved) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.remove(existing)
                    transaction.commitNow()
                }
                Unit
            }
            26 -> {
                val density = value as ScreenDensity
                (captured as LayoutElement)
                    .setDensity(density)
                Unit
            }
            27 -> {
                val supertypes = value as SupertypeSet
                val constructor = captured as TypeConstructorBase
                // The loop checker runs before the supertypes are resolved.
                constructor.loopChecker()
                var candidates: Collection<TypeArgument> = supertypes.allSupertypes
                // An empty supertype set falls back to the default supertype, or to an empty list
                // when there is none.
                if (candidates.isEmpty()) {
                    candidates = constructor.defaultSupertype()?.let { listOf(it) } ?: emptyList()
                }
                val list = (candidates as? List<TypeArgument>) ?: candidates.toList()
                // The list, copied only when the collection is not already a List, has cycles
                // removed before it is stored as resolved.
                supertypes.resolved = constructor.withoutCycles(list)
                Unit
            }
            28 -> {
                val refiner = value as TypeRefiner
                val intersection = captured as IntersectionConstructor
                // changed is set once per mapped type, so any non-empty intersection builds a new
                // constructor from the refined types and refined alternative, while an empty one
                // keeps the original.
                var changed = false
                val refined =
                    intersection.intersectedTypes.map {
                        it.refine(refiner).also { changed = true }
                    }
                val refinedConstructor =
                    if (changed) {
                        val alternative = intersection.alternative?.refine(refiner)
                        refined.isEmpty()
                        // A LinkedHashSet keeps the refined types in order and drops duplicates.
                        val types = LinkedHashSet(refined)
                        types.hashCode()
                        IntersectionConstructor(types).apply { this.alternative = alternative }
                    } else {
                        null
                    }
                (refinedConstructor ?: intersection).createType()
            }
            else -> {
                // A parameter already in the visited set resolves to the default type, so a
                // parameter reached again through its own bounds is not expanded a second time.
                val key = value as ErasureKey
                val parameter = key.typeParameter
                val eraser = captured as LogGenerator
                val attr = key.attributes
                val visited = attr.visitedParameters
                if (visited != null && visited.contains(parameter.original())) {
                    eraser.defaultType(attr)
                } else {
                    val defaultType = parameter.defaultType()
                    // Collects the type parameters reachable from the parameter's default type,
                    // given the current visited set.
                    val collected = LinkedHashSet<TypeParameter>()
                    TypeParameters.collectFromBounds(defaultType, defaultType, collected, visited)
                    // Each collected parameter's type constructor maps to a star projection if it
                    // was already visited, otherwise to a projection computed from its erased
                    // bound.
                    val substitutions =
                        collected.associate { typeParameter ->
                            val projection =
                                if (visited != null && visited.contains(typeParameter)) {
                                    StarProjections.starProjection(typeParameter, attr)
                                } else {
                                    // The erased bound is computed with this parameter added to
                                    // the visited set, so a nested erasure that reaches it again
                                    // takes the default-type branch.
                                    val visitedNow = attr.visitedParameters
                                    ProjectionComputer.compute(
                                        typeParameter,
                                        attr,
                                        eraser,
                                        eraser.erasedBound(
                                            typeParameter,
                                            TypeAttributes.copyDefault(
                                                attr,
                                                0,
                                                false,
                                                if (visitedNow != null) visitedNow + parameter else setOf(parameter),
                                                null,
                                                47,
                                            ),
                                        ),
                                    )
                                }
                            typeParameter.typeConstructor() to projection
                        }
                    // The substitution replaces the collected parameters inside the parameter's
                    // upper bounds.
                    val substitutor = Substitutor(MapSubstitution(substitutions, 1))
                    val upperBounds = parameter.upperBounds
                    val bounds = eraser.substituteBounds(substitutor, upperBounds, attr)
                    // An empty result falls back to the default type, a single bound is returned,
                    // and more than one throws IllegalArgumentException.
                    if (bounds.isNotEmpty()) {
                        if (bounds.size != 1) {
                            throw IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds")
                        }
                        bounds.single()
                    } else {
                        eraser.defaultType(attr)
                    }
                }
            }
        }
}
