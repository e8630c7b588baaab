/*
 * Acts as one object with many roles: the primary constructor stores a kind number and a payload,
 * and each method casts payload to the one type it needs, so calling a method that doesn't match
 * the stored payload throws ClassCastException. One group appends ASN.1 tag, length and contents
 * octets to a ByteArrayOutputStream payload, and companion helpers predict the same byte counts.
 * Other groups build analytics people messages, compute fling position, velocity and duration,
 * create Gson instances reflectively, write binder parcels, merge ticket metadata, cache regex
 * patterns and move a drawing transform. parsePathNodes reads SVG path text with its own float
 * parser and turns each command into Z0 nodes.
 */
package app.core

import android.content.Context
import android.os.Message
import android.os.Parcel
import android.util.Log
import android.widget.EditText
import androidx.work.impl.WorkDatabase
import com.google.gson.JsonIOException
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.statements.ui.C2
import org.json.JSONException
import org.json.JSONObject
import app.analytics4.l0_2

/**
 * kind is read only by n0 and x to pick a branch; the other methods rely on the payload type
 * alone, so a caller must build the instance through the constructor whose payload matches the
 * methods it will call.
 */
class Renderer private constructor(val kind: Int, var payload: Any?) :
    Lj.p_2, Jj.u_2, Jj.o_2, Xm.s_2, Rk.b_2, Rg.j_2, Vn.a_2, a0.D_2 {

    /**
     * Kind 0, with the payload made from the text field by K3.c_2.
     */
    constructor(text: EditText) : this(0, K3.c_2(text))
    /**
     * The flag argument is dropped, and payload starts out null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 3 holding the database as payload.
     */
    constructor(workDatabase: WorkDatabase) : this(3, workDatabase)
    /**
     * Kind 28 for the fling methods k, n, r and u, which all cast payload to the H2.e_2 built
     * here.
     */
    constructor(density: J1.c_2) : this(28, null) {
        val friction = Z.Q_2.a
        val calculator = H2.e_2()
        calculator.a = friction
        val densityValue = density.b()
        // Scales the density by fixed factors; for example, a density of 2.0 gives 2 × 386.0878 ×
        // 160 × 0.84 ≈ 103780.4.
        calculator.b = densityValue * 386.0878f * 160.0f * 0.84f
        payload = calculator
    }

    /**
     * Kinds 7 and 9 get fixed starting objects; every other kind gets its own executor.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            7 -> {
                payload = Lr.s_2(Lr.u_2.a, 0, 0)
            }
            9 -> {
                payload = Mr.b_2(false, 0)
            }
            else -> {
                // submit casts payload to ExecutorService, so only instances built through this
                // branch, or given an executor directly, can run its tasks; a single-thread
                // executor runs them one at a time in submission order.
                payload = Executors.newSingleThreadExecutor()
            }
        }
    }

    /**
     * The dispatcher argument is not stored; only source becomes payload.
     */
    constructor(ioDispatcher: CoroutineDispatcher, source: fr.b_2) : this(12, source)

    constructor(userActionProcessorInMemoryDataSource: aq.s_2) : this(18, userActionProcessorInMemoryDataSource)

    /**
     * client is dropped; n0's non-21 branch later reads the request back from payload as Wg.a_2.
     */
    constructor(client: Wg.e_2, request: Wg.a_2) : this(23, request)

    /**
     * Kind 17 wraps the string in an AtomicReference so that f and getVersion can replace and read
     * it across threads.
     */
    constructor(s1: String) : this(17, AtomicReference(s1))

    /**
     * Same as the primary constructor with the arguments swapped, for callers that pass the value
     * first.
     */
    constructor(value: Any?, kind: Int) : this(kind, value)

    /**
     * Kind 19 keeps only the store, which collectTicketMetadata reads; clock is dropped.
     */
    constructor(store: Sp.e_2, clock: oj.b_2) : this(19, store)

    /**
     * Writes an identifier octet: x carries the class and constructed bits, and v is the tag
     * number, which uses one octet below 31 and otherwise the high-tag-number form.
     */
    @Throws(IOException::class)
    fun writeIdentifier(x: Int, v: Int) {
        if (v < 31) {
            writeByte(x or v)
        } else {
            // Six bytes are enough for the leading octet plus up to five base-128 digits of a
            // 32-bit value.
            val buf = ByteArray(6)
            var n = 5
            // Base-128 digits fill the buffer from the end; only the last one has bit 128 clear,
            // which marks where the tag number ends.
            buf[n] = (v and 127).toByte()
            var v2 = v
            while (v2 > 127) {
                v2 = v2 ushr 7
                buf[--n] = ((v2 and 127) or 128).toByte()
            }
            // For example, v = 200 gives buf[5] = 72, buf[4] = 129, buf[3] = x or 31, and writes
            // those three bytes in that order.
            buf[--n] = (x or 31).toByte()
            writeBytes(n, 6 - n, buf)
        }
    }

    /**
     * Every encoder method ends up here or in writeByte, so payload must be a
     * ByteArrayOutputStream.
     */
    @Throws(IOException::class)
    fun writeBytes(offset: Int, length: Int, buf: ByteArray) {
        (payload as ByteArrayOutputStream).write(buf, offset, length)
    }

    /**
     * Definite-length form: an optional identifier octet, the length octets, then the raw content,
     * matching the count given by lengthOfEncoding.
     */
    @Throws(IOException::class)
    fun writeEncoding(tag: Int, withTag: Boolean, buf: ByteArray) {
        writeTag(tag, withTag)
        writeLength(buf.size)
        writeBytes(0, buf.size, buf)
    }

    /**
     * Indefinite-length form: the length octet 128 opens the contents, each element is encoded in
     * place, and two zero bytes close it, so no length has to be computed first.
     */
    @Throws(IOException::class)
    fun writeConstructedEncoding(withTag: Boolean, tag: Int, elements: Array<Xo.e_2>) {
        writeTag(tag, withTag)
        writeByte(128)
        writeElements(elements)
        writeByte(0)
        writeByte(0)
    }

    @Throws(IOException::class)
    fun writeElements(elements: Array<Xo.e_2>) {
        for (e in elements) {
            // Each element's d() encodes itself into this same renderer, so the nested encodings
            // are appended in array order.
            e.d().b(this, true)
        }
    }

    @Throws(IOException::class)
    fun writePrimitives(primitives: Array<Xo.p_2>) {
        for (i in primitives) {
            i.b(this, true)
        }
    }

    /**
     * Hands this renderer's ByteArrayOutputStream to a Xo.Q_2.
     */
    fun derSubStream(): Xo.Q_2 {
        return Xo.Q_2(payload as ByteArrayOutputStream, 27)
    }

    /**
     * When z is false the identifier octet is skipped and only what the caller writes next reaches
     * the stream.
     */
    @Throws(IOException::class)
    fun writeTag(i: Int, z: Boolean) {
        if (z) {
            writeByte(i)
        }
    }

    fun dlSubStream(): Xo.c0_2 {
        return Xo.c0_2(payload as ByteArrayOutputStream, 27)
    }

    /**
     * ByteArrayOutputStream.write(int) keeps only the low 8 bits of i.
     */
    @Throws(IOException::class)
    fun writeByte(i: Int) {
        (payload as ByteArrayOutputStream).write(i)
    }

    /**
     * Short form for lengths below 128; otherwise long form: one octet holding 0x80 or'd with the
     * count, followed by the length in big-endian bytes.
     */
    @Throws(IOException::class)
    fun writeLength(v: Int) {
        if (v < 128) {
            writeByte(v)
        } else {
            val b = ByteArray(5)
            var i = 5
            var x = v
            do {
                // Fills from the end, so the bytes come out most significant first.
                b[--i] = x.toByte()
                x = x ushr 8
            } while (x != 0)
            // For example, v = 300 stores 0x2C then 0x01, leaves i at 2, sets b[2] = 0x82, and
            // writes 0x82 0x01 0x2C.
            b[--i] = (0x80 or (4 - i)).toByte()
            writeBytes(i, 5 - i, b)
        }
    }

    /**
     * Serializes value with a writer built from the four settings held in the Xi.d_2 payload, and
     * returns the collected text.
     */
    fun encode(value: Any?): String {
        val w = StringWriter()
        try {
            val c = payload as Xi.d_2
            val jsonWriter = Xi.e_2(w, c.a, c.b, c.c, c.d)
            jsonWriter.h(value)
            jsonWriter.j()
            jsonWriter.b.flush()
        } catch (e: IOException) {
        }
        return w.toString()
    }

    /**
     * Reads ticket fields, then tags, each on the store's own dispatcher, and merges them into one
     * ordered map with fields first.
     */
    suspend fun collectTicketMetadata(): Map<String, Any?>? {
        val store = payload as Sp.e_2
        val fields: Map<*, *>? = withContext(store.b) { store.readTicketFields() }
        val tagStore = payload as Sp.e_2
        val tags: List<*>? = withContext(tagStore.b) { tagStore.readTags() }
        val map = LinkedHashMap<String, Any?>()
        if (fields != null && fields.isNotEmpty()) {
            val fieldMap = LinkedHashMap<String, Any?>()
            for ((key, value) in fields) {
                // Each key must be a String or the cast throws; for example, key "123" with value
                // "x" becomes "zen:ticket_field:123" → "x".
                fieldMap[String.format("zen:ticket_field:%s", key as String)] = value
            }
            map.putAll(fieldMap)
        }
        if (tags != null && tags.isNotEmpty()) {
            val tagMap = LinkedHashMap<String, Any?>()
            if (tags.isNotEmpty()) {
                // All tags collapse into one comma-joined value, so [a, b] becomes "a,b".
                tagMap["zen:ticket:tags"] = tags.joinToString(",")
            }
            map.putAll(tagMap)
        }
        // Returns null rather than an empty map; hasTicketMetadataChanged treats null as nothing
        // to compare.
        if (map.isEmpty()) return null
        return map
    }

    /**
     * Looks up the compiled pattern in the Tj.a_2 cache inside the Bo.p_2 payload and compiles it
     * on a miss; the lock is held only around the get and the put.
     */
    fun getPatternForRegex(s: String): Pattern {
        val b = payload as Bo.p_2
        val cached = synchronized(b) { (b.c as Tj.a_2).get(s) } as Pattern?
        if (cached == null) {
            // An invalid regex throws PatternSyntaxException here, and nothing is cached for it.
            val compiled = Pattern.compile(s)
            val cache = payload as Bo.p_2
            synchronized(cache) { (cache.c as Tj.a_2).put(s, compiled) }
            return compiled
        }
        return cached
    }

    /**
     * Sends an "$add" people update for one property unless c.f() is true; for example,
     * increment("logins", 1.0) sends {"$add": {"logins": 1.0}} plus the identity fields from
     * peopleMessage.
     */
    fun increment(a: String, b: Double) {
        val c = payload as Kl.n_2
        if (!c.f()) {
            val s = HashMap<String, Any>()
            s.put(a, b)
            if (!c.f()) {
                val json = JSONObject(s as Map<*, *>)
                try {
                    Kl.n_2.a(c, peopleMessage(json, "\$add"))
                } catch (e: JSONException) {
                    // A JSON failure is logged and the update is dropped; no exception reaches the
                    // caller.
                    C2.d("MixpanelAPI.API", "Exception incrementing properties", e)
                }
            }
        }
    }

    /**
     * Shrinks the area by the four insets and shifts the transform origin by (left, top) so that
     * later drawing lands inside the inset area.
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val j = payload as Og.e_2
        val transform = j.r()
        // j.u() packs the width's float bits in the high 32 bits and the height's in the low 32
        // bits; for example, 100×50 inset by (10, 5, 10, 5) becomes 80×40.
        val width = Float.fromBits((j.u() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((j.u() and 0xFFFFFFFFL).toInt()) - (bottom + top)
        val widthBits = width.toRawBits()
        val heightBits = height.toRawBits()
        val u = widthBits.toLong() shl 32 or (heightBits.toLong() and 0xffffffffL)
        // A negative or NaN width or height goes to T0.A_2.a before the new size is stored.
        if (!((Float.fromBits((u shr 32).toInt()) >= 0.0f) && (Float.fromBits((u and 0xffffffffL).toInt()) >= 0.0f))) {
            T0.A_2.a("Width and height must be greater than or equal to zero")
        }
        j.F(u)
        // The translate comes after the size update, so the origin moves by the left and top
        // insets only.
        transform.p(left, top)
    }

    /**
     * Wraps an l0_2 task in a FutureTask so the caller can wait for it or cancel it, and queues it
     * on the executor payload.
     */
    fun submit(context: Context, url: String, eventListener: I.g_2): FutureTask<*> {
        val future = FutureTask(l0_2(context, url, eventListener))
        (payload as ExecutorService).execute(future)
        return future
    }

    /**
     * Picks a transform from "settings_version" and applies it with the oj.b_2 payload; getInt
     * throws JSONException when the key is missing.
     */
    fun parseSettings(json: JSONObject): Qi.b_2 {
        val version = json.getInt("settings_version")
        val transform: Qi.c_2
        // Only version 3 gets lh.u_2; any other version is logged and parsed by jk.a_2 instead.
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version $version. Using default settings values.", null)
            transform = jk.a_2(13)
        } else {
            transform = lh.u_2(13)
        }
        return transform.e(payload as oj.b_2, json)
    }

    /**
     * The pivot packs x's float bits in the high 32 bits and y's in the low 32 bits.
     */
    fun rotate(degrees: Float, pivot: Long) {
        val transform = (payload as Og.e_2).r()
        val x = (pivot shr 32).toInt()
        val y = (pivot and 0xffffffffL).toInt()
        // Translate to the pivot, rotate, then translate back, so the rotation turns around the
        // pivot instead of the origin; changing the order moves the result.
        transform.p(Float.fromBits(x), Float.fromBits(y))
        transform.d(degrees)
        transform.p(-Float.fromBits(x), -Float.fromBits(y))
    }

    /**
     * Uses the same pivot packing and the same translate, apply, translate-back order as rotate,
     * so scaling is centered on the pivot.
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val transform = (payload as Og.e_2).r()
        val x = (pivot shr 32).toInt()
        val y = (pivot and 0xffffffffL).toInt()
        transform.p(Float.fromBits(x), Float.fromBits(y))
        transform.c(scaleX, scaleY)
        transform.p(-Float.fromBits(x), -Float.fromBits(y))
    }

    /**
     * Wraps one key and value and passes them to setProperties; with org.json, a null value
     * removes the key, so an empty object goes on.
     */
    fun setProperty(value: Any?, str: String) {
        val c = payload as Kl.n_2
        if (!c.f()) {
            try {
                val properties = JSONObject().put(str, value)
                setProperties(properties)
            } catch (e: JSONException) {
                C2.d("MixpanelAPI.API", "set", e)
            }
        }
    }

    /**
     * Starts from a JSONObject built from c.h and overlays every key of properties, so incoming
     * keys replace earlier ones of the same name before the "$set" message is sent.
     */
    fun setProperties(properties: JSONObject) {
        val c = payload as Kl.n_2
        if (!c.f()) {
            try {
                val s = JSONObject(c.h)
                val keys = properties.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    s.put(key, properties.get(key))
                }
                Kl.n_2.a(c, peopleMessage(s, "\$set"))
            } catch (e: JSONException) {
                // Failures are logged and the update is dropped.
                C2.d("MixpanelAPI.API", "Exception setting people properties", e)
            }
        }
    }

    /**
     * Returns true as soon as one current entry is missing from previous or differs from it; a
     * null previous therefore counts as changed whenever any metadata exists.
     */
    suspend fun hasTicketMetadataChanged(previous: Map<*, *>?): Boolean {
        val checkedMap = collectTicketMetadata() ?: return false
        if (checkedMap.isEmpty()) return false
        // Only current keys are checked, so keys found only in previous don't count; for example,
        // previous {a:1, c:3} against current {a:1} gives false.
        for ((key, value) in checkedMap) {
            if (previous?.get(key) == value) continue
            return true
        }
        return false
    }

    /**
     * Always returns 0.
     */
    override fun a(): Float {
        return 0f
    }

    /**
     * Builds the envelope for a people update: the operation key s maps to value, next to the
     * token, the current time in milliseconds and the identity fields read from c.g.
     */
    fun peopleMessage(value: Any?, s: String): JSONObject {
        val json = JSONObject()
        val identity = (payload as Kl.n_2).g
        // Each identity read loads c.g through d() first if its flag i is false, under the
        // object's lock, so values are never read before loading.
        val distinctId = synchronized(identity) {
            if (!identity.i) {
                identity.d()
            }
            identity.l
        }
        val c = payload as Kl.n_2
        val deviceIdentity = c.g
        val deviceId = synchronized(deviceIdentity) {
            if (!deviceIdentity.i) {
                deviceIdentity.d()
            }
            deviceIdentity.m
        }
        // s is the operation name, such as "$set" or "$add", and value is its body.
        json.put(s, value)
        json.put("\$token", c.e)
        json.put("\$time", System.currentTimeMillis())
        val persistedIdentity = c.g
        val hadPersistedDistinctId = synchronized(persistedIdentity) {
            if (!persistedIdentity.i) {
                persistedIdentity.d()
            }
            persistedIdentity.n
        }
        json.put("\$had_persisted_distinct_id", hadPersistedDistinctId)
        if (deviceId != null) {
            json.put("\$device_id", deviceId)
        }
        // The distinct id fills both "$distinct_id" and "$user_id"; both are left out when it is
        // null, as is "$device_id" when the device id is null.
        if (distinctId != null) {
            json.put("\$distinct_id", distinctId)
            json.put("\$user_id", distinctId)
        }
        json.put("\$mp_metadata", c.j.a(false))
        return json
    }

    /**
     * Every method in this class that returns Xm.s_2 ignores its arguments and returns this
     * unchanged; only build produces a result, the On.b_2 held in payload.
     */
    override fun b(substitution: an.t_2): Xm.s_2 {
        return this
    }

    /**
     * Moves the transform's origin by (dx, dy).
     */
    fun translate(dx: Float, dy: Float) {
        (payload as Og.e_2).r().p(dx, dy)
    }

    /**
     * payload must already hold the finished On.b_2; nothing is built here.
     */
    override fun build(): Xm.t_2 {
        return payload as On.b_2
    }

    override fun c(type: Mn.y_2): Xm.s_2 {
        return this
    }

    override fun d(list: List<*>?): Xm.s_2 {
        return this
    }

    /**
     * For a Xm.e_2 value, takes each supertype from g.q().k(), resolves its b0().j()?.a() to a
     * Xm.e_2 and maps it through the Wm.n_2 payload's f; any supertype without such a result is
     * left out.
     */
    override fun e(value: Any?): Iterable<*> {
        val g = value as Xm.e_2
        val s = payload as Wm.n_2
        return (g.q().k() as Collection<Mn.y_2>).mapNotNull { supertype ->
            (supertype.b0().j()?.a() as? Xm.e_2)?.let { i -> s.f(i) }
        }
    }

    /**
     * Replaces the version held since the kind 17 constructor; getVersion reads it back.
     */
    override fun f(s: String) {
        (payload as AtomicReference<String>).set(s)
    }

    override fun g(name: vn.f_2): Xm.s_2 {
        return this
    }

    override fun getVersion(): String = (payload as AtomicReference<String>).get()

    override fun h(kind: Int): Xm.s_2 {
        return this
    }

    override fun i(): Xm.s_2 {
        return this
    }

    override fun j(additionalAnnotations: Ym.h_2): Xm.s_2 {
        return this
    }

    /**
     * Velocity at a point in a fling: playTimeNanos is cut to whole milliseconds, for example
     * 1,999,999 ns becomes 1 ms, and then divided by the fling duration to get progress.
     */
    override fun k(velocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        // info.a gives the direction sign, info.b the distance and info.c the duration in
        // milliseconds.
        val info = (payload as H2.e_2).b(velocity)
        val duration = info.c
        // A zero duration counts as finished, with progress 1.
        val spline = Z.b_2.a(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f)
        // The spline slope times distance over the duration is per millisecond, and the factor
        // 1000 turns it into per second.
        return Math.signum(info.a) * spline.b * info.b / duration * 1000.0f
    }

    override fun l(): Xm.s_2 {
        return this
    }

    override fun m(): Xm.s_2 {
        return this
    }

    /**
     * Position at a point in a fling: initialValue plus the signed distance times the spline's
     * position value at that progress; for example, a distance of 100 with a spline value of 0.5
     * adds 50.
     */
    override fun n(initialValue: Float, velocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (payload as H2.e_2).b(velocity)
        val duration = info.c
        val progress = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
        return Math.signum(info.a) * info.b * Z.b_2.a(progress).a + initialValue
    }

    /**
     * Makes a binder call: kind 21 sends the Sg.n_2 payload, and every other kind sends the Wg.a_2
     * request along with a listener that wraps completion.
     */
    override fun n0(client: Any?, completion: Any?) {
        val callback = completion as Eh.h_2
        when (kind) {
            21 -> {
                val proxy: com.google.android.gms.internal.measurement.x_2 = (client as Ug.c_2).m() as Ug.a_2
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(proxy.h)
                gh.b_2.b(parcel, payload as Sg.n_2)
                try {
                    // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting for the
                    // remote side.
                    proxy.g.transact(1, parcel, null, 1)
                } finally {
                    // The parcel is recycled even if transact throws; in that case callback.b is
                    // never reached.
                    parcel.recycle()
                }
                // Completion is reported with null right after the one-way send, not after any
                // reply.
                callback.b(null)
            }
            else -> {
                val input = client as Wg.f_2
                // The listener wraps the callback, so in this branch the remote side reports
                // completion through it.
                val listener = Wg.d_2(1, callback)
                val proxy: com.google.android.gms.internal.measurement.x_2 = input.m() as Wg.c_2
                val request = payload as Wg.a_2
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(proxy.h)
                gh.b_2.c(parcel, listener)
                gh.b_2.b(parcel, request)
                // A null binder goes in the slot after the request.
                parcel.writeStrongBinder(null)
                proxy.b(2, parcel)
            }
        }
    }

    override fun o(): Xm.s_2 {
        return this
    }

    override fun p(owner: Xm.e_2): Xm.s_2 {
        return this
    }

    override fun q(): Xm.s_2 {
        return this
    }

    /**
     * Fling duration: the exponential gives seconds, times 1000 gives milliseconds, truncated to a
     * Long and then scaled to nanoseconds; for example, 0.25 s becomes 250 ms, then 250,000,000
     * ns.
     */
    override fun r(velocity: Float): Long {
        return (Math.exp((payload as H2.e_2).c(velocity) / (Z.H_2.a - 1.0)) * 1000.0).toLong() * 1000000L
    }

    override fun s(): Xm.s_2 {
        return this
    }

    override fun t(visibility: Xm.n_2): Xm.s_2 {
        return this
    }

    /**
     * Final resting position of a fling: initialValue plus the signed total distance, where the
     * distance grows exponentially with the calculator's c(velocity) and scales with friction
     * times the density factor.
     */
    override fun u(initialValue: Float, velocity: Float): Float {
        val calculator = payload as H2.e_2
        val c = calculator.c(velocity)
        val rate = Z.H_2.a.toDouble()
        val distanceScale = (calculator.a * calculator.b).toDouble()
        val distance = (Math.exp(rate / (rate - 1.0) * c) * distanceScale).toFloat()
        return Math.signum(velocity) * distance + initialValue
    }

    override fun v(modality: Int): Xm.s_2 {
        return this
    }

    override fun w(): Xm.s_2 {
        return this
    }

    /**
     * Creates an instance for deserialization, the way chosen by kind: 4 uses Lj.u_2.a on a Class,
     * 5 builds an EnumMap, and any other kind calls a stored no-argument Constructor.
     */
    override fun x(): Any? {
        when (kind) {
            4 -> {
                val c = payload as Class<*>
                return try {
                    // Any failure is wrapped in a RuntimeException whose message names the class.
                    Lj.u_2.a.a(c)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of $c. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
            5 -> {
                val t = payload as Type
                // payload must be a ParameterizedType, and its first type argument a Class, which
                // becomes the EnumMap's key type; anything else throws JsonIOException.
                if (t !is ParameterizedType) {
                    throw JsonIOException("Invalid EnumMap type: $t")
                }
                val type = t.actualTypeArguments[0]
                @Suppress("UNCHECKED_CAST")
                return if (type is Class<*>) {
                    EnumMap<Nothing, Any>(type as Class<Nothing>)
                } else {
                    throw JsonIOException("Invalid EnumMap type: $t")
                }
            }
            else -> {
                val r = payload as Constructor<*>
                return try {
                    r.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + Oj.c_2.b(r) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // Unwraps InvocationTargetException, so the constructor's own exception
                    // becomes the cause.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + Oj.c_2.b(r) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson " + "2.10.1" + "). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun lengthOfEncoding(length: Int, withTag: Boolean): Int {
            return lengthOfLength(length) + (if (withTag) 1 else 0) + length
        }

        @JvmStatic
        fun lengthOfTagNumber(x: Int): Int {
            if (x < 31) {
                return 1
            }
            var v = x
            var i = 2
            while ((v ushr 7).also { v = it } != 0) {
                i++
            }
            return i
        }

        @JvmStatic
        fun lengthOfLength(v: Int): Int {
            if (v < 128) return 1
            var v = v
            var i = 2
            while ((v ushr 8).also { v = it } != 0) {
                i++
            }
            return i
        }

        @JvmStatic
        fun identifyPeople(a: Renderer, s: String) {
            val c = a.payload as Kl.n_2
            // The nested lock is the same object; JVM monitors are reentrant, so the inner block
            // doesn't block itself.
            synchronized(c.g) {
                val g = c.g
                synchronized(g) {
                    if (!g.i) g.d()
                    // The id is stored and then saved through g.j(), after g.d() has loaded the
                    // current state if it wasn't loaded yet.
                    g.l = s
                    g.j()
                }
            }
            val description = Kl.e_2(s, c.e)
            val handler = c.b
            val message = Message.obtain()
            // what = 4 and an object holding the id and the c.e token are passed on through
            // handler.a.b.
            message.what = 4
            message.obj = description
            handler.a.b(message)
        }

        // Parses SVG path data into path nodes; the holder's payload is the growable float buffer for arguments.
        @JvmStatic
        fun parsePathNodes(holder: Renderer, s: String): ArrayList<Any> {
            // holder.payload must already hold a FloatArray with at least one slot; it is reused
            // as the argument buffer and replaced by a larger one when it fills.
            val nodes = ArrayList<Any>()
            var end = s.length
            var index = 0
            // Characters up to ' ', including control characters, count as whitespace and are
            // trimmed from both ends.
            while (index < end && s[index] <= ' ') index++
            while (end > index && s[end - 1] <= ' ') end--
            var count = 0
            while (index < end) {
                var next = 0
                var command = '\u0000'
                // Find the next command letter; 'e' belongs to exponents and is skipped
                while (true) {
                    next = index + 1
                    command = s[index]
                    val lower = command.code or 0x20
                    // The product is at most zero only for codes from 97 to 122, so each letter,
                    // upper or lower case, counts as a command except 'e' or 'E'; digits, signs
                    // and dots before a command are skipped.
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                        break
                    }
                    // Running out of text without a letter leaves command empty, and the outer
                    // loop then ends.
                    if (next >= end) {
                        command = '\u0000'
                        break
                    }
                    index = next
                }
                if (command != '\u0000') {
                    // Close commands ('z', 'Z') take no arguments, so the argument loop is skipped
                    // for them.
                    if ((command.code or 0x20) != 122) {
                        count = 0
                        while (true) {
                            if (next < end && s[next] <= ' ') {
                                next++
                                continue
                            }
                            // stored is how many values are already in the buffer before this
                            // number.
                            val stored = count
                            // Result packs the end index in the high 32 bits and the float bits (NaN if none) in the low 32 bits
                            val packed: Long = run parse@{
                                // NaN in the low bits means no number here, and it ends the
                                // argument list.
                                if (next == end) {
                                    return@parse (next.toLong() shl 32) or (java.lang.Float.floatToRawIntBits(Float.NaN).toLong() and 0xffffffffL)
                                }
                                var c = s[next]
                                val negative = c == '-'
                                var start: Int
                                if (negative) {
                                    start = next + 1
                                    if (start == end) {
                                        return@parse (start.toLong() shl 32) or (java.lang.Float.floatToRawIntBits(Float.NaN).toLong() and 0xffffffffL)
                                    }
                                    c = s[start]
                                    // Converted to Char, a negative difference wraps to a large
                                    // value, so this test is true for anything other than '0' to
                                    // '9'; a '-' must be followed by a digit or a dot.
                                    if ((c.code - 48).toChar() >= '\n' && c != '.') {
                                        return@parse (start.toLong() shl 32) or (java.lang.Float.floatToRawIntBits(Float.NaN).toLong() and 0xffffffffL)
                                    }
                                } else {
                                    start = next
                                }
                                val fullLength = s.length
                                var signBits = 0L
                                var pos = start
                                var mantissa = 0L
                                // Integer digits build up the mantissa, and digits counts how many
                                // were read.
                                while (pos != end) {
                                    val digit = c.code - 48
                                    if (digit.toChar() >= '\n') {
                                        break
                                    }
                                    mantissa = mantissa * 10L + digit
                                    if (++pos < fullLength) {
                                        c = s[pos]
                                        continue
                                    }
                                    c = '\u0000'
                                }
                                var digits = pos - start
                                var fracEnd: Int
                                val fracStart: Int
                                var exponent = 0
                                if (pos != end && c == '.') {
                                    fracStart = pos + 1
                                    fracEnd = fracStart
                                    // Four UTF-16 digits at a time, packed into one long
                                    while (end - fracEnd >= 4) {
                                        val chars = s[fracEnd].code.toLong() or (s[fracEnd + 1].code.toLong() shl 16) or
                                            (s[fracEnd + 2].code.toLong() shl 32) or (s[fracEnd + 3].code.toLong() shl 48)
                                        // A group that contains any non-digit gives -1 and falls
                                        // through to the digit-by-digit loop below.
                                        val shifted = chars - 13511005043687472L
                                        val group = if ((((chars + 19703549022044230L) or shifted) and 0x7f007f007f007fL.inv()) != 0L) {
                                            -1
                                        } else {
                                            ((shifted * 281475406208040961L) ushr 48).toInt()
                                        }
                                        if (group < 0) {
                                            break
                                        }
                                        mantissa = mantissa * 10000L + group
                                        fracEnd += 4
                                    }
                                    var fracChar = '\u0000'
                                    var hasChar: Boolean
                                    if (fracEnd < fullLength) {
                                        fracChar = s[fracEnd]
                                        hasChar = true
                                    } else {
                                        hasChar = false
                                    }
                                    // Reaching the end of the string is treated as a zero char,
                                    // which fails the digit test and ends the fraction.
                                    while (true) {
                                        if (hasChar) {
                                            if (fracEnd != end) {
                                                val digit = fracChar.code - 48
                                                if (digit.toChar() < '\n') {
                                                    mantissa = mantissa * 10L + digit
                                                    if (++fracEnd < fullLength) {
                                                        fracChar = s[fracEnd]
                                                        hasChar = true
                                                        continue
                                                    }
                                                    hasChar = false
                                                    continue
                                                }
                                            }
                                            // exponent becomes minus the number of fraction
                                            // digits; for example, "12.345" gives mantissa 12345,
                                            // 5 digits and exponent -3.
                                            exponent = fracStart - fracEnd
                                            digits -= exponent
                                            c = fracChar
                                            break
                                        }
                                        fracChar = '\u0000'
                                        hasChar = true
                                    }
                                } else {
                                    fracStart = pos
                                    fracEnd = fracStart
                                    exponent = 0
                                }
                                // No digits on either side of the dot, as in "-." or ".", returns
                                // NaN with the position after the dot.
                                if (digits != 0) {
                                    var expEnd: Int
                                    var expValue: Int
                                    // Reads an 'e' or 'E' exponent with an optional sign; for
                                    // example, "1.5e3" gives mantissa 15 and exponent -1 + 3 = 2.
                                    if ((c.code or 0x20) == 101) {
                                        expEnd = fracEnd + 1
                                        val sign = if (expEnd < fullLength) s[expEnd] else '\u0000'
                                        val expNegative = sign == '-'
                                        if (expNegative || sign == '+') {
                                            expEnd = fracEnd + 2
                                        }
                                        var expChar = s[expEnd].code
                                        expValue = 0
                                        while (expEnd != end) {
                                            expChar -= 48
                                            if (expChar.toChar() >= '\n') {
                                                break
                                            }
                                            // Digits past 1024 stop being added, which keeps a
                                            // long exponent from overflowing an Int.
                                            if (expValue < 1024) {
                                                expValue = expValue * 10 + expChar
                                            }
                                            expEnd++
                                            expChar = if (expEnd < fullLength) s[expEnd].code else 0
                                        }
                                        if (expNegative) {
                                            expValue = -expValue
                                        }
                                        exponent += expValue
                                    } else {
                                        expEnd = fracEnd
                                        expValue = 0
                                    }
                                    val truncated: Boolean
                                    // Leading zeros and dots are not counted; only if more than 19
                                    // real digits remain is the mantissa re-read with the extra
                                    // digits moved into the exponent.
                                    if (digits > 19) {
                                        var zeroChar = s[start]
                                        var zeroIndex = start
                                        while (expEnd != end && (zeroChar == '0' || zeroChar == '.')) {
                                            if (zeroChar == '0') {
                                                digits--
                                            }
                                            zeroIndex++
                                            zeroChar = if (zeroIndex < fullLength) s[zeroIndex] else '\u0000'
                                        }
                                        if (digits > 19) {
                                            // Keep only as many leading digits as fit; the rest shift the exponent
                                            var digitChar = s[start]
                                            mantissa = 0L
                                            // Digits are added only while the mantissa is below
                                            // 10^18, so it keeps at most 19 digits and cannot
                                            // overflow.
                                            while (start != pos && java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0) {
                                                mantissa = mantissa * 10L + (digitChar.code - 48)
                                                digitChar = if (++start < fullLength) s[start] else '\u0000'
                                            }
                                            if (java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) >= 0) {
                                                // Integer digits that were left out each raise the
                                                // exponent by one.
                                                exponent = expValue + (pos - start)
                                            } else {
                                                var fracDigit = s[fracStart].code
                                                var fracIndex = fracStart
                                                while (fracIndex != fracEnd && java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0) {
                                                    fracDigit -= 48
                                                    mantissa = mantissa * 10L + fracDigit
                                                    if (++fracIndex < fullLength) {
                                                        fracDigit = s[fracIndex].code
                                                        continue
                                                    }
                                                    fracDigit = 0
                                                }
                                                // Only the fraction digits actually used lower the
                                                // exponent.
                                                exponent = expValue + (fracStart - fracIndex)
                                            }
                                            truncated = true
                                        } else {
                                            truncated = false
                                        }
                                    } else {
                                        truncated = false
                                    }
                                    val position: Long
                                    val bits: Int
                                    // For example, "12.5" gives mantissa 125 and exponent -1, so
                                    // the result is 125f divided by powers[1].
                                    if (-10 <= exponent && exponent < 11 && !truncated && java.lang.Long.compareUnsigned(mantissa, 16777216L) <= 0) {
                                        // Exact fast path: mantissa fits a float and the power of ten is exact
                                        val f = mantissa.toFloat()
                                        val powers = Z0.b_2.a
                                        var result = if (exponent < 0) f / powers[-exponent] else f * powers[exponent]
                                        if (negative) {
                                            result = -result
                                        }
                                        position = expEnd.toLong() shl 32
                                        bits = java.lang.Float.floatToRawIntBits(result)
                                    } else if (mantissa == 0L) {
                                        position = expEnd.toLong() shl 32
                                        bits = java.lang.Float.floatToRawIntBits(if (negative) -0.0f else 0.0f)
                                    } else if (-126 <= exponent && exponent < 128) {
                                        // Multiplies by a 64-bit power of ten and rounds; ambiguous cases fall back to parseFloat
                                        val power = Z0.b_2.b[exponent + 325]
                                        // Normalizing puts the mantissa's top bit at bit 63 before
                                        // the 64×64-bit high-half product is put together from
                                        // 32-bit pieces.
                                        val leadingZeros = java.lang.Long.numberOfLeadingZeros(mantissa)
                                        val normalized = mantissa shl leadingZeros
                                        val low = normalized and 0xffffffffL
                                        val high = normalized ushr 32
                                        val powerLow = power and 0xffffffffL
                                        val powerHigh = power ushr 32
                                        val cross = powerHigh * low
                                        val product = high * powerHigh +
                                            ((high * powerLow + ((low * powerLow) ushr 32) + (cross and 0xffffffffL)) ushr 32) +
                                            (cross ushr 32)
                                        val upperBit = (product ushr 63).toInt()
                                        val significand = product ushr (upperBit + 9)
                                        var binaryShift = leadingZeros + (upperBit xor 1)
                                        val lowBits = product and 0x1ffL
                                        // Low bits of all ones, or of zero with an odd halfway
                                        // pattern, mean the rounding cannot be decided from this
                                        // product, and the text goes to Float.parseFloat.
                                        if (lowBits != 511L && (lowBits != 0L || (significand and 3L) != 1L)) {
                                            var rounded = (significand + 1L) ushr 1
                                            // When rounding reaches the limit, the shift is
                                            // reduced by one and the significand is reset.
                                            if (rounded >= 9007199254740992L) {
                                                binaryShift--
                                                rounded = 4503599627370496L
                                            }
                                            val fraction = rounded and 0x10000000000000L.inv()
                                            val biasedExponent = ((exponent * 217706L) shr 16) + 1024 + 63 - binaryShift
                                            // Only biased exponents from 1 to 2046, the normal
                                            // IEEE 754 double range, are built directly; the
                                            // others go to Float.parseFloat.
                                            if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                                val doubleBits = (biasedExponent shl 52) or fraction
                                                if (negative) {
                                                    signBits = Long.MIN_VALUE
                                                }
                                                // The value is built as a double and then narrowed
                                                // to float.
                                                val f = java.lang.Double.longBitsToDouble(doubleBits or signBits).toFloat()
                                                position = expEnd.toLong() shl 32
                                                bits = java.lang.Float.floatToRawIntBits(f)
                                            } else {
                                                // The substring starts at next, so it includes any
                                                // minus sign.
                                                val text = s.substring(next, expEnd)
                                                val parsed = java.lang.Float.parseFloat(text)
                                                position = expEnd.toLong() shl 32
                                                bits = java.lang.Float.floatToRawIntBits(parsed)
                                            }
                                        } else {
                                            val text = s.substring(next, expEnd)
                                            val parsed = java.lang.Float.parseFloat(text)
                                            position = expEnd.toLong() shl 32
                                            bits = java.lang.Float.floatToRawIntBits(parsed)
                                        }
                                    } else {
                                        val text = s.substring(next, expEnd)
                                        val parsed = java.lang.Float.parseFloat(text)
                                        position = expEnd.toLong() shl 32
                                        bits = java.lang.Float.floatToRawIntBits(parsed)
                                    }
                                    // The end position goes in the high half and the float's bits
                                    // in the low half.
                                    position or (bits.toLong() and 0xffffffffL)
                                } else {
                                    (fracEnd.toLong() shl 32) or (java.lang.Float.floatToRawIntBits(Float.NaN).toLong() and 0xffffffffL)
                                }
                            }
                            // The next scan starts where the number ended.
                            next = (packed ushr 32).toInt()
                            val value = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())
                            if (!value.isNaN()) {
                                val values = holder.payload as FloatArray
                                count = stored + 1
                                values[stored] = value
                                // The buffer doubles once it fills; for example, a 4-slot array
                                // becomes 8 slots after the fourth value.
                                if (count >= values.size) {
                                    val grown = FloatArray(count * 2)
                                    holder.payload = grown
                                    System.arraycopy(values, 0, grown, 0, values.size)
                                }
                            } else {
                                count = stored
                            }
                            // Commas between numbers are skipped; arguments stop at the end of the
                            // text or at the first spot that isn't a number.
                            while (next < end && s[next] == ',') next++
                            if (next >= end || value.isNaN()) {
                                break
                            }
                        }
                    }
                    index = next
                    // The buffer is read again because parsing may have replaced it with a larger
                    // array.
                    val values = holder.payload as FloatArray
                    var offset = 2
                    when (command) {
                        'A' -> {
                            // Arguments are used in groups of seven, and an incomplete group at
                            // the end is dropped; fewer than seven values make last negative and
                            // add no node.
                            val last = count - 7
                            for (j in 0..last step 7) {
                                nodes.add(
                                    Z0.i_2(
                                        values[j], values[j + 1], values[j + 2],
                                        java.lang.Float.compare(values[j + 3], 0.0f) != 0,
                                        java.lang.Float.compare(values[j + 4], 0.0f) != 0,
                                        values[j + 5], values[j + 6]
                                    )
                                )
                            }
                        }
                        'C' -> {
                            val last = count - 6
                            for (j in 0..last step 6) {
                                nodes.add(Z0.k_2(values[j], values[j + 1], values[j + 2], values[j + 3], values[j + 4], values[j + 5]))
                            }
                        }
                        'H' -> {
                            val last = count - 1
                            for (j in 0..last) {
                                nodes.add(Z0.l(values[j]))
                            }
                        }
                        'L' -> {
                            // For example, three values give last = 1, so only j = 0 runs, making
                            // one node, and the third value is ignored.
                            val last = count - 2
                            for (j in 0..last step 2) {
                                nodes.add(Z0.m(values[j], values[j + 1]))
                            }
                        }
                        'M' -> {
                            // The first pair makes a Z0.n_2 node, and every later pair makes a
                            // Z0.m node, the same type that 'L' uses.
                            val last = count - 2
                            if (last >= 0) {
                                nodes.add(Z0.n_2(values[0], values[1]))
                                while (offset <= last) {
                                    nodes.add(Z0.m(values[offset], values[offset + 1]))
                                    offset += 2
                                }
                            }
                        }
                        'Q' -> {
                            val last = count - 4
                            for (j in 0..last step 4) {
                                nodes.add(Z0.o_2(values[j], values[j + 1], values[j + 2], values[j + 3]))
                            }
                        }
                        'S' -> {
                            val last = count - 4
                            for (j in 0..last step 4) {
                                nodes.add(Z0.p_2(values[j], values[j + 1], values[j + 2], values[j + 3]))
                            }
                        }
                        'T' -> {
                            val last = count - 2
                            for (j in 0..last step 2) {
                                nodes.add(Z0.q_2(values[j], values[j + 1]))
                            }
                        }
                        'V' -> {
                            val last = count - 1
                            for (j in 0..last) {
                                nodes.add(Z0.A_2(values[j]))
                            }
                        }
                        'Z', 'z' -> {
                            // Close commands add the one shared Z0.j_2.c node and read no
                            // arguments.
                            nodes.add(Z0.j_2.c)
                        }
                        'a' -> {
                            // Lowercase commands take the same group sizes as their uppercase
                            // forms but build a separate set of Z0 node types.
                            val last = count - 7
                            for (j in 0..last step 7) {
                                nodes.add(
                                    Z0.r_2(
                                        values[j], values[j + 1], values[j + 2],
                                        java.lang.Float.compare(values[j + 3], 0.0f) != 0,
                                        java.lang.Float.compare(values[j + 4], 0.0f) != 0,
                                        values[j + 5], values[j + 6]
                                    )
                                )
                            }
                        }
                        'c' -> {
                            val last = count - 6
                            for (j in 0..last step 6) {
                                nodes.add(Z0.s_2(values[j], values[j + 1], values[j + 2], values[j + 3], values[j + 4], values[j + 5]))
                            }
                        }
                        'h' -> {
                            val last = count - 1
                            for (j in 0..last) {
                                nodes.add(Z0.t_2(values[j]))
                            }
                        }
                        'l' -> {
                            val last = count - 2
                            for (j in 0..last step 2) {
                                nodes.add(Z0.u_2(values[j], values[j + 1]))
                            }
                        }
                        'm' -> {
                            // The first pair makes a Z0.v_2 node, and each later pair makes a
                            // Z0.u_2 node, the same type that 'l' uses.
                            val last = count - 2
                            if (last >= 0) {
                                nodes.add(Z0.v_2(values[0], values[1]))
                                while (offset <= last) {
                                    nodes.add(Z0.u_2(values[offset], values[offset + 1]))
                                    offset += 2
                                }
                            }
                        }
                        'q' -> {
                            val last = count - 4
                            for (j in 0..last step 4) {
                                nodes.add(Z0.w_2(values[j], values[j + 1], values[j + 2], values[j + 3]))
                            }
                        }
                        's' -> {
                            val last = count - 4
                            for (j in 0..last step 4) {
                                nodes.add(Z0.x_2(values[j], values[j + 1], values[j + 2], values[j + 3]))
                            }
                        }
                        't' -> {
                            val last = count - 2
                            for (j in 0..last step 2) {
                                nodes.add(Z0.y_2(values[j], values[j + 1]))
                            }
                        }
                        'v' -> {
                            val last = count - 1
                            for (j in 0..last) {
                                nodes.add(Z0.z_2(values[j]))
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $command")
                    }
                } else {
                    // No command was found, so index moves to the end and the outer loop stops.
                    index = next
                }
            }
            // Any letter accepted by the scan that is not handled above, such as 'B', has already
            // thrown IllegalArgumentException before this point.
            return nodes
        }
    }
}
