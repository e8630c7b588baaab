/*
 * Serves values through a `flagIndex` switch, exposes camcorder profile lookups, and manages one
 * shared `OpenValnoDexAction`. `readFlag` returns an `Any?` whose real type (Boolean, Long, Int or
 * String?) depends on the index, so callers must cast to match. The companion's `getInstance` only
 * reads the shared instance, falling back to a fresh unstored one. `initialize` is the only code
 * here that assigns `OpenValnoDexAction.instance`, and it does so only on a `BalanceLoadedEvent`
 * result.
 */
package app.providers2

import android.content.Context
import android.media.CamcorderProfile
import android.os.Looper
import app.analytics4.AutoContributionsViewState
import app.analytics4.FeatureFlags
import app.config2.ConfigFlags
import app.config3.ComponentGraph
import app.heap.CloseAction
import app.reserved.ReservedStub
import app.ui5.ComponentConfigs
import aj.Clock
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.L2_2
import com.google.android.gms.internal.measurement.M2_2
import com.google.android.gms.internal.measurement.N2_2
import com.google.android.gms.internal.measurement.N3_2
import com.google.android.gms.internal.measurement.O3_2
import com.google.android.gms.internal.measurement.P3_2
import com.google.android.gms.internal.measurement.R2_2
import com.google.android.gms.internal.measurement.T2_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.h4_2
import eo.CoroutineLauncher
import hq.ProcessLifecycleObserver
import pp.ActionResult
import pp.BalanceLoadedEvent
import pp.AutoContributionsEffect
import pp.BlockerAction
import pp.OpenValnoDexAction
import pp.SuspendBlock
import session.SessionLifecycleClient
import sp.ShowCardLockedEffect
import sp.EventSink
import w.ProfileSource
import Ip.Defaults
import rp.ChannelFactory
import yp.Source

/**
 * Reads the measurement flag selected by [flagIndex], answers camcorder profile queries and
 * sets up the shared [OpenValnoDexAction] instance.
 *
 * [initialize] serialises callers through the shared mutex and always unlocks it in a
 * `finally` block, so an exception inside the critical section never leaves it locked.
 */
class ConfigProvider(val flagIndex: Int) :
    FeatureFlags, ProfileSource {

    /**
     * Forwards straight to the static platform API with no caching, so each call queries the
     * device again.
     */
    override fun hasCamcorderProfile(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    override fun getCamcorderProfile(cameraId: Int, quality: Int): CamcorderProfile? {
        return CamcorderProfile.get(cameraId, quality)

    }

    /**
     * Each branch casts the holder's `b()` result, so a holder yielding a different type throws
     * ClassCastException rather than returning a default.
     */
    override fun readFlag(): Any? {
        return when (flagIndex) {
            3 -> {
                val fl_service = AutoContributionsViewState.items
                val flagSource1 = f4_2.b.a.a
                val flagSource = flagSource1 as g4_2
                val toRetrieve = h4_2.a.b()
                toRetrieve as Boolean
            }

            4 -> {
                val fl_service = AutoContributionsViewState.items
                Z3_2.b.get()
                b4_2.g.b() as Boolean
            }

            5 -> {
                val fl_service = AutoContributionsViewState.items
                Z3_2.b.get()
                b4_2.b.b() as Boolean
            }

            // Here and in cases 9, 11, 16, 17 and the else branch, the Long is narrowed with
            // `toInt()`, which keeps only the low 32 bits; for example 4294967297L becomes 1.
            6 -> {
                val fl_service = AutoContributionsViewState.items
                R2_2.b.get()
                (T2_2.j0.b() as Long).toInt()
            }

            7 -> {
                val fl_service = AutoContributionsViewState.items
                val flagSource1 = N3_2.b.a.a
                val flagSource = flagSource1 as O3_2
                val toRetrieve = P3_2.a.b()
                toRetrieve as Boolean
            }

            // Unlike the other branches, case 8 does not read `AutoContributionsViewState.items`
            // first.
            8 -> {
                val flagSource1 = L2_2.b.a.a
                val flagSource = flagSource1 as M2_2
                val toRetrieve = N2_2.a.b()
                toRetrieve as Boolean
            }

            9 -> {
                val fl_service = AutoContributionsViewState.items
                R2_2.b.get()
                (T2_2.n0.b() as Long).toInt()
            }

            // Cases 10, 13 and 14 return the Long unchanged, so their callers must expect Long
            // rather than Int.
            10 -> {
                val fl_service = AutoContributionsViewState.items
                R2_2.b.get()
                T2_2.Q.b() as Long
            }

            11 -> {
                val fl_service = AutoContributionsViewState.items
                R2_2.b.get()
                (T2_2.L.b() as Long).toInt()
            }

            12 -> {
                val fl_service = AutoContributionsViewState.items
                H3_2.b.get()
                J3_2.e.b() as Boolean
            }

            13 -> {
                val fl_service = AutoContributionsViewState.items
                R2_2.b.get()
                T2_2.D.b() as Long
            }

            14 -> {
                val fl_service = AutoContributionsViewState.items
                R2_2.b.get()
                T2_2.k.b() as Long
            }

            // The nullable cast lets a null value through as null, while a non-String value still
            // throws.
            15 -> {
                val fl_service = AutoContributionsViewState.items
                R2_2.b.get()
                T2_2.g.b() as String?
            }

            16 -> {
                val fl_service = AutoContributionsViewState.items
                R2_2.b.get()
                (T2_2.s.b() as Long).toInt()
            }

            17 -> {
                val fl_service = AutoContributionsViewState.items
                R2_2.b.get()
                (T2_2.v.b() as Long).toInt()
            }

            18 -> {
                val fl_service = AutoContributionsViewState.items
                R2_2.b.get()
                T2_2.t0.b() as String?
            }

            else -> {
                // Any `flagIndex` not in 3 to 18, including 0 to 2 and negatives, lands here and
                // yields an Int.
                val fl_service = AutoContributionsViewState.items
                R2_2.b.get()
                (T2_2.U.b() as Long).toInt()
            }
        }
    }

    companion object {

        /**
         * On a thread with no Looper, `myLooper()` returns null, so this is false there as well.
         */
        @JvmStatic
        val isMainThread: Boolean
            get() = Looper.myLooper() == Looper.getMainLooper()

        /**
         * When no shared instance exists, a new one is built but not stored, so two calls before
         * `initialize` succeeds return different objects.
         */
        @JvmStatic
        fun getInstance(): OpenValnoDexAction =
            OpenValnoDexAction.instance ?: OpenValnoDexAction(
                Defaults.mainDispatcher,
                OpenValnoDexAction.mainScope,
                ChannelFactory(CloseAction.dispatcher),
                EventSink.instance,
                Source.instance,
            )
    }

    suspend fun initialize(
        context: Context,
        channelKey: String,
        bindings: ReservedStub,
        isLoggedInSession: Boolean,
    ): ActionResult {
        // The lock is taken before the instance check so that two concurrent callers cannot both
        // see null and both build an instance.
        val mutex = OpenValnoDexAction.mutex
        mutex.lock()
        return try {
            val existing = OpenValnoDexAction.instance
            // Once an instance exists, the arguments of later calls are ignored and the stored
            // instance is returned, wrapped in a success result.
            if (existing != null) {
                BalanceLoadedEvent(existing)
            } else {
                // Any Throwable from setup is returned as an `AutoContributionsEffect` result
                // instead of propagating, and no instance is stored in that case.
                try {
                    val moduleConfig = ComponentConfigs.create(BlockerAction(channelKey))
                    val computationDispatcher = CloseAction.dispatcher
                    val coroutineLauncher = SuspendBlock(2, null)
                    val launcher = CoroutineLauncher
                        .withContext(computationDispatcher, coroutineLauncher) as ProcessLifecycleObserver
                    // The session receives the application context rather than the context passed
                    // in.
                    val systemServices = context.applicationContext
                    val sessionConfig = SessionLifecycleClient()
                    sessionConfig.parent = systemServices
                    sessionConfig.context = OpenValnoDexAction.mainScope
                    sessionConfig.primary = moduleConfig
                    sessionConfig.secondary = launcher
                    val profileStore = ConfigFlags(23)
                    val appFeatures = Clock(26)
                    // Wires the session settings and the two flag objects into one graph, which is
                    // handed to the initializer below.
                    val appStartupInfo = ComponentGraph(
                        sessionConfig,
                        profileStore,
                        appFeatures,
                    )
                    val fallbackDispatcher = ShowCardLockedEffect.instance
                    val initializationResult =
                        fallbackDispatcher.initialize(appStartupInfo, bindings, isLoggedInSession)
                    // Only a `BalanceLoadedEvent` result is cached; any other result is returned
                    // without being stored, so a later call runs the whole setup again.
                    if (initializationResult is BalanceLoadedEvent) {
                        OpenValnoDexAction.instance = initializationResult.value as OpenValnoDexAction
                    }
                    initializationResult
                } catch (e: Throwable) {
                    AutoContributionsEffect(e)
                }
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
